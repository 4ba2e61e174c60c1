// Stand-in for the Tapjoy SDK, which can't be had here: a plain service with no offers.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
    private static final String CURRENCY_NAME = "points";

    public static int balance;
    public static TJConnectListener connectListener;

    // Keeps the listener and never answers it: the app retries connect from onConnectFailure.
    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
                               TJConnectListener listener) {
        connectListener = listener;
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, balance);
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        if (amount >= 0 && amount <= balance) {
            balance -= amount;
            listener.onSpendCurrencyResponse(CURRENCY_NAME, balance);
        } else {
            listener.onSpendCurrencyResponseFailure("Balance too low");
        }
    }
}
