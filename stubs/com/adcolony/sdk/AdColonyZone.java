// Stand-in for the AdColony SDK, which can't be had here: a plain service with no ads.
package com.adcolony.sdk;

public class AdColonyZone {
}
