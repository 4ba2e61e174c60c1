// Stand-in for the MyOffers SDK, which can't be had here: a plain service with no offers.
package com.my.offers.sdk.Models;

public class BMReward {
    public int amount;
    public String currency;
    public String text;

    public BMReward(int amount, String currency, String text) {
        this.amount = amount;
        this.currency = currency;
        this.text = text;
    }
}
