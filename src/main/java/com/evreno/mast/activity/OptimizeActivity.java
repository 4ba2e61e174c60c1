/*
 * Shows a memory gauge and a timed "cleaning" flow. onCreate either resumes a value saved by an
 * earlier boost, moving it from the stored minimum toward the stored maximum across a three-hour
 * window, or picks a random reading of 75 to 88 percent. A boost tap shows a non-cancellable
 * progress dialog. Three seconds later runBoost drops the gauge to a random 30 to 34 percent,
 * stores both ends and an expiry time in userData, and reports a megabyte figure derived from
 * total RAM. onDestroy cancels a boost that is still pending.
 */
package com.evreno.mast.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.view.ArcProgressBar;

import java.util.Random;

public class OptimizeActivity extends BaseActivity {
    @BindView(R.id.progressbar_ram)
    ArcProgressBar mProgressBar;
    @BindView(R.id.text_free)
    TextView mFreeText;

    private Random random = new Random();
    private Handler handler = new Handler();
    /**
     * Gauge value right after a boost; it is restored from userData while the cleaned state lasts.
     */
    private float startPercent = 0f;
    /**
     * Level the gauge climbs back to, saved by runBoost as the maximum.
     */
    private float targetPercent = 0f;
    /**
     * Value shown when the screen opened; runBoost uses it to size the freed amount.
     */
    private int currentPercent = 0;

    /**
     * Dialog callback that reuses the toolbar's free-coins handler, passing the toolbar button's
     * view as if it had been tapped.
     */
    void openFreeCoins(DialogInterface dialog, int which) {
        getFreeCoins(findViewById(R.id.toolbar_button_get_free_coins));
    }

    final void onDoneClicked(DialogInterface dialog, int which) {
        interstitialAds.show();
        dialog.dismiss();
    }

    /**
     * Reads total device RAM from ActivityManager.MemoryInfo.totalMem, which exists only from API
     * 16; older devices report a fixed 512. For example, 3,221,225,472 bytes / 1,048,576 gives
     * 3072.
     */
    private long getTotalMemoryMb() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);

        //RAM in megabytes
        long totalRAMAvailable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            totalRAMAvailable = (memInfo.totalMem / (1024 * 1024));
        } else {
            totalRAMAvailable = 512;
        }

        return totalRAMAvailable;
    }

    @OnClick(R.id.button_boost)
    public void boost(View view) {
        progressDialog.show();
        // progressDialog is created in onCreate, so it exists by the time this runs; the delayed
        // call runs on the main thread.
        handler.postDelayed(() -> runBoost(), 3000);
    }

    final void runBoost() {
        progressDialog.dismiss();
        startPercent = random.nextInt(5) + 30;
        userData.setMaxRam(targetPercent);
        userData.setMinRam(startPercent);
        // the cleaned state lasts three hours
        userData.setRamTimeRecovery(System.currentTimeMillis() + 10800000L);

        mProgressBar.setCurrentValues(startPercent);

        Log.d(className, "boost: " + getTotalMemoryMb() + " " + targetPercent + " " + (targetPercent / 100));

        float totalRamMb = getTotalMemoryMb();
        int mbFree;
        // A worked example: with 4096 MB, currentPercent 80 and startPercent 32, this gives 3276.8
        // - 1310.72, truncated to 1966 MB.
        if (currentPercent == 0) {
            mbFree = (int) (totalRamMb * (targetPercent / 100f) - getTotalMemoryMb() * (startPercent / 100f));
        } else {
            mbFree = (int) (totalRamMb * (currentPercent / 100f) - getTotalMemoryMb() * (startPercent / 100f));
        }

        mFreeText.setText(getString(R.string.title_free, mbFree));
        Toast.makeText(this, R.string.msg_device_optimal, Toast.LENGTH_LONG).show();

        dialogs.showTwoButtonDialog(this, R.string.alert_title_success, getString(R.string.msg_device_optimal),
                R.string.action_done, R.string.title_get_coins, (dialog, which) -> onDoneClicked(dialog, which),
                (dialog, which) -> openFreeCoins(dialog, which));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimize);
        ButterKnife.bind(this);

        setupToolbarTitle(R.string.title_nav_optimize, true);

        long storedTimer = userData.getRamTimeRecovery();

        // Both times use the wall clock, which a reboot does not reset.
        if (storedTimer > System.currentTimeMillis()) {
            startPercent = userData.getMinRam();
            targetPercent = userData.getMaxRam();

            // Elapsed part of the window, because storedTimer minus now is the time still left.
            long diffTime = 10800000L - (storedTimer - System.currentTimeMillis());
            // For example, start 32, target 80 and 5,400,000 ms elapsed give 48 * 5,400,000 /
            // 10,800,000 = 24, so the gauge shows 56.
            currentPercent = (int) (startPercent + (int) ((targetPercent - startPercent) * diffTime) / 10800000L);
        } else {
            // No boost is in effect, so the gauge shows a random 75 to 88 directly.
            targetPercent = random.nextInt(14) + 75;
            currentPercent = (int) targetPercent;

        }
        Log.d(className, "onCreate: cur=" + currentPercent);
        mProgressBar.setCurrentValues(currentPercent);
        Log.d(className, "onCreate: RAM " + getTotalMemoryMb());

        // Not cancellable, so it stays up until runBoost or onDestroy dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loader_cleaning));
        progressDialog.setCancelable(false);

        adController.loadBanner(findViewById(R.id.ad_view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A boost still waiting when the screen closes ends here, and its dialog with it.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
    }
}
