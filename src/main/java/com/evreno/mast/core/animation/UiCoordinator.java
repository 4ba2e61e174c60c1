/*
 * Holds one instance of each ad provider for the whole process and forwards setup, callback and
 * lifecycle calls to them. The providers are built once in the private constructor, so every
 * getInstance caller shares the same objects. Each forwarding method covers a fixed set of
 * providers in a fixed order, and the getters expose single providers for direct use.
 */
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
   * Created lazily under the class lock in getInstance and not reassigned afterwards, so the first
   * instance lasts for the whole process.
   */
  private static UiCoordinator instance = null;
  private final TapjoyProvider tapjoyProvider;
  private final NativeXProvider nativeXProvider;
  private final AdColonyProvider adColonyProvider;
  private final VungleProvider vungleProvider;
  private final MyOffersProvider myOffersProvider;

  private UiCoordinator() {
    tapjoyProvider = new TapjoyProvider();
    nativeXProvider = new NativeXProvider();
    adColonyProvider = new AdColonyProvider();
    vungleProvider = new VungleProvider();
    myOffersProvider = new MyOffersProvider();
    // Logs the identity hash under the SINGLETON tag, so matching hashes across log lines show
    // that the same instance is in use.
    Log.d("SINGLETON", "hash: " + hashCode());
  }

  public static synchronized UiCoordinator getInstance() {
    if (instance == null) {
      instance = new UiCoordinator();
    }

    return instance;
  }

  public void initProviders(final Activity activity) {
    // Each provider listed here receives the same activity, in this order.
    adColonyProvider.init(activity);
    tapjoyProvider.init(activity);
    vungleProvider.init(activity);
    myOffersProvider.init(activity);
  }

  public void setRewardCallback(RewardCallback callback) {
    // The same callback object is handed to all four providers listed here, so a reward from any
    // of them reaches it.
    adColonyProvider.setCallback(callback);
    tapjoyProvider.setCallback(callback);
    vungleProvider.setCallback(callback);
    myOffersProvider.setCallback(callback);
  }

  public TapjoyProvider getTapjoyProvider() {
    return tapjoyProvider;
  }

  public void resumeProviders(final Activity activity) {
    // Every provider this class holds is resumed here, in this order, with the given activity.
    adColonyProvider.onResume(activity);
    nativeXProvider.onResume(activity);
    tapjoyProvider.onResume(activity);
    vungleProvider.onResume(activity);
    myOffersProvider.onResume(activity);
  }

  public AdColonyProvider getAdColonyProvider() {
    return adColonyProvider;
  }

  public VungleProvider getVungleProvider() {
    return vungleProvider;
  }

  public MyOffersProvider getMyOffersProvider() {
    return myOffersProvider;
  }

  /**
   * Only Vungle and MyOffers receive a pause call here.
   */
  public void pauseProviders() {
    vungleProvider.onPause();
    myOffersProvider.onPause();
  }
}
