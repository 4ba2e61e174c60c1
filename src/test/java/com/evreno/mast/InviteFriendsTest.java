/*
 * Robolectric tests drive the invite-friends screen through the `AppRun` helpers and then check
 * the stored preferences, the shown views and the titles of the alerts each step raises. Every
 * test starts from `AppRun.reset()` in `setUp`. The second test's checks for zero coins and a null
 * referral code depend on that starting state. Codes are entered only through `check`, which types
 * into the field, taps the check button and hands back the latest dialog title for comparison.
 */
package com.evreno.mast;

import static com.evreno.mast.AppRun.click;
import static com.evreno.mast.AppRun.dialogTitle;
import static com.evreno.mast.AppRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evreno.mast.activity.InviteFriendsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

/** A friend's invite code gives +50 once; the wrong ones are refused with their alerts. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    /**
     * Fills the invite field, taps the check button and returns the title of the latest dialog, so
     * the caller compares it with the alert it expects. When a test calls this more than once, it
     * resets `ShadowAlertDialog` before each call so the title belongs to that click.
     */
    private static String check(Activity invite, String code) {
        EditText field = invite.findViewById(R.id.edit_text_invite_code);
        field.setText(code);
        click(invite.findViewById(R.id.button_check_invite));
        return dialogTitle();
    }

    /**
     * Reads any `TextView` by id as a `String`; the invite field can be read this way too, since
     * `EditText` extends `TextView`.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aFriendsCodeFromTheGetCoinsTabAddsFiftyCoins() throws Exception {
        // The invite screen is reached through the main screen's button, so this test also covers
        // that navigation.
        Activity main = AppRun.screen(R.string.activity_main);
        click(main.findViewById(R.id.button_invite_friends));
        Activity invite = AppRun.next();
        assertTrue(invite instanceof InviteFriendsActivity);
        String own = prefs().getInviteCode();
        // The user's own code has nine characters and must appear in the instruction text.
        assertEquals(9, own.length());
        assertTrue(text(invite, R.id.text_instruction_2).contains(own));

        int coins = prefs().getCoinsAmount();
        // The code is typed in lower case, yet the stored referral below is "FRIEND123", so the
        // check upper-cases a code before saving it.
        check(invite, "friend123");
        // Coins are read only after a second of idle time, so any work posted by the click has
        // run.
        AppRun.idle(Duration.ofSeconds(1));

        assertEquals(coins + 50, prefs().getCoinsAmount());
        assertEquals("FRIEND123", prefs().getReferralCode());
        assertEquals(String.valueOf(coins + 50), text(invite, R.id.text_coins_count));
        // A successful check also clears the field and refreshes the coin count shown on the
        // screen.
        assertEquals("", text(invite, R.id.edit_text_invite_code));
    }

    @Test
    public void emptyOwnMalformedOrSecondCodesAreRefusedAndAddNothing() throws Exception {
        // Setting the user's own code first makes "owncode12" the user's own code in lower case;
        // it is refused too, so the own-code match ignores case.
        prefs().setInviteCode("OWNCODE12");
        Activity invite = AppRun.screen(R.string.activity_invite_friends);
        String error = invite.getString(R.string.alert_error_title);

        assertEquals(invite.getString(R.string.alert_empty_invite_title), check(invite, ""));
        // "FRIEND12" has 8 characters and "FRIEND1234" has 10, so both miss the nine-character
        // form, and "FRIE D123" contains a space; each refusal also empties the field.
        for (String code : new String[]{"owncode12", "FRIEND12", "FRIEND1234", "FRIE D123"}) {
            ShadowAlertDialog.reset();
            assertEquals(code, error, check(invite, code));
            assertEquals("", text(invite, R.id.edit_text_invite_code));
        }
        assertNull(prefs().getReferralCode());

        // Once a referral is stored, any further code is refused and the stored one is kept; 0
        // coins shows that no attempt in this test paid out.
        prefs().setReferralCode("FRIEND123");
        ShadowAlertDialog.reset();
        assertEquals(error, check(invite, "OTHER1234"));
        assertEquals("FRIEND123", prefs().getReferralCode());
        assertEquals(0, prefs().getCoinsAmount());
    }

    @Test
    public void enterOrBackInTheFieldHidesTheKeyboard() throws Exception {
        // Touch mode is set before the screen is created, so the focus checks below run under
        // touch-mode focus rules.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        Activity invite = AppRun.screen(R.string.activity_invite_friends);
        EditText field = invite.findViewById(R.id.edit_text_invite_code);
        InputMethodManager keyboard = (InputMethodManager) invite.getSystemService(Context.INPUT_METHOD_SERVICE);

        for (int key : new int[]{KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_BACK}) {
            // Focus and the keyboard are set up again in each round, so Back starts from the same
            // state Enter did.
            assertTrue(field.requestFocus());
            keyboard.showSoftInput(field, 0);
            // A true result means the field's key handling consumed the key rather than passing it
            // on.
            assertTrue(field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertFalse(shadowOf(keyboard).isSoftInputVisible());
            assertFalse(field.isFocused());
        }
    }
}
