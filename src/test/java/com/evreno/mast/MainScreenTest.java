/*
 * Robolectric tests open the main screen, press its views, drawer items and dialog buttons, and
 * check coins from `prefs()`, dialog titles and the activities started next. Every test first
 * calls `AppRun.reset()`. The `main()` helper idles a second after opening, so startup work such
 * as the gift dialog, the invite code and the alarm has run before any assertion. Calling `main()`
 * a second time opens a new main screen against the same preferences, which is how the once-only
 * rules for the gift, the invite code and the alarm are checked. Root tests rely on the 10000-coin
 * price and watch the waiting dialog both with and without the screen being closed.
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
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evreno.mast.activity.GetRootActivity;
import com.evreno.mast.activity.JunkActivity;
import com.evreno.mast.activity.MoneyBoxActivity;
import com.evreno.mast.activity.OptimizeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen, its drawer and getting root. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    /**
     * Idles one second after opening so delayed startup work finishes; each call creates a new
     * screen but shares the stored preferences.
     */
    private static Activity main() throws Exception {
        Activity main = AppRun.screen(R.string.activity_main);
        idle(Duration.ofSeconds(1));
        return main;
    }

    private static String coinsShown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_coins_count)).getText().toString();
    }

    /**
     * Builds a drag from 10 px inside the right edge towards the left, in 50 px steps 10 ms apart,
     * all sharing one down time. With a width of 480, the down is at 470, the moves run 470, 420,
     * …, 20, and the up lands at 10. The final idle lets any page scroll settle.
     */
    private static void swipeLeft(ViewPager pager) {
        long time = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int x = pager.getWidth() - 10; x > 10; x -= 50) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 10, y, 0));
        idle(Duration.ofSeconds(1));
    }

    /**
     * Runs the drawer item's action straight through the menu without opening the drawer, then
     * idles with zero time so posted work runs.
     */
    private static void select(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle(Duration.ZERO);
    }

    @Test
    public void twoTabsThatDoNotSwipeTheCoinCountAndFreeCoinsSelectsGetCoins() throws Exception {
        Activity main = main();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);

        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.title_get_coins), pager.getAdapter().getPageTitle(1));
        // The pager stays on page 0 after a full left swipe, so swiping between the tabs is turned
        // off, yet the toolbar button still moves to page 1.
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(String.valueOf(prefs().getCoinsAmount()), coinsShown(main));

        click(main.findViewById(R.id.toolbar_button_get_free_coins));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void theFirstOpenOfADayGivesTheGiftOnceAndTheNotificationFiftyMore() throws Exception {
        Activity main = main();
        // The first open of a day gives the 20-coin gift, and its positive button switches the
        // pager to the get-coins tab at index 1.
        assertEquals(20, prefs().getCoinsAmount());
        assertEquals(main.getString(R.string.alert_welcome_gift_title), dialogTitle());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        // A second open on the same day leaves the coins at 20.
        main();
        assertEquals(20, prefs().getCoinsAmount());

        // `recreate()` runs creation again with the same intent carrying the "notification" extra;
        // 70 rather than 120 shows the 50-coin bonus is paid once.
        AppRun.start(new Intent(main.getString(R.string.activity_main)).putExtra("notification", true)).recreate();
        assertEquals(70, prefs().getCoinsAmount());
    }

    @Test
    public void theFirstRunMakesTheInviteCodeAndSchedulesTheDailyNotificationOnce() throws Exception {
        main();
        String code = prefs().getInviteCode();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The first run stores a nine-character invite code and schedules exactly one alarm;
        // reopening keeps the same code and adds no second alarm.
        assertEquals(9, code.length());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        main();
        assertEquals(code, prefs().getInviteCode());
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void theDrawerOpensItsScreensAndRateUs() throws Exception {
        Activity main = main();
        select(main, R.id.nav_optimize);
        assertTrue(AppRun.next() instanceof OptimizeActivity);
        select(main, R.id.nav_junk);
        assertTrue(AppRun.next() instanceof JunkActivity);

        select(main, R.id.nav_rate_us);
        // Rate-us both shows a toast and starts a VIEW intent for the store URL.
        assertEquals(main.getString(R.string.msg_rate_us), ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(main.getString(R.string.google_play_app_url), store.getDataString());

        select(main, R.id.nav_moneybox);
        assertTrue(AppRun.next() instanceof MoneyBoxActivity);
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksToQuitAndYesCloses() throws Exception {
        Activity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation so it is fully open before Back is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        idle(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the closing slide
        idle(Duration.ZERO);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        // With the drawer closed, Back raises the quit dialog instead; in that dialog the negative
        // button is the one that finishes the screen.
        main.onBackPressed();
        idle(Duration.ZERO);
        assertEquals(main.getString(R.string.quit_title), dialogTitle());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rootFromTheDrawerNeedsTenThousandCoinsThenChargesOnce() throws Exception {
        Activity main = main();
        select(main, R.id.nav_get_root);
        // Starting from the 20-coin gift, root is refused with the error alert.
        assertEquals(main.getString(R.string.alert_error_title), dialogTitle());

        prefs().setCoinsAmount(10000);
        // With 10000 coins a waiting dialog shows, and after five seconds the root state is saved
        // and the congratulation appears.
        select(main, R.id.nav_get_root);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(Duration.ofSeconds(5));
        assertTrue(prefs().getRootState());
        assertEquals(main.getString(R.string.title_congratulation), dialogTitle());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        // The balance is checked only after the positive button, so 10000 down to 0 means the
        // price is the whole 10000.
        assertEquals(0, prefs().getCoinsAmount());
        assertTrue(AppRun.next() instanceof GetRootActivity);

        // Once rooted, the same item opens the settings with "hide_text" set and charges nothing
        // more.
        select(main, R.id.nav_get_root);
        Activity settings = AppRun.next();
        assertTrue(settings.getIntent().getBooleanExtra("hide_text", false));
        assertEquals(0, prefs().getCoinsAmount());
    }

    @Test
    public void closingMainDuringTheRootingWaitRootsNothing() throws Exception {
        prefs().setCoinsAmount(10000);
        // Round 0 starts rooting from the system-tab button and round 1 from the drawer;
        // preferences carry over, so both rounds begin with 10000 coins and no root.
        for (int way = 0; way < 2; way++) {
            ActivityController<? extends Activity> main = AppRun.start(new Intent(RuntimeEnvironment.getApplication().getString(R.string.activity_main)));
            if (way == 0) {
                click(main.get().findViewById(R.id.button_get_root));
            } else {
                select(main.get(), R.id.nav_get_root);
            }
            Dialog wait = ShadowDialog.getLatestDialog();
            // Destroying the screen must dismiss the waiting dialog, and after the five-second
            // wait no later dialog appears and root stays off.
            main.pause().stop().destroy();
            assertFalse(wait.isShowing());
            idle(Duration.ofSeconds(5));
            assertSame(wait, ShadowDialog.getLatestDialog());
            assertFalse(prefs().getRootState());
        }
    }

    @Test
    public void rootFromTheSystemTabChargesOnceAndTheTabThenShowsRootEnabled() throws Exception {
        // The first open of the day adds the 20-coin gift, leaving 9979 + 20 = 9999, one short of
        // 10000, so the button shows the error alert.
        prefs().setCoinsAmount(9979);
        Activity main = main();
        click(main.findViewById(R.id.button_get_root));
        assertEquals(main.getString(R.string.alert_error_title), dialogTitle());

        prefs().setCoinsAmount(10000);
        click(main.findViewById(R.id.button_get_root));
        idle(Duration.ofSeconds(5));
        assertEquals(main.getString(R.string.title_congratulation), dialogTitle());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals(0, prefs().getCoinsAmount());
        assertTrue(AppRun.next() instanceof GetRootActivity);

        // A fresh main screen shows the root-enabled title, and its button goes straight to the
        // settings with no charge.
        main = main();
        assertEquals(main.getString(R.string.title_root_enabled), ((TextView) main.findViewById(R.id.text_root_state)).getText().toString());
        click(main.findViewById(R.id.button_get_root));
        assertTrue(AppRun.next().getIntent().getBooleanExtra("hide_text", false));
        assertEquals(0, prefs().getCoinsAmount());
    }
}
