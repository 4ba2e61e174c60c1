/*
 * Supplies every object the component injects, each built from the one Context given at
 * construction. Five methods create a fresh object on each call, while CoinsManager and
 * UiCoordinator come from their getInstance methods.
 */
package com.evreno.mast.core.di;

import android.content.Context;

import com.evreno.mast.core.animation.AnimationHelper;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.DialogHelper;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;
import com.evreno.mast.core.game.AdController;
import com.evreno.mast.core.game.InterstitialAds;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    /**
     * Every provided object receives this Context; RootMasterApplication passes the Application
     * itself, so it is not tied to any activity.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    PrefsStore providePrefsStore(){
        return new PrefsStore(context);
    }

    @Provides
    DialogHelper provideDialogHelper(){
        return new DialogHelper(context);
    }

    @Provides
    AnimationHelper provideAnimationHelper() {
        return new AnimationHelper(context);
    }

    @Provides
    InterstitialAds provideInterstitialAds(){
        return new InterstitialAds(context);
    }

    /**
     * Uses getInstance rather than new, so CoinsManager decides whether repeated calls share one
     * object.
     */
    @Provides
    CoinsManager provideCoinsManager(){
        return CoinsManager.getInstance(context);
    }

    @Provides
    UiCoordinator provideUiCoordinator() {
        return UiCoordinator.getInstance();
    }

    @Provides
    AdController provideAdController(){
        return new AdController(context);
    }
}
