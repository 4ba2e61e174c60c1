/*
 * Lets the user enter another user's invite code to claim a one-time reward of 50 coins, and shows
 * their own code in the instructions. The generated view binder fills the four view fields and
 * sends the check button's clicks to checkInvite, so onCreate must call ButterKnife.bind before
 * the fields are used. Checking reads and writes the referral code and coin balance held by the
 * base activity, and refreshState updates the coin display after a reward and on each resume.
 */
package com.evreno.mast.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.edit_text_invite_code)
    EditText mInviteCodeEditText;

    @BindView(R.id.text_instruction_1)
    TextView mTextInstruction1;

    @BindView(R.id.text_instruction_2)
    TextView mTextInstruction2;

    @BindView(R.id.text_instruction_3)
    TextView mTextInstruction3;

    @OnClick(R.id.button_check_invite)
    public void checkInvite() {
        // Upper-casing lets typed lower-case input match codes, which MainActivity generates in
        // upper case, e.g. "abc123def" becomes "ABC123DEF".
        String code = mInviteCodeEditText.getText().toString().toUpperCase();
        Log.d("INVITE", '[' + code + "] length=" + code.length() + " contains space " + code.contains(" ") + " pref !null " + (userData.getReferralCode() != null));
        // Empty input gets its own message; any other rejected input falls to the last branch.
        if (code.isEmpty()) {
            dialogs.showMessageResDialog(this, R.string.alert_empty_invite_title, R.string.alert_empty_invite_content);
        } else if (code.length() == 9 && !code.contains(" ") && userData.getReferralCode() == null) {
            // Another user's nine-character code is accepted once; the own code is rejected.
            if (code.equals(userData.getInviteCode())){
                dialogs.showMessageResDialog(this, R.string.alert_error_title, R.string.alert_wrong_invite_content);
            } else  {
                // Storing the referral code makes the null check above fail on every later
                // attempt, so the 50 coins are paid once.
                userData.setReferralCode(code);
                coinBalance.addCoins(this, 50);
                refreshState();
            }
            // The field is cleared whether the nine-character code was accepted or was the user's
            // own.
            mInviteCodeEditText.setText("");
        } else {
            // Reached for codes not nine characters long, codes containing a space, or any code
            // once a referral code is stored, so a second valid code gets the same error as a
            // malformed one.
            dialogs.showMessageResDialog(this, R.string.alert_error_title, R.string.alert_wrong_invite_content);
            mInviteCodeEditText.setText("");
        }
    }

    private void refreshState() {
        coinBalance.refreshCoinsText(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        setupToolbarTitle(R.string.title_invite_friends, true);
        mInviteCodeEditText.setOnKeyListener(createKeyListener(mInviteCodeEditText));
        mTextInstruction1.setText(Html.fromHtml(getString(R.string.text_instruction1)));
        // The second instruction inserts the user's own invite code through a format argument.
        mTextInstruction2.setText(Html.fromHtml(getString(R.string.text_instruction2, userData.getInviteCode())));
        mTextInstruction3.setText(Html.fromHtml(getString(R.string.text_instruction3)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the balance on every return, so coins earned on other screens show here.
        refreshState();
    }
}
