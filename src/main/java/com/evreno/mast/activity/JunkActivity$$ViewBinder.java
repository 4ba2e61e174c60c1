package com.evreno.mast.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;
import com.evreno.mast.core.view.ArcProgressBar;

public class JunkActivity$$ViewBinder<T extends JunkActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Binds the views of the given {@code target} using provided {@link Finder}.
     *
     * @param root   Finder.
     * @param target Target activity.
     * @param source Source.
     *
     * @return Unbinder.
     * */
    @Override
    public Unbinder bind(Finder root, T target, Object source) {
        return new JunkViewBinding<>(target, root, source);
    }

    /** Unbinder. */
    protected static class JunkViewBinding<T extends JunkActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
        // View fields.
        private View clearButton;

        /**
         * Constructor.
         *
         * @param target Target activity.
         * @param root   Finder.
         * @param source Source.
         * */
        protected JunkViewBinding(T target, Finder root, Object source) {
            super(target, root, source);

            // Find required views in the source.
            target.mProgressBar = root.findRequiredViewAsType(source, R.id.progressbar_junk, "field 'mProgressBar'", ArcProgressBar.class);
            clearButton = root.findRequiredView(source, R.id.button_clear, "method 'clear'");
            clearButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clear(p0);
                }
            });
        }

        /** @inheritDoc */
        @Override
        public void unbind() {
            JunkActivity target = this.target;

            super.unbind();

            // Clear field references.
            target.mProgressBar = null;

            // Clear click listeners and field references.
            clearButton.setOnClickListener(null);
            clearButton = null;
        }
    }
}
