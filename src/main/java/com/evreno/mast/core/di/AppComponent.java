/*
 * Declares the injection entry points. Each inject overload fills the fields of one activity,
 * fragment or CoinsManager from the AppModule bindings, and DaggerAppComponent implements all six.
 */
package com.evreno.mast.core.di;

import com.evreno.mast.activity.BaseActivity;
import com.evreno.mast.activity.BaseActivity2;
import com.evreno.mast.activity.RewardActivity;
import com.evreno.mast.activity.StartActivity;
import com.evreno.mast.activity.fragments.BaseFragment;
import com.evreno.mast.core.animation.CoinsManager;

import dagger.Component;

@Component

public interface AppComponent {

    void inject(BaseActivity baseActivity);
    void inject(StartActivity startActivity);
    void inject(BaseActivity2 baseActivity2);
    void inject(RewardActivity rewardActivity);
    void inject(BaseFragment baseFragment);
    void inject(CoinsManager coinsManager);

}
