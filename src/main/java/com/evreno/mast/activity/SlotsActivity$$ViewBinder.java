/*
 * Binds SlotsActivity's views and its spin click handler in the ButterKnife binder style. The
 * unbinder's constructor runs the base binding and then assigns each required view to the matching
 * activity field. It wires the spin button so clicks call startGame. unbind clears every field it
 * set and detaches the listener, leaving the activity holding no views from this layout.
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

public class SlotsActivity$$ViewBinder<T extends SlotsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewUnbinder<>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends SlotsActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
        /**
         * Kept only so unbind can remove the listener, because the activity has no field for the
         * spin button.
         */
        private View spinButton;

        protected ViewUnbinder(final T target, Finder finder, Object source) {
            super(target, finder, source);

            // Each lookup fails at bind time if the id is absent or has another type; the quoted
            // text names the field in that error.
            target.mToolbarCoins = finder.findRequiredViewAsType(source, R.id.text_coins_count, "field 'mToolbarCoins'", TextView.class);
            target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
            target.mLeftTimeTable = finder.findRequiredViewAsType(source, R.id.table_wheel_time, "field 'mLeftTimeTable'", LinearLayout.class);
            target.mInformationTable = finder.findRequiredViewAsType(source, R.id.table_information, "field 'mInformationTable'", TextView.class);
            target.mLife1Image = finder.findRequiredViewAsType(source, R.id.image_life1, "field 'mLife1Image'", ImageView.class);
            target.mLife2Image = finder.findRequiredViewAsType(source, R.id.image_life2, "field 'mLife2Image'", ImageView.class);
            target.mLife3Image = finder.findRequiredViewAsType(source, R.id.image_life3, "field 'mLife3Image'", ImageView.class);
            // Nine flippers form three columns of above, middle and under rows; SlotsActivity
            // later groups them into arrays by column in this same order.
            target.mViewFlipperAbove = finder.findRequiredViewAsType(source, R.id.view_flipper_above, "field 'mViewFlipperAbove'", ViewFlipper.class);
            target.mViewFlipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
            target.mViewFlipperUnder = finder.findRequiredViewAsType(source, R.id.view_flipper_under, "field 'mViewFlipperUnder'", ViewFlipper.class);
            target.mViewFlipper1Above = finder.findRequiredViewAsType(source, R.id.view_flipper1_above, "field 'mViewFlipper1Above'", ViewFlipper.class);
            target.mViewFlipper1 = finder.findRequiredViewAsType(source, R.id.view_flipper1, "field 'mViewFlipper1'", ViewFlipper.class);
            target.mViewFlipper1Under = finder.findRequiredViewAsType(source, R.id.view_flipper1_under, "field 'mViewFlipper1Under'", ViewFlipper.class);
            target.mViewFlipper2Above = finder.findRequiredViewAsType(source, R.id.view_flipper2_above, "field 'mViewFlipper2Above'", ViewFlipper.class);
            target.mViewFlipper2 = finder.findRequiredViewAsType(source, R.id.view_flipper2, "field 'mViewFlipper2'", ViewFlipper.class);
            target.mViewFlipper2Under = finder.findRequiredViewAsType(source, R.id.view_flipper2_under, "field 'mViewFlipper2Under'", ViewFlipper.class);
            // This is the only click binding; the quoted text names the target method in the
            // lookup error.
            spinButton = finder.findRequiredView(source, R.id.button_spin, "method 'startGame'");
            spinButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.startGame(view);
                }
            });
        }

        @Override
        public void unbind() {
            // Captured before super.unbind so the fields can still be cleared even if the base
            // class drops its own reference.
            final T target = this.target;

            super.unbind();

            // Each field set in the constructor is nulled here; a view added to the binding needs
            // a matching line.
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

            // Removing the listener drops the anonymous class's hold on the activity.
            spinButton.setOnClickListener(null);
            spinButton = null;
        }
    }
}
