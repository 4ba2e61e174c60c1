/*
 * Dagger members injector for BaseActivity that works in two steps: the supplied BaseActivity2
 * injector fills the inherited fields, then adController is set from the provider. The provider is
 * asked again on each injection. create is its static factory, and injectMembers only forwards to
 * injectActivity.
 */
package com.evreno.mast.activity;

import com.evreno.mast.core.game.AdController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity by first injecting the BaseActivity2 fields, then setting adController.
 */
public final class BaseActivityInjector implements MembersInjector<BaseActivity> {

    private final MembersInjector<BaseActivity2> baseInjector;
    private final Provider<AdController> provider;

    /**
     * These asserts run only when the JVM has assertions enabled; otherwise a null argument is
     * stored as it is.
     */
    public BaseActivityInjector(MembersInjector<BaseActivity2> baseInjector, Provider<AdController> provider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<BaseActivity> create(MembersInjector<BaseActivity2> baseInjector, Provider<AdController> provider) {
        return new BaseActivityInjector(baseInjector, provider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The inherited members are injected first, so they are in place before
            // adController is set.
            baseInjector.injectMembers(instance);
            instance.adController = provider.get();
        }
    }
}
