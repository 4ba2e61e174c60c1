/*
 * Shows four seek bars for battery, CPU, GPU and RAM, restores their positions from the inherited
 * userData, and saves them back when apply is clicked. While a bar is dragged, a small layout with
 * the current value fades in and follows the thumb. When dragging stops, the layout fades out, and
 * only then is the bar's progress copied into the matching int field. apply stores those four
 * fields, shows a non-cancelable progress dialog, and after two seconds swaps it for a success
 * dialog whose button shows an interstitial ad.
 */
package com.evreno.mast.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.animation.AnimationHelper;

public class GetRootActivity extends BaseActivity {
  @BindView(R.id.seek_bar_cpu) SeekBar mCpuSeekBar;
  @BindView(R.id.seek_bar_gpu) SeekBar mGpuSeekBar;
  @BindView(R.id.seek_bar_memory_ram) SeekBar mRamSeekBar;
  @BindView(R.id.seek_bar_battery) SeekBar mBatterySeekBar;
  @BindView(R.id.text_sb_memory_ram_value) TextView mMemorySeekBarValue;
  @BindView(R.id.text_sb_battery_value) TextView mBatterySeekBarValue;
  @BindView(R.id.text_sb_cpu_value) TextView mCpuSeekBarValue;
  @BindView(R.id.text_sb_gpu_value) TextView mGpuSeekBarValue;
  @BindView(R.id.layout_sb_memory_ram) LinearLayout mMemorySeekBarLayout;
  @BindView(R.id.layout_sb_battery) LinearLayout mBatterySeekBarLayout;
  @BindView(R.id.layout_sb_cpu) LinearLayout mCpuSeekBarLayout;
  @BindView(R.id.layout_sb_gpu) LinearLayout mGpuSeekBarLayout;

  /**
   * Last committed value for each bar. These fields are set from userData in onCreate and from the
   * bar when its fade-out animation ends, and apply reads them.
   */
  private int batteryProgress;

  private int cpuProgress;

  private int gpuProgress;

  private int ramProgress;

  private Handler handler = new Handler();

  private SeekBar.OnSeekBarChangeListener createSeekBarListener(final TextView textView,
      final LinearLayout layout) {
    return new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        textView.setText(String.valueOf(progress));
        // move triangle and text value
        long shift = (long) seekBar.getWidth() * progress;
        shift /= seekBar.getMax();
        // The value layout must sit in a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams
            = (RelativeLayout.LayoutParams) layout.getLayoutParams();

        layoutParams.setMargins((int) (shift - (int) (shift * .25)), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        layout.setLayoutParams(layoutParams);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        // The layout is made visible when the appear animation starts, so it fades in from its
        // invisible state.
        Animation animation = animationHelper.loadAnimation(R.anim.appear);
        animation.setAnimationListener(new AnimationHelper.SimpleAnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            layout.setVisibility(View.VISIBLE);
          }
        });
        layout.startAnimation(animation);
      }

      @Override
      public void onStopTrackingTouch(final SeekBar seekBar) {
        Animation animation = animationHelper.loadAnimation(R.anim.disappear);
        animation.setAnimationListener(new AnimationHelper.SimpleAnimationListener() {
          @Override
          public void onAnimationEnd(Animation animation) {
            layout.setVisibility(View.INVISIBLE);
            // The id picks which field gets the progress; a bar with any other id is shown but its
            // value is never stored.
            switch (seekBar.getId()) {
              case R.id.seek_bar_battery:
                Log.d(className, "onStopTrackingTouch: " + seekBar.getProgress());
                batteryProgress = seekBar.getProgress();
                break;
              case R.id.seek_bar_cpu:
                cpuProgress = seekBar.getProgress();
                break;
              case R.id.seek_bar_gpu:
                gpuProgress = seekBar.getProgress();
                break;
              case R.id.seek_bar_memory_ram:
                ramProgress = seekBar.getProgress();
                break;
            }
          }
        });
        layout.startAnimation(animation);
      }
    };
  }

  void onAppliedDialogClick(DialogInterface dialog, int which) {
    interstitialAds.show();
  }

  /**
   * Runs on the handler two seconds after apply; it dismisses the progress dialog before the
   * success dialog appears.
   */
  final void showAppliedDialog() {
    progressDialog.dismiss();
    dialogs.showDialogWithListener(this, getString(R.string.alert_title_success),
        getString(R.string.alert_changes_applied_content), this::onAppliedDialogClick);
  }

  @OnClick(R.id.button_apply)public void apply() {
    userData.setSeekBarBattery(batteryProgress);
    userData.setSeekBarCpu(cpuProgress);
    userData.setSeekBarGpu(gpuProgress);
    userData.setSeekBarRam(ramProgress);
    progressDialog.show();
    // Two-second delay before the applied dialog; onDestroy drops it if the screen closes first.
    handler.postDelayed(this::showAppliedDialog, 2000);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_get_root);
    ButterKnife.bind(this);
    // With hide_text the screen acts as plain device settings: its title changes and both
    // congratulation lines are hidden.
    if (getIntent().getBooleanExtra("hide_text", false)) {
      setupToolbarTitle(R.string.device_settings, true);
      findViewById(R.id.text_congratulation_title1).setVisibility(View.GONE);
      findViewById(R.id.text_congratulation_title2).setVisibility(View.GONE);
    } else {
      setupToolbarTitle(R.string.title_congratulation, true);
    }
    // restore saved progress of the seek bars
    mBatterySeekBar.setProgress(batteryProgress = userData.getSeekBarBattery());
    mCpuSeekBar.setProgress(cpuProgress = userData.getSeekBarCpu());
    mGpuSeekBar.setProgress(gpuProgress = userData.getSeekBarGpu());
    mRamSeekBar.setProgress(ramProgress = userData.getSeekBarRam());
    // add change listeners to all seek bars
    mBatterySeekBar.setOnSeekBarChangeListener(
        createSeekBarListener(mBatterySeekBarValue, mBatterySeekBarLayout));
    mCpuSeekBar.setOnSeekBarChangeListener(
        createSeekBarListener(mCpuSeekBarValue, mCpuSeekBarLayout));
    mGpuSeekBar.setOnSeekBarChangeListener(
        createSeekBarListener(mGpuSeekBarValue, mGpuSeekBarLayout));
    mRamSeekBar.setOnSeekBarChangeListener(
        createSeekBarListener(mMemorySeekBarValue, mMemorySeekBarLayout));
    // Built last, because apply and showAppliedDialog both need it; setCancelable(false) keeps the
    // user from dismissing it while the delay runs.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getResources().getString(R.string.loader_applying));
    progressDialog.setCancelable(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // An apply still waiting when the screen closes ends here, and its dialog with it.
    handler.removeCallbacksAndMessages(null);
    progressDialog.dismiss();
  }
}
