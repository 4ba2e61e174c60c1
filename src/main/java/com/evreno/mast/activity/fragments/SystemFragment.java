/*
 * Shows the device brand, model and Android version, a root state and two buttons; the state is
 * kept in userData and the coins in coinBalance. When the device is not rooted and holds at least
 * 10000 coins, get-root shows a non-cancelable progress dialog. After a 5-second handler delay,
 * onRootGranted marks the device rooted and shows a dialog whose confirmation opens the get-root
 * activity and spends 10000 coins. If the device is already rooted, the button opens that activity
 * directly with hide_text set, and onResume relabels the button.
 */
package com.evreno.mast.activity.fragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;

public class SystemFragment extends BaseFragment {

    @BindView(R.id.text_root_state)
    TextView mRootStateText;
    @BindView(R.id.text_brand)
    TextView mBrandText;
    @BindView(R.id.text_model)
    TextView mModelText;
    @BindView(R.id.text_android_version)
    TextView mAndroidVersionText;
    @BindView(R.id.layout_system_info)
    LinearLayout mSystemInfoLayout;
    @BindView(R.id.button_get_info)
    Button mGetSystemInfoButton;
    @BindView(R.id.button_get_root)
    Button mGetRootButton;

    /**
     * Created in onCreateView, so onRootGranted, the button handler and onDestroyView all depend
     * on the view having been created first.
     */
    ProgressDialog rootingDialog;
    private Handler handler = new Handler();

    final void onRootGranted() {
        rootingDialog.dismiss();
        // The rooted flag is set before the dialog shows, so it stays set even if the dialog is
        // never confirmed and no coins are spent.
        userData.markRooted();
        alerts.showDialogWithListener(getActivity(), getString(R.string.title_congratulation),
                getString(R.string.alert_device_rooted), (dialog, which) -> onRootDialogConfirmed(dialog, which));
    }

    final void onRootDialogConfirmed(DialogInterface dialog, int which) {
        startActivity(new Intent(getString(R.string.activity_get_root)));
        // Coins are spent only on confirmation, after the activity starts; the check against 10000
        // was made when the button was pressed.
        coinBalance.spendCoins(getActivity(), 10000);
    }

    @OnClick({R.id.button_get_root, R.id.button_get_info})
    public void button(View view) {
        switch (view.getId()) {
            case R.id.button_get_info:
                userData.showSystemInfo();
                mSystemInfoLayout.setVisibility(View.VISIBLE);
                // Hiding the pressed button makes the reveal one-way for this view; onCreateView
                // rebuilds the state from userData.isSystemInfoVisible.
                view.setVisibility(View.GONE);
                break;
            case R.id.button_get_root:
                if (userData.getRootState()) {
                    startActivity(new Intent(getString(R.string.activity_get_root)).putExtra("hide_text", true));
                } else if (coinBalance.getCoins() < 10000) {
                    alerts.showMessageResDialog(getActivity(), R.string.alert_error_title, R.string.alert_not_enough_coins);
                } else {
                    rootingDialog.show();
                    // The handler was made with the fragment, on the main thread, so it runs there.
                    handler.postDelayed(() -> onRootGranted(), 5000);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The button and the layout both follow isSystemInfoVisible, so one is shown while the
        // other is hidden. The layout uses INVISIBLE rather than GONE, so it keeps its space.
        mGetSystemInfoButton.setVisibility(userData.isSystemInfoVisible() ? View.GONE : View.VISIBLE);
        mBrandText.setText(Build.MANUFACTURER);
        mModelText.setText(Build.MODEL);
        mAndroidVersionText.setText(Build.VERSION.RELEASE);
        mSystemInfoLayout.setVisibility(userData.isSystemInfoVisible() ? View.VISIBLE : View.INVISIBLE);
        // A new dialog is made for each view. setCancelable(false) keeps the user from dismissing
        // it during the 5-second delay.
        rootingDialog = new ProgressDialog(getActivity());
        rootingDialog.setMessage(getResources().getString(R.string.loader_rooting));
        rootingDialog.setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // A rooting wait still running when the view goes ends here, and its dialog with it.
        handler.removeCallbacksAndMessages(null);
        rootingDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the rooted case changes these views; otherwise they keep their layout defaults.
        if(userData.getRootState()) {
            mRootStateText.setText(R.string.title_root_enabled);
            mRootStateText.setTextColor(getResources().getColor(R.color.colorProgressBarText));
            mGetRootButton.setText(R.string.device_settings);
        }
    }
}
