/*
 * Plays the timed tapping round on the game-activity base. A click in START spends a life after a
 * crossfade, and a 3.5 s countdown then leads into a 5 s TAP window in which clicks raise
 * pressCount. The crystal's drop animation ends the round with a coins dialog. tap, both timers
 * and ResultListener share tapState and tapLocked, which decide whether a click starts a round, is
 * counted or is ignored. The tapping button's clickability is never changed here, so tapLocked
 * alone guards the countdown.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.animation.AnimationHelper.SimpleAnimationListener;

/**
 * Same round flow as MoneyBoxActivity, built on GameActivity. Lives, countdown state, rewards and
 * the video offer go through the inherited updateLifeImages, updateCountdownState,
 * appnextInterstitial and checkVideoOffer.
 */
public class MoneyBoxActivity2 extends GameActivity {
    @BindView(R.id.button_start)
    Button mStartButton;
    @BindView(R.id.button_start_taping)
    Button mStartTapingButton;
    @BindView(R.id.text_pressed_times)
    TextView mPressedTimesText;
    @BindView(R.id.text_left_time_sec)
    TextView mLeftTimeSecText;
    @BindView(R.id.text_left_time_ms)
    TextView mLeftTimeMSText;
    @BindView(R.id.image_crystal)
    ImageView mCrystalImage;
    private Animation pressAnimation;
    Animation dropAnimation;
    int pressCount = 0;
    MoneyBoxActivity2.TapState tapState;
    /**
     * Set during both crossfades and the pre-round countdown; cleared when TAP begins and 3000 ms
     * after the final crossfade.
     */
    boolean tapLocked;

    /**
     * Each instance starts ready for a new round with input unlocked.
     */
    public MoneyBoxActivity2() {
        this.tapState = MoneyBoxActivity2.TapState.START;
        this.tapLocked = false;
    }

    /**
     * Positive choice of the out-of-lives dialog; it runs onBackPressed.
     */
    void onAlertDismissed(DialogInterface dialog, int which) {
        this.onBackPressed();
    }

    /**
     * Crossfade callback from tap. With lives left, one is spent and drawn before the 3.5 s
     * countdown starts. With none, a dialog offers more and no round starts.
     */
    final void startTapping() {
        if (this.userData.getPigTime() <= 0) {
            this.dialogs.showButtonDialog(this, this.getString(R.string.alert_sorry_title), this.getString(R.string.alert_reduce_attempts), R.string.button_get_more, (dialog, which) -> onAlertDismissed(dialog, which));
        } else {
            Log.d(this.className, "tap: setClickable false");
            this.userData.setPigTime(this.userData.getPigTime() - 1);
            this.updateLifeImages();
            (new TapListener()).start();
        }

    }

    /**
     * The drop animation gets its ResultListener here, so its end brings up the result dialog in
     * every round.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupToolbarTitle(R.string.title_money_box, true);
        this.pressAnimation = this.animationHelper.loadAnimation(R.anim.press_with_bounce);
        this.dropAnimation = this.animationHelper.loadAnimation(R.anim.drop);
        this.dropAnimation.setAnimationListener(new ResultListener());
    }

    /**
     * The button argument is not used; tapState alone chooses between starting a round and
     * counting a tap. A counted tap is shown as x followed by the new count, for example x5.
     */
    @OnClick({R.id.button_start, R.id.button_start_taping})
    public void tap(Button tappedBtn) {
        if (!this.tapLocked) {
            if (this.tapState == MoneyBoxActivity2.TapState.START) {
                this.tapLocked = true;
                this.animationHelper.crossfadeViews(this.mStartButton, this.mStartTapingButton, () -> startTapping());
            } else {
                this.mPressedTimesText.setText("x" + ++this.pressCount);
                this.mStartTapingButton.startAnimation(this.pressAnimation);
            }
        }

    }

    class TapListener extends CountDownTimer {
        TapListener() {
            super(3500L, 1000L);
        }

        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left, truncated, so 1,700 ms shows ..1.
            MoneyBoxActivity2.this.mStartTapingButton.setText(".." + (int) (millisUntilFinished / 1000L));
        }

        /**
         * Clicks now count, and the drop animation and the 5 s window start together.
         */
        public void onFinish() {
            MoneyBoxActivity2.this.tapState = MoneyBoxActivity2.TapState.TAP;
            MoneyBoxActivity2.this.tapLocked = false;
            MoneyBoxActivity2.this.mStartTapingButton.setText(R.string.action_tap);
            MoneyBoxActivity2.this.mCrystalImage.startAnimation(MoneyBoxActivity2.this.dropAnimation);
            (new UnlockListener()).start();
        }

        class UnlockListener extends CountDownTimer {
            UnlockListener() {
                super(5000L, 10L);
            }

            public void onTick(long millisUntilFinished) {
                // Splits the time left into seconds and milliseconds and pads the milliseconds to
                // three digits, so 2,048 ms shows 2s and 048ms.
                int sec = (int) (millisUntilFinished / 1000L);
                int msInt = (int) (millisUntilFinished - 1000 * sec);
                String msStr = msInt < 10 ? "00" + msInt : (msInt < 100 ? "0" + msInt : String.valueOf(msInt));
                MoneyBoxActivity2.this.mLeftTimeSecText.setText(sec + "s");
                MoneyBoxActivity2.this.mLeftTimeMSText.setText(msStr + "ms");
            }

            public void onFinish() {
                // Locks input before the swap back. scheduleUnlock runs when the crossfade ends
                // and clears the lock 3000 ms later.
                MoneyBoxActivity2.this.tapLocked = true;
                MoneyBoxActivity2.this.mLeftTimeSecText.setText("5s");
                MoneyBoxActivity2.this.mLeftTimeMSText.setText("000ms");
                // Back to START, so the next accepted click begins a new round.
                MoneyBoxActivity2.this.tapState = MoneyBoxActivity2.TapState.START;
                MoneyBoxActivity2.this.animationHelper.crossfadeViews(MoneyBoxActivity2.this.mStartTapingButton, MoneyBoxActivity2.this.mStartButton, () -> scheduleUnlock());
            }

            void unlockTapping() {
                MoneyBoxActivity2.this.tapLocked = false;
            }

            void scheduleUnlock() {
                (new Handler()).postDelayed(() -> unlockTapping(), 3000L);
            }
        }
    }

    /**
     * Driven by the end of the drop animation rather than by the timer.
     */
    class ResultListener extends SimpleAnimationListener {
        void onResultDismissed(DialogInterface dialog, int which) {
            // Credits pressCount through addCoins and resets it to 0 before the inherited
            // countdown update and video-offer check.
            MoneyBoxActivity2.this.coinBalance.addCoins(MoneyBoxActivity2.this, MoneyBoxActivity2.this.pressCount);
            MoneyBoxActivity2.this.pressCount = 0;
            MoneyBoxActivity2.this.mPressedTimesText.setText("x" + MoneyBoxActivity2.this.pressCount);
            MoneyBoxActivity2.this.updateCountdownState();
            MoneyBoxActivity2.this.appnextInterstitial.show();
            MoneyBoxActivity2.this.checkVideoOffer();
            dialog.dismiss();
        }

        /**
         * Shows the count as it stands when the drop ends; dismissing the dialog runs
         * onResultDismissed.
         */
        public void onAnimationEnd(Animation animation) {
            MoneyBoxActivity2.this.dialogs.showCoinsEarnedDialog(MoneyBoxActivity2.this, MoneyBoxActivity2.this.pressCount, R.string.title_money_box_results, (dialog, which) -> onResultDismissed(dialog, which));
        }
    }

    enum TapState {
        START,
        TAP
    }
}
