/*
 * Tests that fired alarms post notifications whose taps open the matching screens, and that the
 * sponsored-app dialog and the ad banners behave on those screens. The ad classes are driven
 * through public static and instance fields that the tests both set and read:
 * `AppnextAPI.adListener`, `Interstitial.loaded`, and `AdView`'s `request`, `paused` and
 * `destroyed`. Because the static fields outlive a test, `setUp` clears both of them and
 * `tearDown` clears `loaded` again. A sponsored ad is fed in by calling the listener the main
 * screen registered. Notifications are followed by firing the next scheduled alarm, looking the
 * posted notification up by id and launching its saved content intent.
 */
package com.evreno.mast;

import static com.evreno.mast.AppRun.click;
import static com.evreno.mast.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.core.AppnextAd;
import com.evreno.mast.activity.MainActivity;
import com.evreno.mast.activity.MoneyBoxActivity;
import com.evreno.mast.activity.SlotsActivity;
import com.evreno.mast.core.notification.NotificationPigReceiver;
import com.evreno.mast.core.notification.NotificationSlotsReceiver;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** Notifications bring the user back to their screens; ads on the screens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAdsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        // A null listener lets a test tell whether the main screen asked for sponsored ads at all.
        AppnextAPI.adListener = null;
        Interstitial.loaded = false;
    }

    @After
    public void tearDown() {
        Interstitial.loaded = false;
    }

    /** Fires the next alarm as the system would and taps the notification it posts. */
    private Activity fireAndTap(int notificationId) throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Fires the earliest scheduled alarm, then idles so the receiver can post its notification
        // before it is looked up by id.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppRun.idle(Duration.ZERO);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(notificationId);
        // Launches the intent saved in the notification's content `PendingIntent`, which is what a
        // tap would start.
        return AppRun.launch(shadowOf(notification.contentIntent).getSavedIntent());
    }

    @Test
    public void theDailyNotificationSetOnTheFirstRunOpensMainWithFiftyCoins() throws Exception {
        AppRun.screen(R.string.activity_main);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // The first run's alarm repeats once a day, and notification id 0 belongs to it.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        int coins = prefs().getCoinsAmount();

        Activity main = fireAndTap(0);

        assertTrue(main instanceof MainActivity);
        assertEquals(coins + 50, prefs().getCoinsAmount());
    }

    @Test
    public void theSlotsAndMoneyBoxNotificationsOpenTheirGamesAfterTheirWait() throws Exception {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long now = SystemClock.elapsedRealtime();
        NotificationSlotsReceiver.schedule(app, 1000);
        // Both schedulers time their alarms from `elapsedRealtime`, so a 1000 ms delay triggers at
        // now + 1000; notification ids 1 and 2 belong to slots and the money box.
        assertEquals(now + 1000, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
        assertTrue(fireAndTap(1) instanceof SlotsActivity);

        now = SystemClock.elapsedRealtime();
        NotificationPigReceiver.scheduleNotification(app, 2000);
        assertEquals(now + 2000, shadowOf(alarmManager).peekNextScheduledAlarm().triggerAtTime);
        assertTrue(fireAndTap(2) instanceof MoneyBoxActivity);
    }

    private static AlertDialog sponsoredAd(String rating) throws Exception {
        // The visit count is set to 15 before opening, so the main screen registers the ad
        // listener that is then called with one app.
        prefs().setUserVisitCount(15);
        AppRun.screen(R.string.activity_main);
        // The list is built as an `ArrayList` from a single ad, with its title, description,
        // rating string, download count and package name.
        AppnextAPI.adListener.onAdsLoaded(new ArrayList<>(Collections.singletonList(
                new AppnextAd(null, null, "Game", "A fine game", rating, "1000+", "com.example.game"))));
        AppRun.idle(Duration.ZERO);
        return AppRun.dialog();
    }

    @Test
    public void aSponsoredAppWithNoRatingIsSkipped() throws Exception {
        // With an empty rating, the latest dialog is still the welcome gift, so no ad dialog was
        // shown over it.
        assertEquals(app.getString(R.string.alert_welcome_gift_title), shadowOf(sponsoredAd("")).getTitle().toString());
    }

    @Test
    public void aSponsoredAppOnTheFifteenthVisitIsCollectedForAHundredCoins() throws Exception {
        AlertDialog dialog = sponsoredAd("4.5");
        assertEquals(app.getString(R.string.alert_lets_double), AppRun.dialogTitle());
        assertEquals("Game", ((TextView) dialog.findViewById(R.id.text_ad_title)).getText().toString());
        assertEquals("A fine game", ((TextView) dialog.findViewById(R.id.text_ad_description)).getText().toString());
        // The rating string "4.5" is turned into a `RatingBar` value of exactly 4.5.
        assertEquals(4.5f, ((RatingBar) dialog.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals("1000+", ((TextView) dialog.findViewById(R.id.text_downloads)).getText().toString());
        int coins = prefs().getCoinsAmount();

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The started intent is taken before idling; it opens the Play Store page built from the
        // ad's package name.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppRun.idle(Duration.ofSeconds(1));

        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", store.getDataString());
        // The 100-coin bonus is checked only after a second of idle time.
        assertEquals(coins + 100, prefs().getCoinsAmount());
    }

    @Test
    public void theSponsoredAppNeedsTheFifteenthVisitMoreThanTwoDaysAfterTheLastStart() throws Exception {
        // 14 visits registers no listener.
        prefs().setUserVisitCount(14);
        AppRun.screen(R.string.activity_main);
        assertNull(AppnextAPI.adListener);

        // The next two opens change only the last start time, so 30 visits passes the visit check;
        // one day since the last start is refused and three days is accepted.
        prefs().setUserVisitCount(30);
        prefs().setLastStartTime(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        AppRun.screen(R.string.activity_main);
        assertNull(AppnextAPI.adListener);

        prefs().setLastStartTime(System.currentTimeMillis() - 3 * DateUtils.DAY_IN_MILLIS);
        AppRun.screen(R.string.activity_main);
        assertNotNull(AppnextAPI.adListener);
    }

    @Test
    public void collectsBonusComesOnlyASecondLaterAndCancelAddsNothing() throws Exception {
        AlertDialog dialog = sponsoredAd("4.5");
        int coins = prefs().getCoinsAmount();
        // Cancel closes the dialog and, even after two seconds, adds nothing.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        AppRun.idle(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        assertEquals(coins, prefs().getCoinsAmount());

        // `coins` was read before this second ad; it is opened on the same day, so no new gift is
        // added. After 900 ms of the positive button the balance is unchanged, while the previous
        // test sees the bonus by one second.
        click(sponsoredAd("4.5").getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.idle(Duration.ofMillis(900));
        assertEquals(coins, prefs().getCoinsAmount());
    }

    @Test
    public void optimizeAndJunkBannersFollowTheScreenAndDoneShowsTheInterstitial() throws Exception {
        for (int action : new int[]{R.string.activity_optimize, R.string.activity_junk}) {
            Intent intent = new Intent(app.getString(action));
            // The screen class is resolved from the action through the package manager, so each
            // screen is built exactly as its intent would start it.
            String screen = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(screen).asSubclass(Activity.class), intent).setup();
            AdView banner = controller.get().findViewById(R.id.ad_view);
            // The screen name serves as the failure message, so a missing banner request names the
            // screen it came from.
            assertNotNull(screen, banner.request);

            controller.pause();
            assertTrue(banner.paused);
            controller.resume();
            assertFalse(banner.paused);
            controller.pause().stop().destroy();
            assertTrue(banner.destroyed);
        }

        // With an interstitial marked as loaded, the neutral button of the boost result dialog
        // must turn the flag back to false.
        Interstitial.loaded = true;
        Activity optimize = AppRun.screen(R.string.activity_optimize);
        click(optimize.findViewById(R.id.button_boost));
        AppRun.idle(Duration.ofSeconds(3));
        click(AppRun.dialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        assertFalse(Interstitial.loaded);
    }
}
