/*
 * Robolectric tests for the RAM optimizer, the junk cleaner and the device settings screens. The
 * gauges are read as integers from their content descriptions. Each waiting step is a
 * `ProgressDialog` whose message names the work being done. Time is moved forward with `idle`, and
 * across `AppRun.reboot()`, to check how the RAM gauge climbs back and the junk refills from
 * stored values. `tearDown` clears `Interstitial.loaded`, because several tests set it to see
 * whether a dialog button uses the interstitial.
 */
package com.evreno.mast;

import static com.evreno.mast.AppRun.click;
import static com.evreno.mast.AppRun.dialog;
import static com.evreno.mast.AppRun.dialogTitle;
import static com.evreno.mast.AppRun.idle;
import static com.evreno.mast.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The RAM optimizer, the junk cleaner and the device settings. */
@RunWith(RobolectricTestRunner.class)
public class OptimizeJunkSettingsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @After
    public void tearDown() {
        Interstitial.loaded = false;
    }

    /**
     * Parses the gauge's content description as an `int`; a description that is not a number
     * throws `NumberFormatException`.
     */
    private static int gauge(Activity screen, int id) {
        return Integer.parseInt(screen.findViewById(id).getContentDescription().toString());
    }

    /** Robolectric reports no RAM; a phone of 4096 MB. */
    private static Activity optimize() throws Exception {
        Activity optimize = AppRun.screen(R.string.activity_optimize);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // `4096L << 20` is 4096 × 1,048,576 = 4,294,967,296 bytes; in `int` arithmetic the shift
        // would overflow to 0, so the long literal is needed.
        memory.totalMem = 4096L << 20;
        shadowOf((ActivityManager) optimize.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        return optimize;
    }

    private static void assertWaiting(Activity screen, int messageRes) {
        // The cast assumes the latest dialog is the wait dialog; any other dialog type fails with
        // `ClassCastException`.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals(screen.getString(messageRes), shadowOf(wait).getMessage().toString());
    }

    /**
     * Clicks a button of the latest dialog, then idles a second so the work it posts has run.
     */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle(Duration.ofSeconds(1));
    }

    private static void touch(SeekBar bar, int action, float share) {
        long t = SystemClock.uptimeMillis();
        // Maps `share` from 0 to 1 onto the track between the paddings: with width 300 and 16 px
        // padding on each side, 0.4 gives 16 + 0.4 × 268 = 123.2.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.getHeight() / 2f, 0));
        idle(Duration.ofMillis(100));
    }

    @Test
    public void boostFreesRamAndConfirms() throws Exception {
        Activity optimize = optimize();
        int before = gauge(optimize, R.id.progressbar_ram);
        // A fresh gauge starts between 75 and 88, and a boost brings it down to between 30 and 34.
        assertTrue(before >= 75 && before <= 88);

        click(optimize.findViewById(R.id.button_boost));
        assertWaiting(optimize, R.string.loader_cleaning);
        idle(Duration.ofSeconds(3));

        int after = gauge(optimize, R.id.progressbar_ram);
        assertTrue(after >= 30 && after <= 34);
        // Freed megabytes are the 4096 MB phone's share at the maximum minus its share now,
        // truncated: a maximum of 80 and a gauge of 32 give 3276.8 − 1310.72 = 1966.08, shown as
        // 1966.
        int freed = (int) (4096f * (prefs().getMaxRam() / 100f) - 4096f * (after / 100f));
        assertEquals(optimize.getString(R.string.title_free, freed), ((TextView) optimize.findViewById(R.id.text_free)).getText().toString());
        assertEquals(optimize.getString(R.string.msg_device_optimal), ShadowToast.getTextOfLatestToast());
        assertEquals(optimize.getString(R.string.alert_title_success), dialogTitle());
        Interstitial.loaded = true;
        press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(Interstitial.loaded);

        // A second boost ends with the positive button, which opens the main screen with
        // "open_earn" set.
        click(optimize.findViewById(R.id.button_boost));
        idle(Duration.ofSeconds(3));
        press(DialogInterface.BUTTON_POSITIVE);
        Intent earn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(optimize.getString(R.string.activity_main), earn.getAction());
        assertTrue(earn.getBooleanExtra("open_earn", false));
    }

    @Test
    public void clearReportsTheJunkCleanedAndEmptiesTheGauge() throws Exception {
        Activity junk = AppRun.screen(R.string.activity_junk);
        float max = prefs().getMaxJunk();
        // The maximum junk lies in [300, 500), and the gauge starts at 80% of it truncated: 400
        // gives 320.
        assertTrue(max >= 300 && max < 500);
        int before = gauge(junk, R.id.progressbar_junk);
        assertEquals((int) (max * 0.8), before);

        click(junk.findViewById(R.id.button_clear));
        assertWaiting(junk, R.string.loader_cleaning);
        idle(Duration.ofSeconds(3));

        assertEquals(junk.getString(R.string.alert_title_success), dialogTitle());
        // The success message reports the same amount the gauge showed before clearing.
        assertEquals(junk.getString(R.string.alert_junk_content, before), shadowOf(dialog()).getMessage().toString());
        assertEquals(0, gauge(junk, R.id.progressbar_junk));
    }

    @Test
    public void settingsShowTheDraggedValueAndKeepWhatIsApplied() throws Exception {
        Activity settings = AppRun.screen(R.string.activity_get_root);
        int[] bars = {R.id.seek_bar_cpu, R.id.seek_bar_gpu, R.id.seek_bar_memory_ram, R.id.seek_bar_battery};
        int[] texts = {R.id.text_sb_cpu_value, R.id.text_sb_gpu_value, R.id.text_sb_memory_ram_value, R.id.text_sb_battery_value};
        int[] popups = {R.id.layout_sb_cpu, R.id.layout_sb_gpu, R.id.layout_sb_memory_ram, R.id.layout_sb_battery};
        int[] values = new int[4];
        // Each bar is pressed at its start and dragged to 20%, 40%, 60% and 80% of its track.
        // While the drag lasts, its value text and popup must show.
        for (int i = 0; i < 4; i++) {
            SeekBar bar = settings.findViewById(bars[i]);
            touch(bar, MotionEvent.ACTION_DOWN, 0);
            touch(bar, MotionEvent.ACTION_MOVE, 0.2f * (i + 1));
            values[i] = bar.getProgress();
            assertTrue(values[i] > 0);
            assertEquals(String.valueOf(values[i]), ((TextView) settings.findViewById(texts[i])).getText().toString());
            assertEquals(View.VISIBLE, settings.findViewById(popups[i]).getVisibility());
            touch(bar, MotionEvent.ACTION_UP, 0.2f * (i + 1));
            idle(Duration.ofSeconds(1));
        }

        // Apply stores all four values at once, before the wait dialog's two seconds pass.
        click(settings.findViewById(R.id.button_apply));
        assertEquals(values[0], prefs().getSeekBarCpu());
        assertEquals(values[1], prefs().getSeekBarGpu());
        assertEquals(values[2], prefs().getSeekBarRam());
        assertEquals(values[3], prefs().getSeekBarBattery());
        assertWaiting(settings, R.string.loader_applying);
        idle(Duration.ofSeconds(2));
        assertEquals(settings.getString(R.string.alert_title_success), dialogTitle());
        Interstitial.loaded = true;
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(Interstitial.loaded);

        // Reopening with "hide_text" must restore the applied values, show the upper-cased
        // settings title and hide both congratulation lines.
        Activity plain = AppRun.launch(new Intent(settings.getString(R.string.activity_get_root)).putExtra("hide_text", true));
        for (int i = 0; i < 4; i++) {
            assertEquals(values[i], ((SeekBar) plain.findViewById(bars[i])).getProgress());
        }
        assertEquals(plain.getString(R.string.device_settings).toUpperCase(),
                ((TextView) plain.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.text_congratulation_title1).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.text_congratulation_title2).getVisibility());
    }

    @Test
    public void closingTheScreenDuringItsWaitEndsTheWaitAndShowsNothing() throws Exception {
        // Each row pairs a screen's action with the button that starts its wait.
        int[][] screens = {{R.string.activity_optimize, R.id.button_boost},
                {R.string.activity_junk, R.id.button_clear}, {R.string.activity_get_root, R.id.button_apply}};
        for (int[] screen : screens) {
            ActivityController<? extends Activity> controller = AppRun.start(new Intent(RuntimeEnvironment.getApplication().getString(screen[0])));
            click(controller.get().findViewById(screen[1]));
            Dialog wait = ShadowDialog.getLatestDialog();
            // Destroying the screen must dismiss its wait dialog, and after three seconds no later
            // dialog appears.
            controller.pause().stop().destroy();
            assertFalse(wait.isShowing());
            idle(Duration.ofSeconds(3));
            assertSame(wait, ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void theRamGaugeClimbsBackOverThreeHours() throws Exception {
        Activity optimize = AppRun.screen(R.string.activity_optimize);
        click(optimize.findViewById(R.id.button_boost));
        idle(Duration.ofSeconds(3));
        int boosted = gauge(optimize, R.id.progressbar_ram);
        float target = prefs().getMaxRam();
        // Right after a boost, the gauge equals the stored minimum RAM truncated to an `int`.
        assertEquals(boosted, (int) prefs().getMinRam());

        idle(Duration.ofHours(1));
        AppRun.reboot();
        int climbing = gauge(AppRun.screen(R.string.activity_optimize), R.id.progressbar_ram);
        // One hour of three means one third of the climb: a boosted 32 and a target of 81 give 32
        // + 49 / 3 ≈ 48.3, and any reading within 1 of that passes.
        assertEquals(boosted + (target - boosted) / 3, climbing, 1);

        idle(Duration.ofHours(2));
        int fresh = gauge(AppRun.screen(R.string.activity_optimize), R.id.progressbar_ram);
        // After three hours in all, the gauge is back in its fresh 75–88 range.
        assertTrue(fresh >= 75 && fresh <= 88);
    }

    @Test
    public void theJunkRefillsOverFourHoursAndNothingToCleanSaysSo() throws Exception {
        Activity junk = AppRun.screen(R.string.activity_junk);
        float max = prefs().getMaxJunk();
        click(junk.findViewById(R.id.button_clear));
        idle(Duration.ofSeconds(3));

        Activity again = AppRun.screen(R.string.activity_junk);
        assertEquals(0, gauge(again, R.id.progressbar_junk));
        click(again.findViewById(R.id.button_clear));
        idle(Duration.ofSeconds(3));
        // Clearing an already empty gauge shows the nothing-to-clean toast instead of a result.
        assertEquals("It's nothing to clean :) Your device is clear.", ShadowToast.getTextOfLatestToast());

        idle(Duration.ofHours(2));
        AppRun.reboot();
        // Two of four hours refills half: a maximum of 400 gives 400 × 0.8 / 2 = 160, within 1;
        // after four hours the gauge is back to the full 320, and the maximum itself is unchanged.
        assertEquals((int) (max * 0.8 / 2), gauge(AppRun.screen(R.string.activity_junk), R.id.progressbar_junk), 1);
        idle(Duration.ofHours(2));
        assertEquals((int) (max * 0.8), gauge(AppRun.screen(R.string.activity_junk), R.id.progressbar_junk));
        assertEquals(max, prefs().getMaxJunk(), 0);
    }
}
