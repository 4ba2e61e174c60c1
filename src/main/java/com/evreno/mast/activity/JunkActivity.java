/*
 * Shows a junk gauge and runs a timed clean that ends in a result dialog and then an ad. onCreate
 * works out maxJunk and cleanAmount from values kept in userData; clear shows the progress dialog
 * and posts showResult three seconds later on the handler. The success dialog's buttons lead to
 * onDoneClicked or to the free-coins flow. A successful clean stores a recovery time four hours
 * ahead, and later visits refill the gauge in proportion to the time elapsed since then.
 */
package com.evreno.mast.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.view.ArcProgressBar;

import java.util.Random;

public class JunkActivity extends BaseActivity {

    private float cleanAmount;
    private float maxJunk;
    private Handler handler = new Handler();

    @BindView(R.id.progressbar_junk)
    ArcProgressBar mProgressBar;

    @OnClick(R.id.button_clear)
    public void clear(View v) {
        progressDialog.show();
        // The progress dialog, made non-cancelable in onCreate, stays up for a fixed three seconds
        // before the result.
        handler.postDelayed(this::showResult, 3000);
    }

    void onFreeCoinsDialog(DialogInterface dialog, int which) {
        // Second button of the success dialog; passes the toolbar coins button to the base
        // getFreeCoins.
        getFreeCoins(findViewById(R.id.toolbar_button_get_free_coins));
    }

    final void showResult() {
        progressDialog.dismiss();

        // cleanAmount is zero after onDoneClicked resets it, or when the recovery formula rounds
        // down to zero shortly after a clean.
        if (cleanAmount > 0.0) {
            // Starts the four-hour recovery window that onCreate reads on the next visit.
            userData.setJunkTimeRecovery(System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS * 4);
            mProgressBar.setCurrentValues(0);
            dialogs.showTwoButtonDialog(this, R.string.alert_title_success,
                    getString(R.string.alert_junk_content, (int) cleanAmount),
                    R.string.action_done, R.string.title_get_coins,
                    this::onDoneClicked,
                    this::onFreeCoinsDialog);
        } else {
            Toast.makeText(this, "It's nothing to clean :) Your device is clear.", Toast.LENGTH_LONG).show();
        }
    }

    final void onDoneClicked(DialogInterface dialog, int which) {
        interstitialAds.show();
        dialog.dismiss();
        // Resetting to zero makes a further clear on this screen show the nothing-to-clean toast.
        cleanAmount = 0;
    }

    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk);
        ButterKnife.bind(this);
        setupToolbarTitle(R.string.title_nav_junk, true);
        if (userData.getJunkTimeRecovery() > System.currentTimeMillis()) {
            // Example: maxJunk 400 with one of the four hours elapsed gives 400 * 0.8 * 3600000 /
            // 14400000 = 80.
            maxJunk = userData.getMaxJunk();
            // Junk grows back linearly during the four hours after a clean.
            cleanAmount = (int) (maxJunk * 0.8 * (int) (DateUtils.HOUR_IN_MILLIS * 4 - (userData.getJunkTimeRecovery() - System.currentTimeMillis())) / (DateUtils.HOUR_IN_MILLIS * 4));
        } else if (userData.getMaxJunk() == 0) {
            // First visit: a capacity from 300 to 499 inclusive is stored so later visits reuse
            // it; 80% of it, e.g. 300 gives 240, shows as cleanable.
            maxJunk = random.nextInt(200) + 300;
            userData.setMaxJunk(maxJunk);
            cleanAmount = (int) (maxJunk * 0.8);
        } else {
            // Recovery window over: the gauge shows the full 80% again, keeping any fraction (499
            // gives 399.2), which the result dialog truncates to an int.
            maxJunk = userData.getMaxJunk();
            cleanAmount = (float) (maxJunk * 0.8);
        }

        Log.d(className, "onCreate: max=" + maxJunk + " cur=" + cleanAmount);

        mProgressBar.setMaxValues(maxJunk);
        mProgressBar.setCurrentValues(cleanAmount);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loader_cleaning));
        progressDialog.setCancelable(false);

        adController.loadBanner(findViewById(R.id.ad_view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A clean still waiting when the screen closes ends here, and its dialog with it.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
    }
}
