/*
 * Opens the main screen by its resolved action and feeds rewards in by calling the listeners that
 * the ad SDK classes expose as static fields. Coins are then checked both in PrefsStore and in the
 * on-screen counter. Each test starts from AppRun.reset with a last-gift date already set.
 * tearDown clears the static Vungle and Tapjoy state because it outlives a test. Almost every
 * interaction is followed by idling the main looper, since the screens post their work rather than
 * doing it inline.
 */
package com.evreno.mast;

import static com.evreno.mast.AppRun.click;
import static com.evreno.mast.AppRun.dialog;
import static com.evreno.mast.AppRun.dialogTitle;
import static com.evreno.mast.AppRun.idle;
import static com.evreno.mast.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyReward;
import com.appnext.ads.fullscreen.FullScreenVideo;
import com.evreno.mast.activity.InviteFriendsActivity;
import com.evreno.mast.activity.MoneyBoxActivity;
import com.evreno.mast.activity.SlotsActivity;
import com.my.offers.sdk.Models.BMReward;
import com.my.offers.sdk.MyOffersManager;
import com.tapjoy.Tapjoy;
import com.vungle.publisher.VunglePub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The System tab, the Get coins tab and the rewards the ad networks give. */
@RunWith(RobolectricTestRunner.class)
public class EarnCoinsTest {

    /**
     * A shared instance: tests set adPlayable to offer a video and read it back, false after a
     * press, as proof that one was played.
     */
    private final VunglePub vungle = VunglePub.getInstance();

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        prefs().setLastGiftDate(99999999L); // no welcome gift today
    }

    @After
    public void tearDown() {
        // Static fields outlive the test, so a playable ad or a leftover balance would otherwise
        // carry into the next test.
        vungle.adPlayable = false;
        Tapjoy.balance = 0;
    }

    private static Activity main() throws Exception {
        Activity main = AppRun.screen(R.string.activity_main);
        // A second of looper time lets the screen's posted start-up work finish before anything is
        // asserted.
        idle(Duration.ofSeconds(1));
        return main;
    }

    private static String coinsText(Activity main) {
        return ((TextView) main.findViewById(R.id.text_coins_count)).getText().toString();
    }

    private static void offerWallReward(int amount) {
        // Calls the offer-wall listener directly with a single coins reward, as its SDK would
        // after a completed offer.
        MyOffersManager.rewardListener.onRewarded(Arrays.asList(new BMReward(amount, "coins", "offer")));
        idle(Duration.ofSeconds(1));
    }

    private static void press(int button) {
        // Acts on the most recent dialog only; the second of idling lets the button's posted work
        // and any credit finish.
        AppRun.dialog().getButton(button).performClick();
        idle(Duration.ofSeconds(1));
    }

    @Test
    public void getInfoShowsTheDeviceAndKeepsItShown() throws Exception {
        Activity main = main();
        View brand = main.findViewById(R.id.text_brand);
        assertFalse(brand.isShown());

        // The button reveals the manufacturer, model and release fields and then hides itself.
        click(main.findViewById(R.id.button_get_info));

        assertTrue(brand.isShown());
        assertEquals(Build.MANUFACTURER, ((TextView) brand).getText().toString());
        assertEquals(Build.MODEL, ((TextView) main.findViewById(R.id.text_model)).getText().toString());
        assertEquals(Build.VERSION.RELEASE, ((TextView) main.findViewById(R.id.text_android_version)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.button_get_info).getVisibility());

        // A fresh main screen still shows the details, so the revealed state outlives the first
        // screen's views.
        Activity again = main();
        assertTrue(again.findViewById(R.id.text_android_version).isShown());
        assertEquals(View.GONE, again.findViewById(R.id.button_get_info).getVisibility());
    }

    @Test
    public void offerButtonsAskTheirNetworkAndSayWhenItHasNothing() throws Exception {
        Activity main = main();
        click(main.findViewById(R.id.button_quick_offers));
        // Quick offers answers with the msg_double_reminder toast rather than the no-tasks one.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.msg_double_reminder)));

        // With no network offering content, each of these three buttons falls back to the no-tasks
        // toast.
        for (int button : new int[]{R.id.button_pro_tasks, R.id.button_daily_offers, R.id.button_watch_video}) {
            ShadowToast.reset();
            click(main.findViewById(button));
            assertEquals(main.getString(R.string.msg_no_available_tasks), ShadowToast.getTextOfLatestToast());
        }

        vungle.adPlayable = true;
        ShadowToast.reset();
        // Once a Vungle video is playable, watch-video plays it, which clears the flag, and shows
        // no toast at all.
        click(main.findViewById(R.id.button_watch_video));
        assertFalse(vungle.adPlayable);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkOnlyInviteFriendsOpens() throws Exception {
        Activity main = main();
        // A null active network is what isNetworkAvailable reports as offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int button : new int[]{R.id.button_quick_offers, R.id.button_pro_tasks, R.id.button_daily_offers,
                R.id.button_watch_video, R.id.button_mortal_pig, R.id.button_slots}) {
            // Clearing the dialogs first makes dialogTitle read this button's dialog, not the
            // previous one's.
            ShadowAlertDialog.reset();
            click(main.findViewById(button));
            idle(Duration.ofSeconds(1));
            assertEquals(main.getString(R.string.alert_no_internet_connection_title), dialogTitle());
            // A null from next() proves the button asked for no new screen.
            assertNull(AppRun.next());
        }

        click(main.findViewById(R.id.button_invite_friends));
        assertTrue(AppRun.next() instanceof InviteFriendsActivity);
    }

    @Test
    public void moneyBoxAndSlotsOpenAfterThePress() throws Exception {
        click(main().findViewById(R.id.button_mortal_pig));
        idle(Duration.ofSeconds(1));
        assertTrue(AppRun.next() instanceof MoneyBoxActivity);

        Activity main = main();
        // Clicking without idling and then finding no request shows the slots screen is asked for
        // only after a delay; the main screen finishes as it goes.
        main.findViewById(R.id.button_slots).performClick();
        assertNull(AppRun.next());
        idle(Duration.ofSeconds(1));
        assertTrue(AppRun.next() instanceof SlotsActivity);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRewardAddsItsCoinsAndATapjoyBalanceIsGrantedOnResume() throws Exception {
        Activity main = main();
        // A rewarded AdColony callback of 30 coins is credited to both the stored count and the
        // counter text.
        AdColony.rewardListener.onReward(new AdColonyReward(30, "coins", true));
        idle(Duration.ofSeconds(1));
        assertEquals(30, prefs().getCoinsAmount());
        assertEquals("30", coinsText(main));

        // Reopening main collects a Tapjoy balance of 40 on resume: 30 + 40 = 70, and the balance
        // is spent back to 0.
        Tapjoy.balance = 40;
        main = main();
        assertEquals(70, prefs().getCoinsAmount());
        assertEquals("70", coinsText(main));
        assertEquals(0, Tapjoy.balance);
    }

    @Test
    public void aFinishedVideoGrantsTheRequestedSpin() throws Exception {
        // Slots time 0 means no spins left. With the roulette reward requested, the video's end
        // grants exactly one spin and clears the request.
        prefs().setSlotsTime(0);
        Activity slots = AppRun.screen(R.string.activity_slots);
        prefs().setRouletteReward(true);

        FullScreenVideo.onVideoEnded.videoEnded();

        assertEquals(1, prefs().getSlotsTime());
        assertFalse(prefs().getRouletteReward());
        assertEquals(slots.getString(R.string.msg_earned_one_spin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offerWallRewardsUnder250OfferToDoubleAndCancelCreditsOnce() throws Exception {
        Activity main = main();
        // At 250 the reward is credited at once with no dialog. 100, being under 250, first asks
        // to double and credits nothing until answered.
        offerWallReward(250);
        assertEquals(250, prefs().getCoinsAmount());
        assertNull(dialog());

        offerWallReward(100);
        assertEquals(main.getString(R.string.alert_lets_double), dialogTitle());
        assertEquals(250, prefs().getCoinsAmount());
        // The neutral button declines the offer: 250 + 100 = 350 is credited once, and the double
        // flag ends off.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(350, prefs().getCoinsAmount());
        assertEquals("350", coinsText(main));
        assertFalse(prefs().isDouble());
    }

    @Test
    public void x2PlaysAVideoAndTheNextRewardCreditsTwiceThePendingAmount() throws Exception {
        main();
        vungle.adPlayable = true;
        offerWallReward(100);
        // The positive button plays the Vungle video, and nothing is credited until it ends; then
        // the pending 100 becomes 200.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(vungle.adPlayable);
        assertEquals(0, prefs().getCoinsAmount());
        vungle.eventListener.onAdEnd(true, false);
        assertEquals(200, prefs().getCoinsAmount());
        assertFalse(prefs().isDouble());

        boolean[] shown = new boolean[1];
        // With an AdColony interstitial loaded, the next positive press shows it in place of the
        // playable Vungle video. Its reward of 5 is ignored in favour of twice the pending 50, so
        // 200 + 100 = 300.
        AdColony.interstitialListener.onRequestFilled(new AdColonyInterstitial() {
            @Override
            public boolean show() {
                shown[0] = true;
                return true;
            }
        });
        vungle.adPlayable = true;
        offerWallReward(50);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown[0]);
        assertTrue(vungle.adPlayable);
        AdColony.rewardListener.onReward(new AdColonyReward(5, "coins", true));
        assertEquals(300, prefs().getCoinsAmount());
    }

    @Test
    public void aRequestedSpinOrLifeIsGrantedInsteadOfCoinsAndZeroChangesNothing() throws Exception {
        Activity main = main();
        prefs().setSlotsBoostReward(true);
        // A pending slots boost turns the Vungle reward into a spin rather than coins; the slots
        // count reads 4 and the request is cleared.
        vungle.eventListener.onAdEnd(true, false);
        assertEquals(4, prefs().getSlotsTime());
        assertFalse(prefs().getSlotsBoostReward());
        assertEquals(main.getString(R.string.msg_earned_one_spin), ShadowToast.getTextOfLatestToast());

        prefs().setMbBoostReward(true);
        // A pending money-box boost likewise takes the 300-coin offer-wall reward as a life, pig
        // time 4, and credits no coins.
        offerWallReward(300);
        assertEquals(4, prefs().getPigTime());
        assertFalse(prefs().getMbBoostReward());
        assertEquals(0, prefs().getCoinsAmount());

        prefs().setSlotsBoostReward(true);
        // Zero-amount rewards from either network open no dialog, credit nothing and leave the
        // pending slots boost in place.
        offerWallReward(0);
        AdColony.rewardListener.onReward(new AdColonyReward(0, "coins", true));
        assertNull(dialog());
        assertTrue(prefs().getSlotsBoostReward());
        assertEquals(0, prefs().getCoinsAmount());
    }
}
