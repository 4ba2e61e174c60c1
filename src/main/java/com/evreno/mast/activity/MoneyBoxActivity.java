/*
 * Runs a timed tapping round that turns taps into coins, limited to three lives that refill five
 * hours after they run out. A click on the start button crossfades to the tapping button and
 * spends a life. TapListener then counts down 3.5 s, switches tapState to TAP, drops the crystal
 * and opens a 5 s window in which each click raises pressCount. When the drop animation ends,
 * ResultListener shows the earned coins; on dismissal it credits them, refreshes the five-hour
 * countdown and shows ads. tapState and tapLocked are shared by tap and both timers, and they
 * decide whether a click starts a round, is counted or is ignored.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.animation.AnimationHelper.SimpleAnimationListener;
import com.evreno.mast.core.game.InterstitialAds;
import com.evreno.mast.core.game.RewardedVideoAd;
import com.evreno.mast.core.notification.NotificationPigReceiver;

public class MoneyBoxActivity extends BaseActivity {
    @BindView(R.id.button_start)
    Button mStartButton;
    @BindView(R.id.button_start_taping)
    Button mStartTapingButton;
    @BindView(R.id.table_wheel_time)
    LinearLayout mLeftTimeTable;
    @BindView(R.id.text_pressed_times)
    TextView mPressedTimesText;
    @BindView(R.id.text_time_left)
    TextView mTimeLeftCounter;
    @BindView(R.id.text_left_time_sec)
    TextView mLeftTimeSecText;
    @BindView(R.id.text_left_time_ms)
    TextView mLeftTimeMSText;
    @BindView(R.id.image_life1)
    ImageView mLife1Image;
    @BindView(R.id.image_life2)
    ImageView mLife2Image;
    @BindView(R.id.image_life3)
    ImageView mLife3Image;
    @BindView(R.id.image_crystal)
    ImageView mCrystalImage;
    /**
     * Shown after a round only when getPigSponsorChange is true; otherwise adController's
     * interstitial is used.
     */
    InterstitialAds appnextInterstitial;
    private RewardedVideoAd rewardedVideoAd;
    private Animation pressAnimation;
    Animation dropAnimation;
    /**
     * Built in onCreate from the three bound images, so refreshLifeImages must not run before
     * onCreate.
     */
    private ImageView[] lifeImages;
    /**
     * Taps counted in the current TAP window. It is credited through addCoins and reset to 0 when
     * the result dialog is dismissed.
     */
    int pressCount = 0;
    /**
     * START means the next click begins a round; TAP means clicks are counted.
     */
    MoneyBoxActivity.TapState tapState = MoneyBoxActivity.TapState.START;
    private Handler uiHandler = new Handler();
    /**
     * While true, tap ignores clicks. It is set during both crossfades and the pre-round
     * countdown, and cleared when TAP begins and 3000 ms after the final crossfade.
     */
    boolean tapLocked = false;
    // Counts down the five hours until the lives are restored
    private Runnable countdownRunnable = new Runnable() {
        public void run() {
            // Deadline is the stored start plus 5 h (18,000,000 ms) on the wall clock, which a
            // reboot does not reset. Example: start 1,000,000 and now 8,200,000 give leftTime
            // 10,800,000 ms, shown as 3:00:00.
            long leftTime = MoneyBoxActivity.this.userData.getPigStartTime() + 1000L * 60L * 60L * 5L - System.currentTimeMillis();
            // Splits the remaining milliseconds into hours, minutes and seconds, padding minutes
            // and seconds to two digits but not hours. For example, 3,725,000 ms shows 1:02:05.
            long leftSec = leftTime / 1000L;
            int leftHours = (int)(leftSec / 3600L);
            leftSec -= leftHours * 3600 ;
            int leftMin = (int)(leftSec / 60L);
            leftSec -= leftMin * 60 ;
            int leftSecFinal = (int)(leftSec);
            MoneyBoxActivity.this.mTimeLeftCounter.setText(leftHours + ":" + (leftMin < 10?"0" + leftMin:leftMin) + ":" + (leftSecFinal < 10?"0" + leftSecFinal:leftSecFinal));
            // Reposts itself every second while time remains. The loop stops here on expiry or
            // when onStop removes it.
            if(leftTime > 0L) {
                MoneyBoxActivity.this.uiHandler.postDelayed(this, 1000L);
            } else {
                MoneyBoxActivity.this.uiHandler.removeCallbacks(this);
                MoneyBoxActivity.this.userData.setPigTime(3);
                MoneyBoxActivity.this.userData.setPigBoostAttempt(true);
                MoneyBoxActivity.this.userData.setPigStartTime(0L);
                MoneyBoxActivity.this.refreshLifeImages();
                MoneyBoxActivity.this.mStartButton.setVisibility(View.VISIBLE);
                MoneyBoxActivity.this.mLeftTimeTable.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Both reward flags are set before any provider is asked. AdColony, the rewarded video and
     * Vungle are then tried in that order, and && stops at the first call that returns true. If
     * all three return false, the flags are cleared again and a toast is shown.
     */
    void handleAlertChoice(DialogInterface dialog, int which) {
        this.userData.setRouletteReward(true);
        this.userData.setMbBoostReward(true);
        if(!this.offerSources.getAdColonyProvider().show(this) && !this.rewardedVideoAd.showIfLoaded()&& !this.offerSources.getVungleProvider().show(this)) {
            Toast.makeText(this, R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
            this.userData.setMbBoostReward(false);
            this.userData.setRouletteReward(false);
        }

    }

    /**
     * Positive choice of the out-of-lives dialog. It goes through onBackPressed and so reaches
     * getFreeCoins.
     */
    final void onAlertDismissed(DialogInterface dialog, int which) {
        this.onBackPressed();
    }

    /**
     * Life i is drawn full when i is below the stored pigTime. With pigTime 2 the first two images
     * are full and the third is empty; with pigTime 0 all are empty.
     */
    private void refreshLifeImages() {
        for(int i = 0; i < this.lifeImages.length; ++i) {
            this.lifeImages[i].setImageResource(i < this.userData.getPigTime()?R.drawable.ic_like_full:R.drawable.ic_like_empty);
        }

    }

    /**
     * Offered from onResultDismissed; its positive button runs handleAlertChoice.
     */
    final void showWatchVideoDialog() {
        this.dialogs.showTitledDialog(this, R.string.title_watch_video, this.getString(R.string.alert_watch_video), R.string.alert_no, R.string.title_watch_video, (dialog, which) -> handleAlertChoice(dialog, which));
    }

    /**
     * A pigTime of 0 or less means the lives are spent. The start time is stored only while it is
     * still 0, so reopening the screen resumes the same five-hour deadline instead of restarting
     * it, and the notification is scheduled once per cycle. The countdown table replaces the start
     * button while waiting.
     */
    final void refreshCountdown() {
        if(this.userData.getPigTime() <= 0) {
            if(this.userData.getPigStartTime() == 0L) {
                this.userData.setPigStartTime(System.currentTimeMillis());
                NotificationPigReceiver.scheduleNotification(this, 1000L * 60 * 60 * 5);
            }

            this.uiHandler.post(this.countdownRunnable);
            this.mStartButton.setVisibility(View.GONE);
            this.mLeftTimeTable.setVisibility(View.VISIBLE);
        } else {
            this.mLeftTimeTable.setVisibility(View.GONE);
            this.mStartButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs as the crossfade callback from tap. A life is spent and the tapping button disabled
     * before the 3.5 s countdown, so clicks during it do nothing, and TapListener re-enables the
     * button. With no lives left no round starts and a dialog offers more instead.
     */
    final void startTapping() {
        if(this.userData.getPigTime() > 0) {
            this.userData.setPigTime(this.userData.getPigTime() - 1);
            this.refreshLifeImages();
            this.mStartTapingButton.setClickable(false);
            (new TapListener()).start();
        } else {
            this.dialogs.showButtonDialog(this, this.getString(R.string.alert_sorry_title), this.getString(R.string.alert_reduce_attempts), R.string.button_get_more, (dialog, which) -> onAlertDismissed(dialog, which));
        }

    }

    /**
     * Does not call super, so the default Back handling is skipped; it calls getFreeCoins with the
     * toolbar's free-coins button view instead.
     */
    public void onBackPressed() {
        this.getFreeCoins(this.findViewById(R.id.toolbar_button_get_free_coins));
    }

    /**
     * Order matters here: views must be bound before lifeImages is built from them. The drop
     * animation gets its ResultListener here so that the end of each round triggers the result
     * dialog.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_money_box);
        ButterKnife.bind(this);
        this.setupToolbarTitle(R.string.title_money_box, true);
        this.rewardedVideoAd = new RewardedVideoAd(this, this.userData);
        this.appnextInterstitial = new InterstitialAds(this);
        this.adController.loadInterstitial();
        this.pressAnimation = this.animationHelper.loadAnimation(R.anim.press_with_bounce);
        this.dropAnimation = this.animationHelper.loadAnimation(R.anim.drop);
        this.dropAnimation.setAnimationListener(new ResultListener());
        this.lifeImages = new ImageView[]{this.mLife1Image, this.mLife2Image, this.mLife3Image};
    }

    /**
     * Redraws the lives and restarts the countdown loop each time the screen returns, since onStop
     * removes that loop.
     */
    protected void onResume() {
        super.onResume();
        this.refreshLifeImages();
        this.refreshCountdown();
    }

    protected void onStop() {
        super.onStop();
        this.uiHandler.removeCallbacks(this.countdownRunnable);
    }

    /**
     * The clicked button is not used; tapState alone decides the action. In START a click locks
     * input and crossfades to the tapping button, calling startTapping when the crossfade is done.
     * In TAP each click increments pressCount, shows it as, for example, x7, and plays the press
     * animation.
     */
    @OnClick({R.id.button_start, R.id.button_start_taping})
    public void tap(Button tappedBtn) {
        if(!this.tapLocked)
            if(this.tapState == MoneyBoxActivity.TapState.START) {
                this.tapLocked = true;
                this.animationHelper.crossfadeViews(this.mStartButton, this.mStartTapingButton, () -> startTapping());
            } else {
                this.mPressedTimesText.setText("x" + ++this.pressCount);
                this.mStartTapingButton.startAnimation(this.pressAnimation);
            }
    }

    /**
     * Pre-round countdown of 3.5 s with 1 s ticks.
     */
    class TapListener extends CountDownTimer {
        TapListener() {
            super(3500L, 1000L);
        }

        /**
         * Shows the whole seconds left, truncated, so 2,600 ms remaining shows ..2.
         */
        public void onTick(long millisUntilFinished) {
            MoneyBoxActivity.this.mStartTapingButton.setText(".." + (int)(millisUntilFinished / 1000L));
        }

        /**
         * Opens the tapping window: clicks now count, and the crystal's drop animation and the 5 s
         * UnlockListener start together.
         */
        public void onFinish() {
            MoneyBoxActivity.this.tapState = MoneyBoxActivity.TapState.TAP;
            MoneyBoxActivity.this.tapLocked = false;
            MoneyBoxActivity.this.mStartTapingButton.setText(R.string.action_tap);
            MoneyBoxActivity.this.mStartTapingButton.setClickable(true);
            MoneyBoxActivity.this.mCrystalImage.startAnimation(MoneyBoxActivity.this.dropAnimation);
            (new UnlockListener()).start();
        }

        /**
         * Five-second tapping window that ticks every 10 ms to drive the seconds and milliseconds
         * readout.
         */
        class UnlockListener extends CountDownTimer {
            UnlockListener() {
                super(5000L, 10L);
            }

            public void onTick(long millisUntilFinished) {
                // Splits the time left into seconds and milliseconds and pads the milliseconds to
                // three digits. For example, 4,321 ms shows 4s and 321ms, and 1,005 ms shows 1s
                // and 005ms.
                int sec = (int)(millisUntilFinished / 1000L);
                int msInt = (int)(millisUntilFinished - 1000 * sec);
                String msStr = msInt < 10?"00" + msInt:(msInt < 100?"0" + msInt:String.valueOf(msInt));
                MoneyBoxActivity.this.mLeftTimeSecText.setText(sec + "s");
                MoneyBoxActivity.this.mLeftTimeMSText.setText(msStr + "ms");
            }

            public void onFinish() {
                // The lock is set before the buttons swap back, so clicks during the
                // swap are ignored. crossfadeViews receives scheduleUnlock as its
                // callback, which clears the lock 3000 ms later.
                MoneyBoxActivity.this.tapLocked = true;
                // Resets the readout to the full window for the next round.
                MoneyBoxActivity.this.mLeftTimeSecText.setText("5s");
                MoneyBoxActivity.this.mLeftTimeMSText.setText("000ms");
                // Back to START, so the next click accepted after the unlock begins a new round.
                MoneyBoxActivity.this.tapState = MoneyBoxActivity.TapState.START;
                MoneyBoxActivity.this.animationHelper.crossfadeViews(MoneyBoxActivity.this.mStartTapingButton, MoneyBoxActivity.this.mStartButton, () -> scheduleUnlock());
            }

            void unlockTapping() {
                MoneyBoxActivity.this.tapLocked = false;
            }

            /**
             * Keeps input locked for 3000 ms after the buttons have swapped back.
             */
            void scheduleUnlock() {
                (new Handler()).postDelayed(() -> unlockTapping(), 3000L);
            }
        }
    }

    /**
     * Listens to the crystal's drop animation. The end of that animation, not the timer, brings up
     * the results dialog.
     */
    class ResultListener extends SimpleAnimationListener {
        void onResultDismissed(DialogInterface dialog, int which) {
            // Credits pressCount through addCoins, then resets it to 0 so the next round starts
            // from x0.
            MoneyBoxActivity.this.coinBalance.addCoins(MoneyBoxActivity.this, MoneyBoxActivity.this.pressCount);
            MoneyBoxActivity.this.pressCount = 0;
            MoneyBoxActivity.this.mPressedTimesText.setText("x" + MoneyBoxActivity.this.pressCount);
            // May start the five-hour countdown if this round spent the last life.
            MoneyBoxActivity.this.refreshCountdown();
            if(MoneyBoxActivity.this.userData.getPigSponsorChange()) {
                MoneyBoxActivity.this.appnextInterstitial.show();
            } else {
                MoneyBoxActivity.this.adController.showInterstitialSilently();
            }
            // The video offer appears only when the lives are gone and the boost attempt is still
            // available. Clearing the flag limits it to once per cycle, until the countdown's
            // expiry sets it again.
            if(MoneyBoxActivity.this.userData.getPigTime() == 0 && MoneyBoxActivity.this.userData.getPigBoostAttempt()) {
                MoneyBoxActivity.this.showWatchVideoDialog();
                MoneyBoxActivity.this.userData.setPigBoostAttempt(false);
            }
            dialog.dismiss();
        }

        /**
         * Shows the count as it stands when the drop ends; dismissing the dialog runs
         * onResultDismissed.
         */
        public void onAnimationEnd(Animation animation) {
            MoneyBoxActivity.this.dialogs.showCoinsEarnedDialog(MoneyBoxActivity.this, MoneyBoxActivity.this.pressCount, R.string.title_money_box_results, (dialog, which) -> onResultDismissed(dialog, which));
        }
    }

    enum TapState {
        START,
        TAP
    }
}
