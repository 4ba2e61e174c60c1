/*
 * Builds the app-wide dependency graph when the process starts. It then sets up the image loader,
 * the default font, the default Realm database, and the ad and attribution SDKs. The graph lives
 * in a static field, so getAppComponent returns null until onCreate has run, and any code that
 * injects itself must run after that.
 */
package com.evreno.mast.core;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.evreno.mast.R;
import com.evreno.mast.core.di.AppComponent;
import com.evreno.mast.core.di.AppModule;
import com.evreno.mast.core.di.DaggerAppComponent;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class RootMasterApplication extends Application {

    /**
     * Set once per process in onCreate and shared by every later inject call.
     */
    private static AppComponent appComponent;

    public synchronized static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * A subclass can override this to supply a different component while onCreate keeps the rest
     * of the start-up order.
     */
    protected AppComponent createAppComponent() {
        return DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Created before any SDK setup, so injection is already possible for everything that runs
        // later.
        appComponent = createAppComponent();

        // Limits concurrent image loading to two threads.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(2)
                .build();

        ImageLoader.getInstance().init(imageLoaderConfiguration);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );

        // init realm db:
        Realm.init(this);
        // Realm.init must run before setDefaultConfiguration; the default configuration uses only
        // builder defaults.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());

        //init ads
        final String appIDObtainedOnAdmobDashboard = "YOUR_ADMOB_APP_ID";
        MobileAds.initialize(getApplicationContext(), appIDObtainedOnAdmobDashboard);

        AppsFlyerLib.getInstance().startTracking(this, "YOUR_APPSFLYER_DEV_KEY");
    }

}
