package com.evreno.mast.core.animation;

import android.app.Activity;
import android.util.Log;

import com.evreno.mast.core.animation.ads.AdColonyProvider;
import com.evreno.mast.core.animation.ads.MyOffersProvider;
import com.evreno.mast.core.animation.ads.NativeXProvider;
import com.evreno.mast.core.animation.ads.TapjoyProvider;
import com.evreno.mast.core.animation.ads.VungleProvider;
import com.evreno.mast.core.animation.ads.reward.RewardCallback;

/**
 * Manages all ui manipulation by different monetization methods and features
 */

public final class UiCoordinator {

  /**
   * Created lazily, once per process; getInstance is synchronized so concurrent callers share one
   * instance.
   */
  private static UiCoordinator instance = null;
  private final TapjoyProvider coinsUpdater;
  private final NativeXProvider coinsDialogs;
  private final AdColonyProvider animations;
  private final VungleProvider transitions;
  private final MyOffersProvider dialogs;

  private UiCoordinator() {
    coinsUpdater = new TapjoyProvider();
    coinsDialogs = new NativeXProvider();
    animations = new AdColonyProvider();
    transitions = new VungleProvider();
    dialogs = new MyOffersProvider();
    Log.d("SINGLETON", "hash: " + hashCode());
  }

  public static synchronized UiCoordinator getInstance() {
    if (instance == null) {
      instance = new UiCoordinator();
    }

    return instance;
  }

  public void initActivity(final Activity activity) {
    animations.init(activity);
    coinsUpdater.init(activity);
    transitions.init(activity);
    dialogs.init(activity);
  }

  /**
   * The same callback is handed to four providers.
   */
  public void initWithCallback(RewardCallback callback) {
    animations.setCallback(callback);
    coinsUpdater.setCallback(callback);
    transitions.setCallback(callback);
    dialogs.setCallback(callback);
  }

  public TapjoyProvider getCoinsUpdater() {
    return coinsUpdater;
  }

  public void refreshActivity(final Activity activity) {
    animations.onResume(activity);
    coinsDialogs.onResume(activity);
    coinsUpdater.onResume(activity);
    transitions.onResume(activity);
    dialogs.onResume(activity);
  }

  public AdColonyProvider getAnimations() {
    return animations;
  }

  public VungleProvider getTransitions() {
    return transitions;
  }

  public MyOffersProvider getDialogs() {
    return dialogs;
  }

  /**
   * Only transitions and dialogs receive a pause call here.
   */
  public void resetDialogs() {
    transitions.onPause();
    dialogs.onPause();
  }
}
