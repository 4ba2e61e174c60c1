package com.evreno.mast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;

/**
 * Runs screens as the manifest joins them: an intent is resolved by the package manager to the
 * activity that answers it, which is then created and shown.
 */
public final class AppRun {

    private AppRun() {
    }

    /**
     * The app's singletons outlive a test's Application; dropping them makes the next screen build
     * them on this test's fresh preferences. The wall clock that the app reads is Robolectric's
     * (robolectric.properties instruments the app), which would start in 1970: it starts now.
     */
    public static void reset() throws ReflectiveOperationException {
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        for (Class<?> singleton : new Class<?>[]{CoinsManager.class, UiCoordinator.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public static PrefsStore prefs() {
        return new PrefsStore(RuntimeEnvironment.getApplication());
    }

    /** Opens the screen that answers the action string of the given resource. */
    public static Activity screen(int actionRes) throws ClassNotFoundException {
        return launch(new Intent(RuntimeEnvironment.getApplication().getString(actionRes)));
    }

    public static void click(View view) {
        view.performClick();
        idle(Duration.ZERO);
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String dialogTitle() {
        return shadowOf(dialog()).getTitle().toString();
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return start(intent).get();
    }

    /** Launches as launch does; the controller can then close or recreate the screen. */
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** A reboot: the since-boot clock starts again while the wall clock goes on. */
    public static void reboot() throws ReflectiveOperationException {
        Field realtime = ShadowPausedSystemClock.class.getDeclaredField("currentRealtimeNs");
        realtime.setAccessible(true);
        realtime.setLong(null, 100_000_000L);
    }

    /** Launches the screen that the app asked for last, or returns null when it asked for none. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }
}
