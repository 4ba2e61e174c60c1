// Stand-in for the Appnext SDK, which can't be had here: a plain service with no ads.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
