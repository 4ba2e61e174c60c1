/*
 * Binds the money-box screen's views by resource id onto the activity's fields and routes clicks
 * on both the start button and the tapping button to its tap method. bind creates an
 * ActivityBinding whose constructor runs the parent binding first, then does these lookups and
 * attaches the listeners. unbind reverses this by releasing the fields and detaching both
 * listeners.
 */
package com.evreno.mast.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;

public class MoneyBoxActivity$$ViewBinder<T extends MoneyBoxActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Holds the two clickable views itself because unbind nulls the target's button fields before
     * it clears their listeners.
     */
    protected static class ActivityBinding<T extends MoneyBoxActivity> extends BaseActivityUnbinder<T> {
        private View startButtonView;
        private View tapButtonView;

        /**
         * super runs first, so the parent's views are bound before these. Each findRequired call
         * fails with the quoted field text in its message when source lacks the id, so a layout
         * missing any of these views stops binding here.
         */
        protected ActivityBinding(final T target, final Finder finder, Object source) {
            super(target, finder, source);
            target.mLife1Image = finder.findRequiredViewAsType(source, R.id.image_life1, "field 'mLife1Image'", ImageView.class);
            target.mLife2Image = finder.findRequiredViewAsType(source, R.id.image_life2, "field 'mLife2Image'", ImageView.class);
            target.mLife3Image = finder.findRequiredViewAsType(source, R.id.image_life3, "field 'mLife3Image'", ImageView.class);
            target.mLeftTimeTable = finder.findRequiredViewAsType(source, R.id.table_wheel_time, "field 'mLeftTimeTable'", LinearLayout.class);
            target.mPressedTimesText = finder.findRequiredViewAsType(source, R.id.text_pressed_times, "field 'mPressedTimesText'", TextView.class);
            target.mLeftTimeSecText = finder.findRequiredViewAsType(source, R.id.text_left_time_sec, "field 'mLeftTimeSecText'", TextView.class);
            target.mLeftTimeMSText = finder.findRequiredViewAsType(source, R.id.text_left_time_ms, "field 'mLeftTimeMSText'", TextView.class);
            target.mCrystalImage = finder.findRequiredViewAsType(source, R.id.image_crystal, "field 'mCrystalImage'", ImageView.class);
            target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
            // One lookup serves both the field and the click handler, which is why the description
            // names both. castView then checks that the view is a Button.
            View view = finder.findRequiredView(source, R.id.button_start, "field 'mStartButton' and method 'tap'");
            target.mStartButton = (Button) finder.castView(view, R.id.button_start, "field 'mStartButton'");
            this.startButtonView = view;
            // Both listeners call the same tap with the clicked view cast to Button. tap decides
            // what to do from the activity's state, not from which button was pressed.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.tap((Button) finder.castParam(p0, "doClick", 0, "tap", 0));
                }
            });
            view = finder.findRequiredView(source, R.id.button_start_taping, "field 'mStartTapingButton' and method 'tap'");
            target.mStartTapingButton = (Button) finder.castView(view, R.id.button_start_taping, "field 'mStartTapingButton'");
            this.tapButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.tap((Button) finder.castParam(p0, "doClick", 0, "tap", 0));
                }
            });
        }

        /**
         * super.unbind runs before these fields are cleared. The listeners are removed afterwards
         * because they capture target, so a view outliving the activity would otherwise keep the
         * activity reachable.
         */
        public void unbind() {
            MoneyBoxActivity target = (MoneyBoxActivity) this.target;
            super.unbind();
            target.mLife1Image = null;
            target.mLife2Image = null;
            target.mLife3Image = null;
            target.mLeftTimeTable = null;
            target.mPressedTimesText = null;
            target.mLeftTimeSecText = null;
            target.mLeftTimeMSText = null;
            target.mCrystalImage = null;
            target.mTimeLeftCounter = null;
            target.mStartButton = null;
            target.mStartTapingButton = null;
            this.startButtonView.setOnClickListener(null);
            this.startButtonView = null;
            this.tapButtonView.setOnClickListener(null);
            this.tapButtonView = null;
        }
    }

    /**
     * Each call returns a new binding, and only that returned Unbinder can release the views it
     * bound.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActivityBinding<>(target, finder, source);
    }
}
