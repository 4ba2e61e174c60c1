// Stand-in for the NativeX SDK, which can't be had here: a plain service with no ads.
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
    Store_Open
}
