/*
 * Screen of earn-coins buttons whose single click handler picks an action by the clicked view's
 * id. The invite-friends button starts its activity whether or not there is a network. Every
 * button then goes through the connectivity check. Offline, a no-connection dialog appears.
 * Online, four buttons ask an offer source from offerSources to show itself and toast when it
 * reports nothing shown, and two open their activities through an animation.
 */
package com.evreno.mast.activity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.NetworkUtils;

public class GetCoinsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_coins, container, false);
        // The Unbinder must be stored, because BaseFragment.onDestroyView unbinds it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.button_quick_offers,  R.id.button_pro_tasks, R.id.button_daily_offers,
            R.id.button_watch_video, R.id.button_mortal_pig, R.id.button_slots, R.id.button_invite_friends})
    protected void earnCoins(View view) {
        // Inviting friends is started before the connectivity check
        switch (view.getId()) {
            case R.id.button_invite_friends:
                startActivity(new Intent(getString(R.string.activity_invite_friends)));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
        // Offline, every button ends at this dialog, including invite-friends after its activity
        // has already started.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            alerts.showMessageResDialog(getActivity(), R.string.alert_no_internet_connection_title, R.string.alert_no_internet_connection_content);
        } else {
            switch (view.getId()) {
                case R.id.button_quick_offers:
                    // The reminder toast comes before the offer source is asked, so it appears
                    // even when the no-tasks toast follows.
                    Toast.makeText(getActivity(), R.string.msg_double_reminder, Toast.LENGTH_LONG).show();
                    showNoTasksToast(offerSources.getMyOffersProvider().show(getActivity()));
                    break;
                case R.id.button_pro_tasks:
                    showNoTasksToast(offerSources.getTapjoyProvider().show(getActivity()));
                    break;
                case R.id.button_daily_offers:
                    showNoTasksToast(offerSources.getAdColonyProvider().show(getActivity()));
                    break;
                case R.id.button_watch_video:
                    showNoTasksToast(offerSources.getVungleProvider().show(getActivity()));
                    break;
                case R.id.button_mortal_pig:
                    animationHelper.animateAndStartActivity(getActivity(), view, new Intent(getString(R.string.activity_money_box)), true);
                    break;
                case R.id.button_slots:
                    animationHelper.animateAndStartActivity(getActivity(), view, new Intent(getString(R.string.activity_slots)), true);
                    break;
            }
        }
    }

    /**
     * The toast appears when the offer source's show returned false.
     */
    private void showNoTasksToast(boolean shown) {
        if (!shown)
            Toast.makeText(getActivity(), R.string.msg_no_available_tasks, Toast.LENGTH_LONG).show();
    }
}
