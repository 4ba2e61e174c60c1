// Stand-in for the Tapjoy SDK, which can't be had here: a plain service with no offers.
package com.tapjoy;

public interface TJSpendCurrencyListener {
    void onSpendCurrencyResponse(String currencyName, int balance);

    void onSpendCurrencyResponseFailure(String error);
}
