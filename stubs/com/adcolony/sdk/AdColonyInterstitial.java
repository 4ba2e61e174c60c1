// Stand-in for the AdColony SDK, which can't be had here: a plain service with no ads.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    public boolean expired;

    public boolean show() {
        return true;
    }

    public boolean isExpired() {
        return expired;
    }
}
