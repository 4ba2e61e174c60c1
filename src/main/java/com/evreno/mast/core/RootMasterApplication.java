package com.evreno.mast.core;

import android.app.Application;

import com.appsflyer.j;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.evreno.mast.R;
import com.evreno.mast.core.di.AppComponent;
import com.evreno.mast.core.di.AppModule;
import com.evreno.mast.core.di.DaggerAppComponent;
import com.google.android.gms.ads.MobileAds;

import io.realm.e;
import io.realm.g;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class RootMasterApplication extends Application {

    private static AppComponent appComponent;

    /**
     * Synchronized getter. It returns null until onCreate has run, because the field is only
     * assigned there.
     */
    public synchronized static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Protected so a subclass can supply a different component; onCreate stores whatever this
     * returns as the shared component.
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

        // Assigned first in onCreate, so injection works for anything that runs after this point.
        appComponent = createAppComponent();

        e_2 imageLoaderConfiguration = new e_2.a_2(getApplicationContext())
                .a(2)
                .a();

        d_2.a().a(imageLoaderConfiguration);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );

        // init realm db:
        e.a(this);
        e.a(new g.a_2().a());

        //init ads
        final String appIDObtainedOnAdmobDashboard = "YOUR_ADMOB_APP_ID";
        MobileAds.initialize(getApplicationContext(), appIDObtainedOnAdmobDashboard);

        j.a().a(this, "YOUR_APPSFLYER_DEV_KEY");
    }

}
