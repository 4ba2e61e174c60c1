/*
 * Entry screen where the user gives a name. Each creation counts a visit, and returning users are
 * sent on to the main activity. New users type a name, which is accepted only when the network is
 * up and the text is not empty. The name field gets the base class key listener, so Enter or Back
 * closes the keyboard.
 */
package com.evreno.mast.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.NetworkUtils;
import com.evreno.mast.core.RootMasterApplication;

public class StartActivity extends BaseActivity2 {

    @BindView(R.id.edit_text_user_name)
    EditText mUserNameEditText;

    @OnClick(R.id.button_get_started)
    protected void getStarted(View view) {
        // The network check comes first, so an empty name is reported only when online. A valid
        // name is stored, and this screen finishes as the main screen opens.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            dialogs.showMessageResDialog(this, R.string.alert_no_internet_connection_title, R.string.alert_no_internet_connection_content);
        } else {
            String enteredUserName = mUserNameEditText.getText().toString();
            if (enteredUserName.isEmpty()) {
                dialogs.showMessageResDialog(this, R.string.alert_empty_name, R.string.alert_empty_name_content);
            } else {
                userData.setCurrentUserName(enteredUserName);
                openActivity(R.string.activity_main, true, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        RootMasterApplication.getAppComponent().inject(this);

        userData.setUserVisitCount(userData.getUserVisitCount() + 1);

        // Returning users go straight to the main screen, and the time of this start is recorded.
        if (!userData.isFirstTime()) {
            openActivity(R.string.activity_main, true, false);
            userData.setLastStartTime(System.currentTimeMillis());
        }
        mUserNameEditText.setOnKeyListener(this.createKeyListener(mUserNameEditText));
    }
}
