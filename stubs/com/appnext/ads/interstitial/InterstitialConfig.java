// Stand-in for the Appnext SDK, which can't be had here: a plain service with no ads.
package com.appnext.ads.interstitial;

public class InterstitialConfig {

    public void setCreativeType(String creativeType) {
    }
}
