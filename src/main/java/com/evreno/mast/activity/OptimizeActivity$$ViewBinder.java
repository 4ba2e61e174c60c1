/*
 * Connects OptimizeActivity's views and its click handler in the ButterKnife binder style. bind
 * creates an unbinder whose constructor runs the base class's binding, looks up the memory gauge
 * and the free-memory text, and sends boost button clicks to the activity's boost method. Its
 * unbind clears those references after the base unbinder has released its own.
 */
package com.evreno.mast.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;
import com.evreno.mast.core.view.ArcProgressBar;

public class OptimizeActivity$$ViewBinder<T extends OptimizeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewUnbinder<>(target, finder, source);
    }

    protected static class ViewUnbinder<T extends OptimizeActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
        /**
         * Held here so unbind can detach the listener, because the activity has no field for this
         * button.
         */
        private View boostButton;

        protected ViewUnbinder(final T target, Finder finder, Object source) {
            super(target, finder, source);

            // The quoted text names the field in the error raised when the id is missing or the
            // view has a different type.
            target.mProgressBar = finder.findRequiredViewAsType(source, R.id.progressbar_ram, "field 'mProgressBar'", ArcProgressBar.class);
            target.mFreeText = finder.findRequiredViewAsType(source, R.id.text_free, "field 'mFreeText'", TextView.class);
            boostButton = finder.findRequiredView(source, R.id.button_boost, "method 'boost'");
            boostButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                target.boost(view);
                }
            });
            }

            @Override
            public void unbind() {
                // Captured before super.unbind so the fields below can still be cleared even if
                // the base class drops its own reference.
                final T target = this.target;

                super.unbind();

                target.mProgressBar = null;
                target.mFreeText = null;

                boostButton.setOnClickListener(null);
                boostButton = null;
            }
}
}
