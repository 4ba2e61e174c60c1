/*
 * Gives its screens a shared toolbar setup, a free-coins shortcut and Up/back handling, and ties
 * the banner held by adController to the activity lifecycle. The banner is paused in onPause,
 * resumed along with a coin balance refresh in onResume, and destroyed in onDestroy. The
 * constructor asks the application component to inject adController, so it is set before any
 * lifecycle call reaches it.
 */
package com.evreno.mast.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.evreno.mast.R;
import com.evreno.mast.core.RootMasterApplication;
import com.evreno.mast.core.game.AdController;

import javax.inject.Inject;

/**
 * Base for screens that share the toolbar, the free-coins button and the banner lifecycle held by
 * adController.
 */
public abstract class BaseActivity extends BaseActivity2 {
  @Inject AdController adController;

  public BaseActivity() {
    // Inject dependencies
    RootMasterApplication.getAppComponent().inject(this);
  }

  protected Toolbar setupToolbarTitle(int titleResource, boolean allCaps) {
    return setupToolbar(getString(titleResource), allCaps);
  }

  /**
   * Needs a layout with toolbar, toolbar_logo and toolbar_title views. It makes the toolbar the
   * action bar with an Up arrow, hides the logo and shows the title, upper-cased when allCaps is
   * true.
   */
  protected Toolbar setupToolbar(String title, boolean allCaps) {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    findViewById(R.id.toolbar_logo).setVisibility(View.GONE);
    ((TextView) findViewById(R.id.toolbar_title)).setText(allCaps ? title.toUpperCase() : title);
    return toolbar;
  }

  @OnClick(R.id.toolbar_button_get_free_coins)
  protected void getFreeCoins(View view) {
    // Opens the screen named by the activity_main string with open_earn set to true, clearing
    // activities above it, through the inherited animation helper.
    animationHelper.animateAndStartActivity(this, view, new Intent(getString(R.string.activity_main))
        .putExtra("open_earn", true)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK), true);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after the default back handling, so the closing transition uses the
    // slide-in-left/slide-out-right pair.
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override
  protected void onDestroy() {
    adController.destroyBanner();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        onBackPressed();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  protected void onPause() {
    adController.pauseBanner();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    adController.resumeBanner();
    try {
      coinBalance.refreshCoinsText(this);
    } catch (NullPointerException e) {
      throw new Error("init dagger");
    }

  }
}
