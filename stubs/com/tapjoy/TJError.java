// Stand-in for the Tapjoy SDK, which can't be had here: a plain service with no offers.
package com.tapjoy;

public class TJError {
}
