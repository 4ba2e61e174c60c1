/*
 * Binds MoneyBoxActivity2's text, crystal and button views by id and routes clicks on both buttons
 * to its tap method. The binding extends the game activity's binder, so super binds the inherited
 * views first. unbind undoes the parent's work, nulls these fields and removes the two click
 * listeners.
 */
package com.evreno.mast.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;

public class MoneyBoxActivity2$$ViewBinder<T extends MoneyBoxActivity2> extends GameActivity$$ViewBinder<T> {
    /**
     * Keeps the two clicked views because unbind nulls the target's button fields before it clears
     * their listeners.
     */
    protected static class ActivityBinding<T extends MoneyBoxActivity2> extends GameViewUnbinder<T> {
        private View startButtonView;
        private View tapButtonView;

        /**
         * Each required lookup fails with the quoted field text when source lacks the id, so
         * binding stops at the first missing view.
         */
        protected ActivityBinding(final T target, final Finder finder, Object source) {
            super(target, finder, source);
            target.mPressedTimesText = finder.findRequiredViewAsType(source, R.id.text_pressed_times, "field 'mPressedTimesText'", TextView.class);
            target.mLeftTimeSecText = finder.findRequiredViewAsType(source, R.id.text_left_time_sec, "field 'mLeftTimeSecText'", TextView.class);
            target.mLeftTimeMSText = finder.findRequiredViewAsType(source, R.id.text_left_time_ms, "field 'mLeftTimeMSText'", TextView.class);
            target.mCrystalImage = finder.findRequiredViewAsType(source, R.id.image_crystal, "field 'mCrystalImage'", ImageView.class);
            // The single lookup serves both the field and the click handler, and castView checks
            // that the view is a Button.
            View view = finder.findRequiredView(source, R.id.button_start, "field 'mStartButton' and method 'tap'");
            target.mStartButton = (Button) finder.castView(view, R.id.button_start, "field 'mStartButton'");
            this.startButtonView = view;
            // Both listeners call the same tap with the view cast to Button; tap chooses what to
            // do from the activity's state.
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
         * The listeners are cleared because they capture target; leaving them in place would keep
         * the activity reachable from its views.
         */
        public void unbind() {
            MoneyBoxActivity2 target = (MoneyBoxActivity2) this.target;
            super.unbind();
            target.mPressedTimesText = null;
            target.mLeftTimeSecText = null;
            target.mLeftTimeMSText = null;
            target.mCrystalImage = null;
            target.mStartButton = null;
            target.mStartTapingButton = null;
            this.startButtonView.setOnClickListener(null);
            this.startButtonView = null;
            this.tapButtonView.setOnClickListener(null);
            this.tapButtonView = null;
        }
    }

    /**
     * Returns a fresh binding per call, and unbinding it releases exactly the views it bound.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActivityBinding<>(target, finder, source);
    }
}
