/*
 * Butter Knife binder for SlotsActivity2, layered over the GameActivity binder. The unbinder it
 * returns first runs the parent's bindings, then assigns the coins and timer texts, the three life
 * images and the nine reel flippers (above, center and under for each of three wheels) to the
 * activity's fields, and wires the spin button to startGame. unbind reverses all of this, so those
 * fields are valid only between the two calls.
 */
package com.evreno.mast.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;

public class SlotsActivity2$$ViewBinder<T extends SlotsActivity2> extends GameActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends SlotsActivity2> extends GameActivity$$ViewBinder.GameViewUnbinder<T> {
    private View spinButton;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      // The inherited fields are bound first, before this class adds its own.
      super(target, finder, source);

      // Each lookup throws if the id is missing from the layout or the view has another type, and
      // the message names the field. The layout therefore has to contain every one of these ids.
      target.mToolbarCoins = finder.findRequiredViewAsType(source, R.id.text_coins_count, "field 'mToolbarCoins'", TextView.class);
      target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
      target.mLeftTimeTable = finder.findRequiredViewAsType(source, R.id.table_wheel_time, "field 'mLeftTimeTable'", LinearLayout.class);
      target.mInformationTable = finder.findRequiredViewAsType(source, R.id.table_information, "field 'mInformationTable'", TextView.class);
      target.mLife1Image = finder.findRequiredViewAsType(source, R.id.image_life1, "field 'mLife1Image'", ImageView.class);
      target.mLife2Image = finder.findRequiredViewAsType(source, R.id.image_life2, "field 'mLife2Image'", ImageView.class);
      target.mLife3Image = finder.findRequiredViewAsType(source, R.id.image_life3, "field 'mLife3Image'", ImageView.class);
      target.mViewFlipperAbove = finder.findRequiredViewAsType(source, R.id.view_flipper_above, "field 'mViewFlipperAbove'", ViewFlipper.class);
      target.mViewFlipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
      target.mViewFlipperUnder = finder.findRequiredViewAsType(source, R.id.view_flipper_under, "field 'mViewFlipperUnder'", ViewFlipper.class);
      target.mViewFlipper1Above = finder.findRequiredViewAsType(source, R.id.view_flipper1_above, "field 'mViewFlipper1Above'", ViewFlipper.class);
      target.mViewFlipper1 = finder.findRequiredViewAsType(source, R.id.view_flipper1, "field 'mViewFlipper1'", ViewFlipper.class);
      target.mViewFlipper1Under = finder.findRequiredViewAsType(source, R.id.view_flipper1_under, "field 'mViewFlipper1Under'", ViewFlipper.class);
      target.mViewFlipper2Above = finder.findRequiredViewAsType(source, R.id.view_flipper2_above, "field 'mViewFlipper2Above'", ViewFlipper.class);
      target.mViewFlipper2 = finder.findRequiredViewAsType(source, R.id.view_flipper2, "field 'mViewFlipper2'", ViewFlipper.class);
      target.mViewFlipper2Under = finder.findRequiredViewAsType(source, R.id.view_flipper2_under, "field 'mViewFlipper2Under'", ViewFlipper.class);
      // The description names the method rather than a field, so a missing spin button is reported
      // against startGame.
      spinButton = finder.findRequiredView(source, R.id.button_spin, "method 'startGame'");
      // The debouncing listener ignores further taps until its re-enable task, posted on the view,
      // has run, so a quick double tap calls startGame only once.
      spinButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.startGame(view);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is kept in a local before super.unbind, so the fields below can still be
      // cleared through it whatever the parent does with its own reference.
      T target = this.target;

      super.unbind();
      target.mToolbarCoins = null;
      target.mTimeLeftCounter = null;
      target.mLeftTimeTable = null;
      target.mInformationTable = null;
      target.mLife1Image = null;
      target.mLife2Image = null;
      target.mLife3Image = null;
      target.mViewFlipperAbove = null;
      target.mViewFlipper = null;
      target.mViewFlipperUnder = null;
      target.mViewFlipper1Above = null;
      target.mViewFlipper1 = null;
      target.mViewFlipper1Under = null;
      target.mViewFlipper2Above = null;
      target.mViewFlipper2 = null;
      target.mViewFlipper2Under = null;
      // The listener is removed before the button reference is dropped, so the view no longer
      // leads back to the activity through startGame.
      spinButton.setOnClickListener(null);
      spinButton = null;
    }
  }
}
