/*
 * Shared base for the app's fragments: on attach it fills its injected helpers from the
 * application's component, on resume it refreshes the coin text in the host activity, and on view
 * teardown it releases the view bindings a subclass stored in unbinder.
 */
package com.evreno.mast.activity.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import com.evreno.mast.core.RootMasterApplication;
import com.evreno.mast.core.animation.AnimationHelper;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.DialogHelper;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    @Inject
    PrefsStore userData;
    @Inject
    DialogHelper alerts;
    @Inject
    UiCoordinator offerSources;
    @Inject
    AnimationHelper animationHelper;
    @Inject
    CoinsManager coinBalance;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        RootMasterApplication.getAppComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclasses must assign unbinder in onCreateView; if it is still null here, this call
        // throws a NullPointerException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        coinBalance.refreshCoinsText(getActivity());
    }

}
