/*
 * Runs the shared play-limit loop of the money box and slots games. Each game keeps a count of
 * plays in the inherited userData; once it reaches zero, a countdown of totalDuration starts and
 * the Handler runs run() each second until the countdown ends and three plays are restored.
 * GameState routes every read and write to the userData fields of whichever of MoneyBoxActivity2
 * or SlotsActivity2 this is, so the countdown survives the screen closing. onResume redraws the
 * lives and restarts the ticks, onStop removes them, and checkVideoOffer offers a video when no
 * plays are left.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evreno.mast.R;
import com.evreno.mast.core.game.InterstitialAds;
import com.evreno.mast.core.game.RewardedVideoAd;
import com.evreno.mast.core.notification.NotificationPigReceiver;
import com.evreno.mast.core.notification.NotificationSlotsReceiver;

public abstract class GameActivity extends BaseActivity implements Runnable {
  // View variables (injected by Butterknife)
  @BindView(R.id.text_time_left) TextView mTimeLeftCounter;
  @BindView(R.id.image_life1) ImageView mLife1Image;
  @BindView(R.id.image_life2) ImageView mLife2Image;
  @BindView(R.id.image_life3) ImageView mLife3Image;

  // Common game vars initialized in base class
  public final int totalDuration = getDurationHours() * 1000 * 60 * 60;
  protected RewardedVideoAd rewardedVideoAd;
  protected Handler handler = new Handler();
  protected InterstitialAds appnextInterstitial;

  // Inner fields
  private ImageView[] lifeImages;

  private GameState state = new GameState();

  /**
   * Marks the boost reward before showing an ad, then tries AdColony, the rewarded video and
   * Vungle in that order, stopping at the first that shows. If none shows, a toast appears and the
   * mark is taken back.
   */
  void onVideoDialogClick(DialogInterface dialog, int which) {
    state.setBoostReward(true);
    final boolean isAdLoadSuccess = offerSources.getAdColonyProvider().show(this)
        || rewardedVideoAd.showIfLoaded()
        || offerSources.getVungleProvider().show(this);

    if (!isAdLoadSuccess) {
      Toast.makeText(this, R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
      state.setBoostReward(false);
    }
  }

  /**
   * Passing true hides the countdown table and shows the start button (money box) or the
   * information table (slots); passing false does the opposite.
   */
  private void setTimerVisible(boolean visible) {
    // hiding time counter table
    findViewById(R.id.table_wheel_time).setVisibility(visible ? View.GONE : View.VISIBLE);
    if (this instanceof MoneyBoxActivity2)
      findViewById(R.id.button_start).setVisibility(visible ? View.VISIBLE : View.GONE);
    if (this instanceof SlotsActivity2)
      findViewById(R.id.table_information).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void showWatchVideoDialog() {
    dialogs.showTitledDialog(this, R.string.title_watch_video, getString(R.string.alert_watch_video),
        R.string.alert_no, R.string.title_watch_video,
        this::onVideoDialogClick);
  }

  /**
   * Picks the layout by concrete type; a subclass that is neither type yields 0.
   */
  private int getLayoutResId() {
    int resId = 0;

    if (this instanceof MoneyBoxActivity2)
      resId = R.layout.activity_money_box;
    else if (this instanceof SlotsActivity2)
      resId = R.layout.activity_slots;

    return resId;
  }

  private int getDurationHours() {
    int hours = 0;

    if (this instanceof MoneyBoxActivity2)
      hours = 6;
    else if (this instanceof SlotsActivity2)
      hours = 8;

    return hours;
  }

  /**
   * Fills one heart per remaining play: with 2 plays the first two show full and the third empty.
   * Needs onCreate to have built lifeImages first.
   */
  protected void updateLifeImages() {
    for (int i = 0; i < lifeImages.length; i++) {
      lifeImages[i].setImageResource(i < state.getTimes() ? R.drawable.ic_like_full
          : R.drawable.ic_like_empty);
    }
  }

  protected void updateCountdownState() {
    if (state.getTimes() <= 0) {
      // start of time to update every second
      if (state.getStartTime() == 0) {
        state.setStartTime(System.currentTimeMillis());
        // run alarm
        if (this instanceof MoneyBoxActivity2) {
          NotificationPigReceiver.scheduleNotification(this, totalDuration);
        }
        if (this instanceof SlotsActivity2) {
          NotificationSlotsReceiver.schedule(this, totalDuration);
        }
      }

      // The first tick runs at once; run() then reposts itself.
      handler.post(this);
      // show time counter table
      setTimerVisible(false);
    } else {
      setTimerVisible(true);
    }
  }

  protected void checkVideoOffer() {
    // The attempt flag is cleared once the offer dialog is shown.
    if (state.getTimes() == 0 && state.getBoostAttempt()) {
      showWatchVideoDialog();
      state.setBoostAttempt(false);
    }
  }

  @Override
  public void onBackPressed() {
    // Back goes to the free-coins screen, like the toolbar button, instead of closing this screen.
    getFreeCoins(findViewById(R.id.toolbar_button_get_free_coins));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before bind, and lifeImages built after it, since bind is what fills
    // the view fields.
    setContentView(getLayoutResId());
    ButterKnife.bind(this);
    rewardedVideoAd = new RewardedVideoAd(this, userData);
    appnextInterstitial = new InterstitialAds(this);
    adController.loadInterstitial();
    lifeImages = new ImageView[]{mLife1Image, mLife2Image, mLife3Image};
  }

  @Override
  protected void onResume() {
    super.onResume();
    updateLifeImages();
    updateCountdownState();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stops the ticks while the screen is hidden; onResume posts them again through
    // updateCountdownState.
    handler.removeCallbacks(this);
  }

  @Override
  public void run() {
    // Milliseconds left until start plus totalDuration. Example: 3,725,000 ms gives 3725 s, which
    // is 1 hour, (3725 - 3600) / 60 = 2 minutes and 5 seconds, shown as 1:02:05. Minutes and
    // seconds below 10 get a leading zero; hours do not.
    final long timerTick = totalDuration + state.getStartTime() - System.currentTimeMillis();
    final long secondsTick = timerTick / 1000;
    final int hours = (int) (secondsTick / 3600);
    final int minutes = (int) ((secondsTick - hours * 3600) / 60);
    final int seconds = (int) (secondsTick - hours * 3600 - minutes * 60);
    // Convert to string
    mTimeLeftCounter.setText(new StringBuilder().append(hours).append(":")
        .append(minutes < 10 ? "0" + minutes : minutes).append(":")
        .append(seconds < 10 ? "0" + seconds : seconds).toString());
    if (timerTick > 0) {
      handler.postDelayed(this, 1000);
    } else {
      // On expiry, restore three plays and re-arm the video offer. The start time is cleared so
      // the next empty round starts a fresh countdown.
      handler.removeCallbacks(this);
      state.setTimes(3);
      state.setBoostAttempt(true);
      state.setStartTime(0);
      updateLifeImages();
      setTimerVisible(true);
    }
  }

  /**
   * Reads and writes go to the money box fields for MoneyBoxActivity2 and the slots fields for
   * SlotsActivity2. For any other subclass the getters return 0 or false and the setters do
   * nothing.
   */
  private class GameState {
    // Forwards the state to the user data of the concrete game
    int getTimes() {
      int result = 0;
      if (GameActivity.this instanceof MoneyBoxActivity2) {
        Log.d(className, "getTimes: MB " + userData.getPigTime());
        return userData.getPigTime();
      }
      if (GameActivity.this instanceof SlotsActivity2) {
        Log.d(className, "getTimes: S " + userData.getSlotsTime());
        result = userData.getSlotsTime();
      }
      return result;
    }

    void setTimes(int value) {
      if (GameActivity.this instanceof MoneyBoxActivity2)
        userData.setPigTime(value);
      if (GameActivity.this instanceof SlotsActivity2)
        userData.setSlotsTime(value);
    }

    void setStartTime(long value) {
      if (GameActivity.this instanceof MoneyBoxActivity2)
        userData.setPigStartTime(value);
      if (GameActivity.this instanceof SlotsActivity2)
        userData.setStartTime(value);
    }

    void setBoostReward(boolean active) {
      if (GameActivity.this instanceof MoneyBoxActivity2)
        userData.setMbBoostReward(active);
      if (GameActivity.this instanceof SlotsActivity2)
        userData.setSlotsBoostReward(active);
    }

    long getStartTime() {
      long result = 0;
      if (GameActivity.this instanceof MoneyBoxActivity2)
        result = userData.getPigStartTime();
      if (GameActivity.this instanceof SlotsActivity2)
        result = userData.getStartTime();
      return result;
    }

    void setBoostAttempt(boolean attempt) {
      if (GameActivity.this instanceof MoneyBoxActivity2)
        userData.setPigBoostAttempt(attempt);
      if (GameActivity.this instanceof SlotsActivity2)
        userData.setSlotsAttempt(attempt);
    }

    boolean getBoostAttempt() {
      boolean result = false;
      if (GameActivity.this instanceof MoneyBoxActivity2)
        result = userData.getPigBoostAttempt();
      if (GameActivity.this instanceof SlotsActivity2)
        result = userData.getSlotsAttempt();
      return result;
    }
  }
}
