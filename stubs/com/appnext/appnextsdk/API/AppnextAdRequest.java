// Stand-in for the Appnext SDK, which can't be had here: a plain service with no ads.
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
}
