/*
 * Base screen for the app's activities. Its constructor fills the injected store, coin, ad and
 * dialog helpers from the application component, so subclasses can use them from construction
 * onward, before onCreate. It wraps the base context for Calligraphy fonts and opens other screens
 * by intent action string. It also lets an EditText drop its soft keyboard on Enter or Back
 * through BaseKeyListener, which calls back into handleKey.
 */
package com.evreno.mast.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evreno.mast.R;
import com.evreno.mast.core.RootMasterApplication;
import com.evreno.mast.core.game.InterstitialAds;
import com.evreno.mast.core.animation.AnimationHelper;
import com.evreno.mast.core.animation.CoinsManager;
import com.evreno.mast.core.animation.DialogHelper;
import com.evreno.mast.core.animation.PrefsStore;
import com.evreno.mast.core.animation.UiCoordinator;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity2 extends AppCompatActivity {
    protected String className = getClass().getName();

    @Inject
    PrefsStore userData;

    @Inject
    CoinsManager coinBalance;

    @Inject
    UiCoordinator offerSources;

    @Inject
    AnimationHelper animationHelper;

    @Inject
    InterstitialAds interstitialAds;

    @Inject
    DialogHelper dialogs;

    protected ProgressDialog progressDialog;

    public BaseActivity2() {
        RootMasterApplication.getAppComponent().inject(this);
    }

    /**
     * Enter and Back both hide the keyboard for the given field's window, clear its focus and
     * return true, so the key is consumed. Any other key returns false and keeps its default
     * handling.
     */
    final boolean handleKey(EditText editText, View v, int keyCode, KeyEvent event) {
        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            handled = true;
        }
        return handled;
    }

    public View.OnKeyListener createKeyListener(EditText editText)
    {
        return BaseKeyListener.create(this, editText);
    }

    /**
     * The target activity is resolved from the intent action held in the string resource
     * actionRes. The slide transition is applied right after startActivity and finish, as Android
     * requires, so it covers this switch.
     */
    protected void openActivity(int actionRes, boolean isFinish, boolean isAnimation) {
        startActivity(new Intent(getString(actionRes)));

        if (isFinish) {
            finish();
        }
        if (isAnimation) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
