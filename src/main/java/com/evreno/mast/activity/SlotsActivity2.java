/*
 * Runs a three-reel slot game. A spin spends one stored attempt, the prize is drawn first, and
 * step counts are then set so the reels turn through that many flips. Each reel is three flippers
 * (above, center and under) moved together by a task that reposts itself on the game handler until
 * its steps run out. The center flipper's child index, mapped through symbolOrder, is the starting
 * symbol for those counts. onSpinFinished re-enables the button, and showResult then pays coins,
 * returns an attempt or shows a failure dialog, with each path ending in finishRound.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.evreno.mast.R;

import java.util.Random;

public class SlotsActivity2 extends GameActivity implements Runnable {

    @BindView(R.id.text_coins_count)
    TextView mToolbarCoins;
    @BindView(R.id.text_time_left)
    TextView mTimeLeftCounter;
    @BindView(R.id.table_wheel_time)
    LinearLayout mLeftTimeTable;
    @BindView(R.id.table_information)
    TextView mInformationTable;
    @BindView(R.id.image_life1)
    ImageView mLife1Image;
    @BindView(R.id.image_life2)
    ImageView mLife2Image;
    @BindView(R.id.image_life3)
    ImageView mLife3Image;
    @BindView(R.id.view_flipper_above)
    ViewFlipper mViewFlipperAbove;
    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.view_flipper_under)
    ViewFlipper mViewFlipperUnder;
    @BindView(R.id.view_flipper1_above)
    ViewFlipper mViewFlipper1Above;
    @BindView(R.id.view_flipper1)
    ViewFlipper mViewFlipper1;
    @BindView(R.id.view_flipper1_under)
    ViewFlipper mViewFlipper1Under;
    @BindView(R.id.view_flipper2_above)
    ViewFlipper mViewFlipper2Above;
    @BindView(R.id.view_flipper2)
    ViewFlipper mViewFlipper2;
    @BindView(R.id.view_flipper2_under)
    ViewFlipper mViewFlipper2Under;
    private Random random = new Random();
    /**
     * Per-wheel state, indexed 0 to 2 from left to right. spinSpeeds is both the flip duration and
     * the repost delay in milliseconds: it starts at 20 and grows by 3 per step, so the reels slow
     * as they turn.
     */
    private int[] spinSpeeds = new int[]{0, 0, 0};
    private int[] stepsLeft = new int[]{0, 0, 0};
    private boolean[] spinning = new boolean[]{false, false, false};
    /**
     * A winning draw picks among these four with equal odds. PRIZE_100 comes only from the jackpot
     * rule in startGame, and FAIL only from a losing draw.
     */
    private Prize[] prizeChoices = new Prize[]{Prize.PRIZE_5,
            Prize.PRIZE_10, Prize.PRIZE_20, Prize.PRIZE_ONE_MORE};
    private ViewFlipper[] aboveFlippers;
    private ViewFlipper[] centerFlippers;
    private ViewFlipper[] underFlippers;
    private Prize currentPrize;
    /**
     * Three of the seven entries are true, so a non-jackpot spin wins with odds of 3 in 7.
     */
    private final boolean[] winTable = new boolean[]{true, true, false, true, false, false, false};
    /**
     * Symbol value for each flipper child index (child 0 is 5, child 1 is 9, and so on). showPrize
     * aims at these values, and none of them is zero, so computeOffset never takes a remainder by
     * zero.
     */
    private int[] symbolOrder = new int[]{5, 9, 8, 7, 6};

    private Animation createSlideAnimation(float fromYDelta, float toYDelta, long duration) {
        TranslateAnimation tr = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, fromYDelta, Animation.RELATIVE_TO_PARENT, toYDelta);
        tr.setInterpolator(new AccelerateInterpolator());
        tr.setDuration(duration);
        return tr;
    }

    private void showResult(int coins) {
        if (coins > 0) {
            dialogs.showCoinsEarnedDialog(this, coins, R.string.title_slots_results, SlotsActivity2RewardClickListener.create(this, coins));
        } else if (coins == 0) {
            userData.setSlotsTime(userData.getSlotsTime() + 1);
            updateLifeImages();
            Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
            finishRound();
        } else {
            dialogs.showDialogWithListener(this, getString(R.string.alert_oops_title), getString(R.string.alert_oops_content), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishRound();
                }
            });
        }
    }

    /**
     * Each wheel's step count is the offset from the symbol its center flipper shows, plus turns
     * times (i + 1) times 5 full cycles of five. With turns 2, the left, middle and right wheels
     * get 10, 20 and 30 extra steps, so the right one stops last.
     */
    private void setTargets(int targetSymbol, int turns) {
        for (int i = 0; i < stepsLeft.length; i++) {
            int currentSymbolValue = symbolOrder[centerFlippers[i].getDisplayedChild()];
            stepsLeft[i] = computeOffset(currentSymbolValue, targetSymbol) + turns * (i + 1) * 5;
        }
    }

    // Number of extra flips needed to move from the shown symbol towards the target symbol.
    private int computeOffset(int from, int to) {
        // Worked values: from 5 to 9 gives 9 % 5 = 4, from 9 to 5 gives -(9 % 5) = -4, and equal
        // values give 5, one full cycle. Over the symbolOrder values the result stays between -4
        // and 5, so setTargets never gives a wheel fewer than 6 steps.
        if (from == to)
            return 5;
        else if (from < to)
            return to % from;
        else
            return (from % to) * -1;
    }

    void claimReward(int coins, DialogInterface dialog, int which) {
        coinBalance.addCoins(this, coins);
        finishRound();
        dialog.dismiss();
    }

    void onExitConfirmed(DialogInterface dialog, int which) {
        onBackPressed();
    }

    /**
     * Steps one child backwards, wrapping from the first child to the last. The animations are set
     * first so the change slides instead of jumping.
     */
    private void flipWheel(ViewFlipper flipper, Animation in, Animation out) {
        flipper.clearAnimation();
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);

        if (flipper.getDisplayedChild() == 0) {
            flipper.setDisplayedChild(flipper.getChildCount() - 1);
        } else {
            flipper.showPrevious();
        }
        if (mViewFlipper == flipper)
            Log.d(className, "flip: =" + mViewFlipper.getDisplayedChild());
    }

    private void showPrize(Prize prize) {
        currentPrize = prize;
        switch (prize) {
            case PRIZE_5:
                setTargets(5, 2);
                break;
            case PRIZE_10:
                setTargets(9, 2);
                break;
            case PRIZE_20:
                setTargets(8, 2);
                break;
            case PRIZE_100:
                setTargets(7, 2);
                break;
            case PRIZE_ONE_MORE:
                setTargets(6, 2);
                break;
            case FAIL:
                // Random step counts of 10 to 14, 20 to 24 and 30 to 34 keep the right wheel with
                // the most steps here as well.
                for (int i = 0; i < stepsLeft.length; i++)
                    stepsLeft[i] = random.nextInt(5) + (i + 1) * 5 * 2;

                // Avoid neighbouring wheels stopping on the same symbol: step counts that are equal
                // modulo the five symbols land alike
                for (int k = 0; k < stepsLeft.length - 1; k++)
                    if (stepsLeft[k] % 5 == stepsLeft[k + 1] % 5)
                        stepsLeft[k]++;

                break;
        }
        startSpinning();
    }

    /**
     * spinSpeeds is raised before the animations are built. The same two animation objects go to
     * all three flippers, so the rows of this wheel slide in step.
     */
    private void advanceWheel(int wheel) {
        stepsLeft[wheel]--;
        spinSpeeds[wheel] += 3;
        Animation in = createSlideAnimation(1.0F, 0.0F, spinSpeeds[wheel]);
        Animation out = createSlideAnimation(0.0F, -1.0F, spinSpeeds[wheel]);
        flipWheel(aboveFlippers[wheel], in, out);
        flipWheel(centerFlippers[wheel], in, out);
        flipWheel(underFlippers[wheel], in, out);
    }

    /**
     * Each call makes one flip and, while steps remain, reposts the same task after the wheel's
     * current duration, so the next flip starts as this one ends. The right wheel always has the
     * most steps, so its stop is taken as the end of the spin.
     */
    private void spinWheel(Runnable wheelTask, int wheel) {
        if (spinning[wheel]) {
            advanceWheel(wheel);

            if (stepsLeft[wheel] < 1) {
                spinning[wheel] = false;

                if (wheel == spinning.length - 1)
                    handler.postDelayed(SlotsActivity2RefreshRunnable.create(this), 1000L);
            } else {
                handler.postDelayed(wheelTask, spinSpeeds[wheel]);
            }
        }
    }

    private Runnable leftWheelTask = new Runnable() {
        public void run() {
            spinWheel(this, 0);
        }
    };
    private Runnable middleWheelTask = new Runnable() {
        public void run() {
            spinWheel(this, 1);
        }
    };
    private Runnable rightWheelTask = new Runnable() {
        public void run() {
            spinWheel(this, 2);
        }
    };

    private void finishRound() {
        updateCountdownState();
        appnextInterstitial.show();
        checkVideoOffer();
    }

    /**
     * Undoes the unclickable state set in startGame before the value of currentPrize is handled.
     */
    final void onSpinFinished() {
        findViewById(R.id.button_spin).setClickable(true);
        showResult(currentPrize.getValue());
    }

    public void startSpinning() {
        for (int i = 0; i < spinning.length; i++) {
            spinning[i] = true;
            spinSpeeds[i] = 20;
        }

        // The game's handler uses the main looper, so the three wheels advance interleaved on that
        // thread, and onDestroy can drop what is still posted.
        handler.post(leftWheelTask);
        handler.post(middleWheelTask);
        handler.post(rightWheelTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarTitle(R.string.title_lucky_slots, true);
        if (userData.getStartTime() > System.currentTimeMillis() + totalDuration) {
            userData.setSlotsTime(3);
            userData.setStartTime(0);
        }
        updateCountdownState();

        // Flippers are grouped by wheel index 0 to 2 for each row. The spin methods index these
        // arrays, so they must be built before the first spin.
        aboveFlippers = new ViewFlipper[]{mViewFlipperAbove, mViewFlipper1Above, mViewFlipper2Above};
        centerFlippers = new ViewFlipper[]{mViewFlipper, mViewFlipper1, mViewFlipper2};
        underFlippers = new ViewFlipper[]{mViewFlipperUnder, mViewFlipper1Under, mViewFlipper2Under};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wheels still turning when the screen closes stop here, with no result dialog.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * showResult reads the value as coins for positive prizes, 0 for an extra attempt and -1 for a
     * failed spin. jackpotInterval is the spin-count period that forces PRIZE_100.
     */
    enum Prize {
        PRIZE_5(5), PRIZE_10(10), PRIZE_20(20), PRIZE_100(100), PRIZE_ONE_MORE(0), FAIL(-1);

        private int value;
        static int jackpotInterval = 50;

        Prize(int value) {
            this.value = value;
        }

        int getValue() {
            return value;
        }
    }

    @OnClick(R.id.button_spin)
    public void startGame(final View view) {
        if (userData.getSlotsTime() > 0) {
            int currentSlotsCount = userData.getSlotsCount();
            userData.setSlotsTime(userData.getSlotsTime() - 1);
            Prize prize;
            if (currentSlotsCount % Prize.jackpotInterval == 0) {
                prize = Prize.PRIZE_100;
            } else {
                prize = winTable[random.nextInt(winTable.length)] ? prizeChoices[random.nextInt(prizeChoices.length)] : Prize.FAIL;
            }
            showPrize(prize);
            view.setClickable(false);
            updateLifeImages();
        } else {
            dialogs.showButtonDialog(this, getString(R.string.alert_sorry_title), getString(R.string.alert_reduce_attempts), R.string.button_get_more, SlotsActivity2DismissClickListener.create(this));
        }
    }
}
