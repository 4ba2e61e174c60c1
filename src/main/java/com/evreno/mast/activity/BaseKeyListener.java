/*
 * Key listener tied to one activity and one EditText. Every key event on the watched view goes to
 * the activity's handleKey together with that field, and its return value decides whether the
 * event is consumed.
 */
package com.evreno.mast.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class BaseKeyListener implements View.OnKeyListener {

    private final BaseActivity2 activity;
    private final EditText editText;

    private BaseKeyListener(BaseActivity2 activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public static View.OnKeyListener create(BaseActivity2 activity, EditText editText) {
        return new BaseKeyListener(activity, editText);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return activity.handleKey(editText, v, keyCode, event);
    }
}
