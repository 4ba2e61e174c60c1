/*
 * Runs a three-reel slot machine with a limited number of lives. startGame spends a life and picks
 * an outcome: PRIZE_100 when the stored attempt count is a multiple of jackpotInterval, otherwise
 * a random pool prize on three of seven draws and FAIL on the rest. playPrize turns the outcome
 * into step counts for each reel. startSpin then posts one self-rescheduling task per reel, and
 * when the third reel stops, onReelsSettled reports the prize. When lives reach zero, this
 * activity runs as a Runnable each second, counting down to an eight-hour refill stored in
 * userData.
 */
package com.evreno.mast.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.game.InterstitialAds;
import com.evreno.mast.core.game.RewardedVideoAd;
import com.evreno.mast.core.notification.NotificationSlotsReceiver;

import java.util.Random;

public class SlotsActivity extends BaseActivity implements Runnable {

    @BindView(R.id.text_coins_count)
    TextView mToolbarCoins;

    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.view_flipper1)
    ViewFlipper mViewFlipper1;
    @BindView(R.id.view_flipper2)
    ViewFlipper mViewFlipper2;

    @BindView(R.id.text_time_left)
    TextView mTimeLeftCounter;
    @BindView(R.id.table_wheel_time)
    LinearLayout mLeftTimeTable;
    @BindView(R.id.table_information)
    TextView mInformationTable;

    @BindView(R.id.view_flipper_above)
    ViewFlipper mViewFlipperAbove;
    @BindView(R.id.view_flipper_under)
    ViewFlipper mViewFlipperUnder;

    @BindView(R.id.view_flipper1_above)
    ViewFlipper mViewFlipper1Above;
    @BindView(R.id.view_flipper1_under)
    ViewFlipper mViewFlipper1Under;

    @BindView(R.id.view_flipper2_above)
    ViewFlipper mViewFlipper2Above;
    @BindView(R.id.view_flipper2_under)
    ViewFlipper mViewFlipper2Under;

    @BindView(R.id.image_life1)
    ImageView mLife1Image;
    @BindView(R.id.image_life2)
    ImageView mLife2Image;
    @BindView(R.id.image_life3)
    ImageView mLife3Image;

    /**
     * Filled by column in onCreate; index 0 to 2 matches the reel tasks, and each column's three
     * flippers step together.
     */
    private ViewFlipper aboveReels[];
    private ViewFlipper reels[];
    private ViewFlipper underReels[];
    private ImageView lifeImages[];

    private RewardedVideoAd rewardedVideoAd;
    private InterstitialAds appnextInterstitial;

    private Prize lastPrize;
    private Handler handler = new Handler();
    private Random random = new Random();

    /**
     * Per-step animation time in ms, reset to 20 by startSpin and grown by 3 on each step, so the
     * reels slow as they turn.
     */
    private int reelDurations[] = {0, 0, 0};
    private int reelSpinsLeft[] = {0, 0, 0};

    private boolean reelSpinning[] = {false, false, false};

    /**
     * Winning draws choose uniformly among these four; PRIZE_100 comes only from the jackpot rule.
     */
    private Prize prizePool[] = new Prize[]{Prize.PRIZE_5, Prize.PRIZE_10,
            Prize.PRIZE_20, Prize.PRIZE_ONE_MORE};
    private final boolean winChances[] = {true, true, false, true, false, false, false};

    /**
     * Symbol number for each displayed child index; playPrize aims at 5, 9, 8, 7 and 6 for the
     * five prizes. Each reel can therefore have at most five children.
     */
    private int symbolValues[] = new int[]{5, 9, 8, 7, 6};

    /**
     * Each task passes itself to spinReel so that it can be posted again for the next step.
     */
    private Runnable firstReelTask = new Runnable() {
        @Override
        public void run() {
            spinReel(this, 0);
        }
    };

    private Runnable secondReelTask = new Runnable() {
        @Override
        public void run() {
            spinReel(this, 1);
        }
    };

    private Runnable thirdReelTask = new Runnable() {
        @Override
        public void run() {
            spinReel(this, 2);
        }
    };

    /**
     * Vertical slide measured in parent heights: 1 to 0 enters from below, and 0 to -1 leaves
     * upward.
     */
    private Animation createSlideAnimation(float from, float to, long duration) {
        Animation animSlide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, from,
                Animation.RELATIVE_TO_PARENT, to);
        animSlide.setInterpolator(new AccelerateInterpolator());
        animSlide.setDuration(duration);
        return animSlide;
    }

    /**
     * Positive values credit coins when the dialog is claimed. Zero gives back the life startGame
     * spent. FAIL shows a dialog, and every path ends in onSpinFinished.
     */
    private void onSpinResult(int coins) {
        if (coins > 0) {
            dialogs.showCoinsEarnedDialog(this, coins, R.string.title_slots_results,
                    (dialog, which) -> onRewardClaimed(coins, dialog, which));
        } else if (coins == 0) {
            userData.setSlotsTime(userData.getSlotsTime() + 1);
            updateLifeImages();

            Toast.makeText(this, R.string.msg_earned_one_spin, Toast.LENGTH_LONG).show();
            onSpinFinished();
        } else {
            dialogs.showDialogWithListener(this, getString(R.string.alert_oops_title),
                    getString(R.string.alert_oops_content), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            onSpinFinished();
                        }
                    });
        }
    }

    /**
     * Steps are the symbolOffset plus whole loops of five, with more loops for later reels.
     * Example: a reel showing child 1 (value 9) aiming at 5 gets -4 + 10 = 6 steps on reel 0, 16
     * on reel 1 and 26 on reel 2.
     */
    private void setReelSpins(int desiredValue, int spinsLeft) {
        for (int i = 0; i < reelSpinsLeft.length; i++) {
            reelSpinsLeft[i] = symbolOffset(symbolValues[reels[i].getDisplayedChild()], desiredValue) + spinsLeft * 5 * (i + 1);
        }
    }

    void onRewardClaimed(int coins, DialogInterface dialogInterface, int i) {

        coinBalance.addCoins(this, coins);
        onSpinFinished();
        dialogInterface.dismiss();
    }

    /**
     * Sets both reward flags and then tries three providers in order; the && chain stops at the
     * first one that shows. If none shows, the flags are reset and a toast appears.
     */
    void offerTasks(DialogInterface dialog, int which) {
        userData.setRouletteReward(true);
        userData.setSlotsBoostReward(true);

        if (!offerSources.getAdColonyProvider().show(this) && !rewardedVideoAd.showIfLoaded() && !offerSources.getVungleProvider().show(this)) {
            Toast.makeText(this, R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
            userData.setRouletteReward(false);
            userData.setSlotsBoostReward(false);

        }
    }

    /**
     * Steps backward, wrapping from the first child to the last; clearAnimation cancels the
     * previous step's animation first.
     */
    private void flipReel(ViewFlipper reel, Animation animSlideIn, Animation animSlideOut) {
        reel.clearAnimation();
        reel.setInAnimation(animSlideIn);
        reel.setOutAnimation(animSlideOut);

        if (reel.getDisplayedChild() == 0) {
            reel.setDisplayedChild(reel.getChildCount() - 1);
        } else {
            reel.showPrevious();
        }
        if (mViewFlipper == reel)
            Log.d(className, "flip: =" + mViewFlipper.getDisplayedChild());
    }

    /**
     * For FAIL, reels get a random 0 to 4 plus 10, 20 or 30 steps. Then each reel is bumped by one
     * if its count mod 5 equals the next reel's. Example: 12, 22, 33 becomes 13, 22, 33.
     */
    private void playPrize(Prize prize) {
        lastPrize = prize;
        switch (prize) {
            case FAIL:
                for (int i = 0; i < reelSpinsLeft.length; i++) {
                    reelSpinsLeft[i] = random.nextInt(5) + (i + 1) * 5 * 2;
                }
                for (int i = 0; i < reelSpinsLeft.length - 1; i++) {
                    if (reelSpinsLeft[i] % 5 == reelSpinsLeft[i + 1] % 5) {
                        reelSpinsLeft[i]++;
                    }
                }
                break;
            case PRIZE_5:
                setReelSpins(5, 2);
                break;
            case PRIZE_10:
                setReelSpins(9, 2);
                break;
            case PRIZE_20:
                setReelSpins(8, 2);
                break;

            case PRIZE_100:
                setReelSpins(7, 2);
                break;
            case PRIZE_ONE_MORE:
                setReelSpins(6, 2);
                break;
        }
        startSpin();


    }

    /**
     * Each call advances one step. In both playPrize paths the third reel gets the most steps, so
     * it stops last and alone triggers onReelsSettled.
     */
    private void spinReel(Runnable reelTask, int stage) {
        if (reelSpinning[stage]) {
            advanceReel(stage);
            if (reelSpinsLeft[stage] < 1) {
                reelSpinning[stage] = false;
                if (stage == reelSpinning.length - 1) {
                    handler.postDelayed(() -> onReelsSettled(), 1000);
                }
            } else {
                handler.postDelayed(reelTask, reelDurations[stage]);
            }
        }
    }

    /**
     * Equal values give 5, one full loop. Otherwise the result is target mod current when current
     * is smaller, or minus current mod target when it is larger: (5, 9) gives 4 and (9, 5) gives
     * -4.
     */
    private int symbolOffset(int currentSymbol, int targetSymbol) {
        return currentSymbol == targetSymbol ? 5 :
                (currentSymbol < targetSymbol ? targetSymbol % currentSymbol :
                        (currentSymbol % targetSymbol) * -1);
    }

    /**
     * New animations are made each step with the grown duration, and the three flippers of the
     * column share them; after 26 steps, each step lasts 98 ms.
     */
    private void advanceReel(int reel) {
        reelSpinsLeft[reel]--;
        reelDurations[reel] += 3;

        Animation animSlideIn = createSlideAnimation(1.0f, 0.0f, reelDurations[reel]);
        Animation animSlideOut = createSlideAnimation(0.0f, -1.0f, reelDurations[reel]);

        flipReel(aboveReels[reel], animSlideIn, animSlideOut);
        flipReel(reels[reel], animSlideIn, animSlideOut);
        flipReel(underReels[reel], animSlideIn, animSlideOut);
    }

    void onExitConfirmed(DialogInterface dialog, int which) {
        onBackPressed();
    }

    /**
     * Which interstitial is shown depends on a stored flag. The video offer appears once per
     * refill, because run() sets the attempt flag again.
     */
    private void onSpinFinished() {
        checkLifeTimer();
        if (userData.getSlotsSponsorChange()) {
            appnextInterstitial.show();
        } else {
            adController.showInterstitialSilently();
        }

        if (userData.getSlotsTime() == 0 && userData.getSlotsAttempt()) {
            showWatchVideoDialog();
            userData.setSlotsAttempt(false);
        }
    }

    private void showWatchVideoDialog() {
        dialogs.showTitledDialog(this, R.string.title_watch_video, getString(R.string.alert_watch_video),
                R.string.alert_no, R.string.title_watch_video, (dialog, which) -> offerTasks(dialog, which));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slots);
        ButterKnife.bind(this);
        setupToolbarTitle(R.string.title_lucky_slots, true);

        rewardedVideoAd = new RewardedVideoAd(this, userData);
        appnextInterstitial = new InterstitialAds(this);

        adController.loadInterstitial();

        // spins are refilled eight hours after they ran out
        if (userData.getStartTime() > (System.currentTimeMillis() + 28800000L)) {
            userData.setSlotsTime(3);
            userData.setStartTime(0L);
        }

        // run is posted from here, so it executes only after onCreate has filled lifeImages.
        checkLifeTimer();

        aboveReels = new ViewFlipper[]{mViewFlipperAbove,
                mViewFlipper1Above, mViewFlipper2Above};

        reels = new ViewFlipper[]{mViewFlipper, mViewFlipper1,
                mViewFlipper2};

        underReels = new ViewFlipper[]{mViewFlipperUnder,
                mViewFlipper1Under, mViewFlipper2Under};

        lifeImages = new ImageView[]{mLife1Image,
                mLife2Image, mLife3Image};



    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLifeImages();
        checkLifeTimer();
    }

    /**
     * The first slotsTime hearts are full; with 2 lives, hearts 0 and 1 are full and heart 2 is
     * empty.
     */
    private void updateLifeImages() {
        for (int i = 0; i < lifeImages.length; i++) {
            lifeImages[i].setImageResource((i < userData.getSlotsTime()) ? R.drawable.ic_like_full : R.drawable.ic_like_empty);
        }
    }

    final void onReelsSettled() {
        // Re-enables the button that startGame disabled for the duration of the spin.
        findViewById(R.id.button_spin).setClickable(true);
        onSpinResult(lastPrize.getPrizeValue());

    }

    /**
     * The reel tasks start on the next pass of the main loop, in reel order.
     */
    public void startSpin() {
        for (int i = 0; i < reelSpinning.length; i++) {
            reelSpinning[i] = true;
            reelDurations[i] = 20;
        }
        handler.post(firstReelTask);
        handler.post(secondReelTask);
        handler.post(thirdReelTask);
    }

    protected void checkLifeTimer() {
        // A start time of 0 means no countdown is running, so the eight-hour window and its
        // notification begin only once.
        if (userData.getSlotsTime() <= 0) {
            if (userData.getStartTime() == 0) {
                userData.setStartTime(System.currentTimeMillis());
                NotificationSlotsReceiver.schedule(this, 28800000L);
            }
            handler.post(this);
            mLeftTimeTable.setVisibility(View.VISIBLE);
            mInformationTable.setVisibility(View.GONE);
        } else {
            mLeftTimeTable.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the countdown stops here; reel tasks keep running until onDestroy.
        handler.removeCallbacks(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A spin still turning when the screen closes ends here, with no result dialog.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void run() {
        // Example: 3,725,000 ms left gives 3725 s, which is 1 h, 2 min and 5 s, shown as
        // "1:02:05".
        long millisLeft = userData.getStartTime() + 28800000L -
                System.currentTimeMillis();
        long seconds = millisLeft / 1000;
        int hours = (int) (seconds / 3600);
        int minutes = (int) (seconds - hours * 3600) / 60;
        int sec = (int) (seconds - hours * 3600 - minutes * 60);

        mTimeLeftCounter.setText(hours + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" +
                (sec < 10 ? "0" + sec : sec));
        if (millisLeft > 0) {
            handler.postDelayed(this, 1000);
        } else {
            // The countdown is over, so three lives are restored and the timer state resets.
            handler.removeCallbacks(this);
            userData.setSlotsTime(3);
            userData.setSlotsAttempt(true);
            userData.setStartTime(0L);
            userData.setSlotsBoostReward(false);
            updateLifeImages();

            mInformationTable.setVisibility(View.VISIBLE);
            mLeftTimeTable.setVisibility(View.GONE);
        }
    }

    /**
     * Does not call super, so back opens the free-coins flow instead of closing the screen;
     * onExitConfirmed leads here too.
     */
    @Override
    public void onBackPressed() {
        Log.d(className, "onBackPressed: BAAAAACK");
        getFreeCoins(findViewById(R.id.toolbar_button_get_free_coins));
    }

    @OnClick(R.id.button_spin)
    public void startGame(View view) {
        if (userData.getSlotsTime() > 0) {
            int attempt = userData.getSlotsCount();
            userData.setSlotsTime(userData.getSlotsTime() - 1);
            // The attempt count is not changed here. A count of 0 or 100 gives PRIZE_100, because
            // both are multiples of 50.
            playPrize((attempt % Prize.jackpotInterval == 0) ? Prize.PRIZE_100 :
                    (winChances[random.nextInt(winChances.length)] ?
                            prizePool[random.nextInt(prizePool.length)] : Prize.FAIL));
            view.setClickable(false);
            updateLifeImages();
        } else {
            dialogs.showButtonDialog(this, getString(R.string.alert_sorry_title),
                    getString(R.string.alert_reduce_attempts), R.string.button_get_more,
                    (dialog, which) -> onExitConfirmed(dialog, which));
        }
    }

    /**
     * onSpinResult reads prize values as follows: positive means coins, 0 means an extra life, and
     * -1 means a loss.
     */
    enum Prize {
        PRIZE_5(5), PRIZE_10(10), PRIZE_20(20), PRIZE_100(100),
        PRIZE_ONE_MORE(0), FAIL(-1);

        static int jackpotInterval = 50;

        private int prizeValue;

        Prize(int value) {
            this.prizeValue = value;
        }

        int getPrizeValue() {
            return prizeValue;
        }
    }
}
