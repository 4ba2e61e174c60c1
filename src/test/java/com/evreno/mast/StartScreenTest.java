/*
 * Checks the start screen through AppRun. Each test launches the package's launch intent, takes
 * the first activity AppRun.next gives, and drives views by id. It then checks the next activity,
 * the dialog title and the stored prefs.
 */
package com.evreno.mast;

import static com.evreno.mast.AppRun.click;
import static com.evreno.mast.AppRun.dialogTitle;
import static com.evreno.mast.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.evreno.mast.activity.MainActivity;
import com.evreno.mast.activity.StartActivity;
import com.evreno.mast.core.RootMasterApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/** The launcher reaches the start screen, whose name opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws Exception {
        // Assertions such as a visit count of 1 after the first launch rely on each test starting
        // from whatever state AppRun.reset sets.
        AppRun.reset();
    }

    /**
     * The result of launch is dropped, and the first activity it opened is returned instead; that
     * result is null if nothing was opened.
     */
    private static Activity startScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppRun.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return AppRun.next();
    }

    @Test
    public void launcherSetsUpTheAppAndReachesTheStartScreen() throws Exception {
        Activity start = startScreen();

        assertTrue(start instanceof StartActivity);
        // These checks show that the application's setup ran before the start screen appeared: the
        // component, the image loader and the font configuration.
        assertNotNull(RootMasterApplication.getAppComponent());
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(R.attr.fontPath, CalligraphyConfig.get().getAttrId());
    }

    @Test
    public void aNameOpensTheMainScreenAndIsKept() throws Exception {
        Activity start = startScreen();
        ((EditText) start.findViewById(R.id.edit_text_user_name)).setText("Ann");
        // The name must be set before the click, because the button reads the field when pressed.
        click(start.findViewById(R.id.button_get_started));

        assertTrue(AppRun.next() instanceof MainActivity);
        assertEquals("Ann", prefs().getCurrentUserName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void anEmptyNameOrNoNetworkShowsItsAlertAndKeepsNothing() throws Exception {
        Activity start = startScreen();
        // The first click comes while the network is still present, so only the empty-name alert
        // can appear.
        click(start.findViewById(R.id.button_get_started));
        assertEquals(start.getString(R.string.alert_empty_name), dialogTitle());

        ConnectivityManager connectivity = (ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE);
        // After this, ConnectivityManager reports no active network, so the second click, with a
        // name entered, gets the no-connection alert.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((EditText) start.findViewById(R.id.edit_text_user_name)).setText("Ann");
        click(start.findViewById(R.id.button_get_started));

        assertEquals(start.getString(R.string.alert_no_internet_connection_title), dialogTitle());
        // Neither failed click stores a name or opens another activity.
        assertNull(prefs().getCurrentUserName());
        assertNull(AppRun.next());
    }

    @Test
    public void aReturningUserGoesStraightToMainAndEveryVisitIsCounted() throws Exception {
        startScreen();
        // On a first visit the launch counts 1 and stays on the start screen.
        assertEquals(1, prefs().getUserVisitCount());
        assertNull(AppRun.next());

        prefs().markFirstTimeDone();
        // After markFirstTimeDone, the second launch counts 2, finishes the start screen and opens
        // main.
        Activity start = startScreen();

        assertEquals(2, prefs().getUserVisitCount());
        assertTrue(start.isFinishing());
        assertTrue(AppRun.next() instanceof MainActivity);
    }
}
