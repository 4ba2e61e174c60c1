/*
 * Plays the money box and slots screens in real-time steps while Choreographer frames are paused.
 * The slots' Random is swapped by reflection so every spin's outcome is fixed. Results are read
 * from the hearts, the dialogs, the stored prefs and the next scheduled AlarmManager entry. A
 * wait's length is the alarm's since-boot trigger time minus the start time the screen stored, and
 * waitOut idles to just before that end and then past it. tearDown undoes the frame pause and the
 * static video-loaded flag, which would otherwise persist into later tests.
 */
package com.evreno.mast;

import static com.evreno.mast.AppRun.click;
import static com.evreno.mast.AppRun.dialog;
import static com.evreno.mast.AppRun.dialogTitle;
import static com.evreno.mast.AppRun.idle;
import static com.evreno.mast.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.appnext.ads.fullscreen.FullScreenVideo;
import com.evreno.mast.activity.MainActivity;
import com.evreno.mast.activity.SlotsActivity2;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.notification.NotificationPigReceiver;
import com.evreno.mast.core.notification.NotificationSlotsReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;

/** The money box and the slots, opened through their actions. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        // The flag is static, so a loaded video would still be there for the next test.
        FullScreenVideo.loaded = false;
    }

    /** With frames paused, the clock moves in 10 ms steps and animations last their time. */
    private static void run(long ms) {
        // Stepping 10 ms at a time lets every frame and posted callback run at its own moment. A
        // length that is not a multiple of 10 rounds up, so 15 gives two steps.
        for (long t = 0; t < ms; t += 10) {
            idle(Duration.ofMillis(10));
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int fullHearts(Activity screen) {
        int full = 0;
        for (int id : new int[]{R.id.image_life1, R.id.image_life2, R.id.image_life3}) {
            ImageView heart = screen.findViewById(id);
            // A heart counts as full only when its drawable was created from ic_like_full.
            full += shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_like_full ? 1 : 0;
        }
        return full;
    }

    /** Presses the latest dialog's positive button. */
    private static void press() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Twenty milliseconds let the dismissal and the button's posted follow-up run.
        run(20);
    }

    /** One money-box round with no taps; the result dialog's button is pressed. */
    private static void playRound(Activity box) {
        click(box.findViewById(R.id.button_start));
        // Twelve seconds cover the countdown and the tapping phase, so the result dialog is up;
        // the extra 4 s let the screen settle after it closes.
        run(12_000);
        press();
        run(4000);
    }

    /** The slots' random picks: a win from the pool at that index, or a fail for -1. */
    private static void rig(Activity slots, final int pool) throws ReflectiveOperationException {
        // The screen's private field is replaced by name, so renaming the field in the screen
        // breaks every rigged test.
        Field random = slots.getClass().getDeclaredField("random");
        random.setAccessible(true);
        random.set(slots, new Random() {
            @Override
            public int nextInt(int bound) {
                // nextInt(7) answers 2 for pool -1 and 0 otherwise, nextInt(4) answers the pool,
                // and any other bound gets 0. So pool 2 yields 0 then 2, and pool -1 yields 2 then
                // -1.
                return bound == 7 ? (pool < 0 ? 2 : 0) : bound == 4 ? pool : 0;
            }
        });
    }

    private static void spin(Activity slots) {
        click(slots.findViewById(R.id.button_spin));
        // Eight seconds cover the whole reel animation and bring up the result dialog.
        run(8000);
    }

    /** The time of the alarm set for the given receiver. */
    private static long alarmFor(Activity screen, Class<?> receiver) {
        // Only the earliest alarm is examined, so an unrelated alarm due sooner would fail the
        // receiver check.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(receiver.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The trigger time is on the since-boot clock, because setAlarm uses
        // ELAPSED_REALTIME_WAKEUP.
        return alarm.triggerAtTime;
    }

    /** Moves to 1:02:05 before the wait's end, checks the text, then passes the end. */
    private static void waitOut(Activity screen, long end) {
        // 3 725 s is 1 h 2 min 5 s. Idling to that point before the end makes the countdown read
        // 1:02:05, and idling the same amount again carries the clock past the end.
        idle(Duration.ofMillis(end - SystemClock.elapsedRealtime() - 3725_000));
        assertEquals("1:02:05", text(screen, R.id.text_time_left));
        idle(Duration.ofSeconds(3725));
    }

    private static String earned() {
        return ((TextView) dialog().findViewById(R.id.text_coins_earned)).getText().toString();
    }

    private static boolean opensEarnTab() throws Exception {
        Activity main = AppRun.next();
        // Pager page 1 is the earn tab that the games return to.
        return main instanceof MainActivity && ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem() == 1;
    }

    @Test
    public void moneyBoxRoundPaysOneCoinATap() throws Exception {
        Activity box = AppRun.screen(R.string.activity_money_box);
        assertEquals(3, fullHearts(box));
        TextView tap = box.findViewById(R.id.button_start_taping);

        click(box.findViewById(R.id.button_start));
        String seen = "";
        // 460 steps of 10 ms is 4.6 s. Each text the tap button shows is appended once, building
        // the countdown sequence.
        for (int step = 0; step < 460; step++) {
            run(10);
            seen += seen.endsWith(tap.getText().toString()) ? "" : tap.getText();
        }
        // The optional ..0 accepts a countdown that either shows 0 or skips it before the tap
        // prompt.
        assertTrue(seen, seen.matches(".*\\.\\.3\\.\\.2\\.\\.1(\\.\\.0)?" + box.getString(R.string.action_tap)));
        assertEquals(View.GONE, box.findViewById(R.id.button_start).getVisibility());
        assertEquals(View.VISIBLE, tap.getVisibility());
        // Starting a round has already used one of the three lives.
        assertEquals(2, fullHearts(box));
        for (int i = 0; i < 3; i++) {
            click(tap);
            run(500);
        }
        // Three taps half a second apart read x3, and 6 more seconds end the round, which pays 3
        // coins, one per tap.
        assertEquals("x3", text(box, R.id.text_pressed_times));
        run(6000);
        assertEquals(box.getString(R.string.title_money_box_results), dialogTitle());
        assertEquals("3", earned());

        press();
        assertEquals(3, prefs().getCoinsAmount());
        // Pressing the result button credits the coins and resets the tap counter to x0.
        assertEquals("x0", text(box, R.id.text_pressed_times));
    }

    @Test
    public void moneyBoxLivesRunOutIntoAFiveHourWait() throws Exception {
        Activity box = AppRun.screen(R.string.activity_money_box);
        View start = box.findViewById(R.id.button_start);
        for (int round = 1; round <= 3; round++) {
            playRound(box);
            // Each round costs a heart, so 3 - round remain after it.
            assertEquals(3 - round, fullHearts(box));
        }
        long end = alarmFor(box, NotificationPigReceiver.class);
        // The wait runs five hours from the stored pig start, 5 × 3 600 000 ms.
        assertEquals(5 * 3600_000L, end - prefs().getPigStartTime());
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, box.findViewById(R.id.table_wheel_time).getVisibility());
        assertEquals(box.getString(R.string.title_watch_video), dialogTitle());
        // The boost attempt is used up while the wait runs and comes back once it ends.
        assertFalse(prefs().getPigBoostAttempt());
        press(); // no network has a video: the requested life is taken back
        assertEquals(box.getString(R.string.msg_no_available_tasks), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getMbBoostReward() || prefs().getRouletteReward());

        // Once the wait is over, lives refill to 3, the start button returns and the timer table
        // hides.
        waitOut(box, end);
        assertEquals(3, fullHearts(box));
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, box.findViewById(R.id.table_wheel_time).getVisibility());
        assertTrue(prefs().getPigBoostAttempt());

        // Backing out of the box leads, after a second, to the main screen on the earn tab.
        box.onBackPressed();
        run(1000);
        assertTrue(opensEarnTab());
    }

    @Test
    public void theWaitsKeepTheirTimeThroughAReboot() throws Exception {
        // Zero pig and slots time start both waits when the screens open. The reboot after an hour
        // restarts the since-boot clock. The reopened screens must still show 5 h and 8 h minus 1
        // h 0 min 1 s, that is 3:59:59 and 6:59:59.
        prefs().setPigTime(0);
        prefs().setSlotsTime(0);
        AppRun.screen(R.string.activity_money_box);
        AppRun.screen(R.string.activity_slots);
        idle(Duration.ofHours(1));
        AppRun.reboot();
        Activity box = AppRun.screen(R.string.activity_money_box);
        Activity slots = AppRun.screen(R.string.activity_slots);
        idle(Duration.ofSeconds(1));
        assertEquals("3:59:59", text(box, R.id.text_time_left));
        assertEquals("6:59:59", text(slots, R.id.text_time_left));
    }

    @Test
    public void theGameFormOfTheSlotsPlaysItsSpinsThenWaitsWithTheVideoOffer() throws Exception {
        // Built directly from its class rather than through an intent, then given one spin so a
        // single rigged fail starts the wait.
        Activity slots = Robolectric.buildActivity(SlotsActivity2.class).setup().get();
        assertEquals(3, fullHearts(slots));
        assertEquals(View.GONE, slots.findViewById(R.id.table_wheel_time).getVisibility());
        prefs().setSlotsTime(1);
        rig(slots, -1);
        spin(slots);
        press();
        assertEquals(slots.getString(R.string.title_watch_video), dialogTitle());
        waitOut(slots, alarmFor(slots, NotificationSlotsReceiver.class));
        assertEquals(3, fullHearts(slots));
    }

    @Test
    public void slotsSpinPaysItsPrize() throws Exception {
        Activity slots = AppRun.screen(R.string.activity_slots);
        assertEquals(3, fullHearts(slots));
        // Pool 2 wins 20 coins, and all three reels stop on child 2.
        rig(slots, 2);

        spin(slots);

        assertEquals(slots.getString(R.string.title_slots_results), dialogTitle());
        assertEquals("20", earned());
        for (int id : new int[]{R.id.view_flipper, R.id.view_flipper1, R.id.view_flipper2}) {
            assertEquals(2, ((ViewFlipper) slots.findViewById(id)).getDisplayedChild()); // symbol 8
        }
        press();
        assertEquals(20, prefs().getCoinsAmount());
        // The spin also costs a heart, 3 → 2.
        assertEquals(2, fullHearts(slots));
    }

    @Test
    public void slotsPrizesAndTheJackpotRule() throws Exception {
        Activity slots = AppRun.screen(R.string.activity_slots);
        int coins = 0;
        // Pools 0, 1 and 2 pay 5, 10 and 20, a running total of 35. Spins are reset to 3 before
        // each, so they never run out.
        for (int pool = 0; pool < 3; pool++) {
            prefs().setSlotsTime(3);
            rig(slots, pool);
            spin(slots);
            press();
            coins += new int[]{5, 10, 20}[pool];
            assertEquals(coins, prefs().getCoinsAmount());
        }

        // Pool 3 gives back a spin instead of coins, so the count stays at 2 and a toast, not a
        // result dialog, reports it.
        rig(slots, 3);
        spin(slots);
        assertEquals(2, prefs().getSlotsTime());
        assertEquals(slots.getString(R.string.msg_earned_one_spin), ShadowToast.getTextOfLatestToast());

        // A fail shows the oops dialog, takes a spin (2 → 1) and leaves the coins at 35.
        rig(slots, -1);
        spin(slots);
        assertEquals(slots.getString(R.string.alert_oops_title), dialogTitle());
        press();
        assertEquals(1, prefs().getSlotsTime());
        assertEquals(coins, prefs().getCoinsAmount());

        // With the stored slot count written as 50, the next spin pays 100 although the reels are
        // still rigged to fail.
        slots.getSharedPreferences((String) null, 0).edit().putInt(PrefsStore.slotsCountKey, 50).apply();
        spin(slots);
        assertEquals("100", earned());
    }

    @Test
    public void slotsSpinsRunOutIntoAnEightHourWait() throws Exception {
        Activity slots = AppRun.screen(R.string.activity_slots);
        rig(slots, -1);
        // Three rigged fails take the hearts to 2, then 1, then 0.
        for (int left = 2; left >= 0; left--) {
            spin(slots);
            press();
            assertEquals(left, fullHearts(slots));
        }
        long end = alarmFor(slots, NotificationSlotsReceiver.class);
        // The wait runs eight hours from the stored start time, 8 × 3 600 000 ms.
        assertEquals(8 * 3600_000L, end - prefs().getStartTime());
        assertEquals(View.VISIBLE, slots.findViewById(R.id.table_wheel_time).getVisibility());
        assertEquals(slots.getString(R.string.title_watch_video), dialogTitle());
        assertFalse(prefs().getSlotsAttempt());
        FullScreenVideo.loaded = true;
        press(); // the video shows, and the free spin stays requested for its reward
        assertFalse(FullScreenVideo.loaded);
        assertTrue(prefs().getSlotsBoostReward() && prefs().getRouletteReward());

        waitOut(slots, end);
        assertEquals(3, fullHearts(slots));
        // After refilling, the information table shows again in place of the timer, and the
        // attempt is restored.
        assertEquals(View.VISIBLE, slots.findViewById(R.id.table_information).getVisibility());
        assertEquals(View.GONE, slots.findViewById(R.id.table_wheel_time).getVisibility());
        assertTrue(prefs().getSlotsAttempt());

        // With zero spins left after the wait, spinning brings up the sorry dialog, and its button
        // returns to the earn tab.
        prefs().setSlotsTime(0);
        click(slots.findViewById(R.id.button_spin));
        assertEquals(slots.getString(R.string.alert_sorry_title), dialogTitle());
        press();
        run(1000);
        assertTrue(opensEarnTab());
    }
}
