/*
 * Keeps the coin balance for the whole process, reading and writing it through the injected
 * PrefsStore on every call rather than caching it. Methods that change the balance save the new
 * total first, then hand runOnUiThread a Runnable that reads the stored total back and updates the
 * text_coins_count view, which must exist in the given activity's layout.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.evreno.mast.R;
import com.evreno.mast.core.RootMasterApplication;

import javax.inject.Inject;

public class CoinsManager {

    /**
     * Created lazily by getInstance; the Context passed on that first call is the one kept for
     * every later toast.
     */
    private static CoinsManager instance;

    @Inject
    PrefsStore coinStore;
    @Inject AnimationHelper animationHelper;

    private Context context;

    private CoinsManager(Context context) {
        // Fills coinStore and animationHelper from the app component before any method can touch
        // them.
        RootMasterApplication.getAppComponent().inject(this);
        this.context = context;
    }

    public static synchronized CoinsManager getInstance(Context context) {
        if (instance == null)
            instance = new CoinsManager(context);

        return instance;
    }

    final void updateCoinsText(Activity activity) {
        TextView tvCoins = activity.findViewById(R.id.text_coins_count);
        tvCoins.setText(String.valueOf(getCoins()));
    }

    final void animateCoinsText(Activity activity) {
        TextView tvCoins = activity.findViewById(R.id.text_coins_count);
        animationHelper.animateTextChange(tvCoins, String.valueOf(getCoins()),
                AnimationHelper.SlideDirection.TOP_TO_BOTTOM);
    }

    /**
     * The amount shown in the toast is the add argument, while the counter shows the full stored
     * total.
     */
    final void showCoinsAdded(Activity activity, int add) {
        TextView tvCoins = activity.findViewById(R.id.text_coins_count);
        animationHelper.animateTextChange(tvCoins, String.valueOf(getCoins()),
                AnimationHelper.SlideDirection.TOP_TO_BOTTOM);
        Toast.makeText(context, activity.getString(R.string.msg_add_coins, add),
                Toast.LENGTH_LONG).show();
    }

    public int getCoins() {
        return coinStore.getCoinsAmount();
    }

    public void refreshCoinsText(Activity activity) {
        activity.runOnUiThread(CoinsTextRefresher.create(this, activity));
    }

    public void spendCoins(Activity activity, final int amount) {
        // Read, subtract, write: with a stored balance of 250 and an amount of 40, 210 is saved,
        // then the counter animates to the stored value.
        coinStore.setCoinsAmount(getCoins() - amount);
        activity.runOnUiThread(CoinsTextUpdater.create(this, activity));
    }

    //Add a number of coins and show a toast confirmation of the addition
    public void addCoins(Activity activity, final int amount) {
        // The total is saved before posting, so the toast Runnable reads the new value: 210 plus
        // 100 stores 310, and the toast reports the 100 added.
        coinStore.setCoinsAmount(getCoins() + amount);
        activity.runOnUiThread(CoinsAddedToast.create(this, activity, amount));
    }
}
