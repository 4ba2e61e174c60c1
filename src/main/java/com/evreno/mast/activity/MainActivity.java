/*
 * Hosts the two-tab home screen, the navigation drawer and several start-up rewards and offers.
 * onCreate wires a non-swipeable pager to TabPagerAdapter with custom tab views, then creates the
 * user's invite code once, schedules the notification on first run, pays a daily gift, may switch
 * to the earn tab and may offer an ad. Drawer items open other screens or run the root purchase:
 * after the 10000-coin check, a five-second wait on the handler leads to onRooted, whose dialog
 * then spends the coins and opens the root screen. The earn tab at index 1 is the target of the
 * toolbar button, the gift dialog and the open_earn extra.
 */
package com.evreno.mast.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appnext.core.AppnextAd;
import com.evreno.mast.R;
import com.evreno.mast.activity.fragments.BaseFragment;
import com.evreno.mast.activity.fragments.GetCoinsFragment;
import com.evreno.mast.activity.fragments.SystemFragment;
import com.evreno.mast.core.game.BannerAd;
import com.evreno.mast.core.notification.NotificationReceiver;
import com.evreno.mast.core.view.CustomViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

public class MainActivity extends RewardActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate and used by selectTab; index 0 is the system tab and 1 the coins tab,
     * matching TabPagerAdapter's order.
     */
    private TabLayout tabLayout;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    private Handler handler = new Handler();

    @Override
    @OnClick(R.id.toolbar_button_get_free_coins)
    protected void getFreeCoins(View view) {
        // Here the toolbar coins button only switches to the earn tab.
        selectTab(1);
    }

    private void selectTab(final int position) {
        tabLayout.getTabAt(position).select();
    }

    /**
     * Button listener of the daily gift dialog; takes the user to the earn tab.
     */
    final void onEarnTabClick(DialogInterface dialogInterface, int id) {
        selectTab(1);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only with the drawer closed does it ask to quit.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            dialogs.showQuitDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        CustomViewPager viewPager = findViewById(R.id.view_pager);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        if (viewPager != null) {
            // Swiping is disabled, so pages change only through the tabs.
            viewPager.setPagingEnabled(false);
            viewPager.setAdapter(adapter);
        }

        tabLayout = findViewById(R.id.tab_layout);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);

            // Each default tab label is replaced by the view from getTabView, which inflates
            // item_tab with that index's title.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(adapter.getTabView(i));
                }
            }

            // Sets the selected state on the first tab's custom view so it shows as current at
            // start.
            tabLayout.getTabAt(0).getCustomView().setSelected(true);

            // Only a fresh start pays it: a screen recreated from saved state has the same intent.
            if (savedInstanceState == null && getIntent().getBooleanExtra("notification", false)) {
                coinBalance.addCoins(this, 50);
            }
        }

        if (userData.getInviteCode() == null) {
            // Own invite code: nine characters taken from a random UUID.
            String uuid = UUID.randomUUID().toString().toUpperCase().replaceAll("-", "");
            // With the four hyphens removed the UUID is 32 hex characters; indexes 7 to 15 give
            // the nine-character code that InviteFriendsActivity requires and refuses as the
            // user's own.
            userData.setInviteCode(uuid.substring(7, 16));
        }
        // First run only: schedules the notification, then clears the flag so it is not scheduled
        // again.
        if (userData.isFirstTime()) {
            NotificationReceiver.schedule(this);
            userData.markFirstTimeDone();
        }
        // A yyyyMMdd date read as a number grows with each calendar day, since year, month and day
        // run from most to least significant, so the gift is paid at most once per local day.
        long today = Long.valueOf(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()));
        if (today > userData.getLastGiftDate()) {
            coinBalance.addCoins(this, 20);
            userData.setLastGiftDate(today);
            // The dialog's button leads to onEarnTabClick.
            dialogs.showButtonDialog(this, getString(R.string.alert_welcome_gift_title), getString(R.string.alert_gift_content), R.string.button_get_more, this::onEarnTabClick);
        }

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An intent extra can open the earn tab directly.
            if (extras.getBoolean("open_earn", false)) {
                selectTab(1);
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        Toolbar toolbar = setupToolbarTitle(R.string.app_name, true);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The ad offer shows after more than two days, on every 15th count.
        if (System.currentTimeMillis() - userData.getLastStartTime() > DateUtils.DAY_IN_MILLIS * 2) {
            if (userData.getUserVisitCount() % 15 == 0) {
                // Passes showAd as the callback that receives the AppnextAd.
                new BannerAd(this, this::showAd);
            }
        }

        // Used only by the root flow below; it cannot be cancelled by the user.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getResources().getString(R.string.loader_rooting));
        this.progressDialog.setCancelable(false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_optimize:
                openActivity(R.string.activity_optimize, false, true);
                break;
            case R.id.nav_junk:
                openActivity(R.string.activity_junk, false, true);
                break;
            case R.id.nav_get_root:
                // Already rooted: reopens the root screen with the hide_text extra and charges
                // nothing.
                if (userData.getRootState()) {
                    Intent intent = new Intent(getString(R.string.activity_get_root));
                    intent.putExtra("hide_text", true);
                    startActivity(intent);
                } else if (coinBalance.getCoins() < 10000) {
                    dialogs.showMessageResDialog(this, R.string.alert_error_title, R.string.alert_not_enough_coins);
                } else {
                    progressDialog.show();
                    // Waits a fixed five seconds before onRooted.
                    handler.postDelayed(this::onRooted, 5000);
                }
                break;
            case R.id.nav_moneybox:
                openActivity(R.string.activity_money_box, true, true);
                break;
            case R.id.nav_rate_us:
                Toast.makeText(this, R.string.msg_rate_us, Toast.LENGTH_LONG).show();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_app_url))));
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Every branch closes the drawer, and returning true marks the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    void onRootDialogConfirmed(DialogInterface dialog, int which) {
        // Confirmation spends the 10000 coins and opens the root screen without the hide_text
        // extra.
        coinBalance.spendCoins(this, 10000);
        Intent intent = new Intent(getString(R.string.activity_get_root));
        startActivity(intent);
    }

    final void onRooted() {
        progressDialog.dismiss();
        // The stored root state makes the next root tap in the drawer take the first branch.
        userData.markRooted();
        dialogs.showDialogWithListener(this, getString(R.string.title_congratulation), getString(R.string.alert_device_rooted), this::onRootDialogConfirmed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rooting wait still running when the screen closes ends here, and its dialog with it.
        handler.removeCallbacksAndMessages(null);
        progressDialog.dismiss();
    }

    void showAd(final AppnextAd ad) {
        // Shows the ad through the dialog helper with the double-up message.
        dialogs.showInterstitialAd(this, ad, R.string.alert_lets_double, userData);
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        // <editor-fold defaultstate="collapsed" desc="Fields">
        public final int count = 2;
        /**
         * Title resources in tab order; each index must match the fragment chosen in getItem and
         * stay below count.
         */
        private final int[] titles;
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Constructors">
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = new int[]{
                    R.string.title_system,
                    R.string.title_get_coins
            };
        }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Tab views">
        public View getTabView(int position) {
            // Inflated without a parent, because TabLayout attaches it as the tab's custom view.
            final View tab = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_tab, null);
            TextView text = tab.findViewById(R.id.text_tab_name);
            text.setText(titles[position]);
            return tab;
        }
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="Overrided methods">
        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null; getCount keeps the pager within those two.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new SystemFragment();
                    break;
                case 1:
                    fragment = new GetCoinsFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return this.count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same title resources as the custom tab views.
            return MainActivity.this.getString(titles[position]);
        }
        // </editor-fold>
    }
}
