// Stand-in for the Tapjoy SDK, which can't be had here: a plain service with no offers.
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
