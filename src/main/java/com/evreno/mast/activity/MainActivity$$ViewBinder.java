package com.evreno.mast.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {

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
        return new MainViewBinding<>(target, root, source);
    }

    /** Unbinder. */
    protected static class MainViewBinding<T extends MainActivity> extends BaseActivity$$ViewBinder.BaseActivityUnbinder<T> {
        // View fields.
        private View getFreeCoinsButton;

        /**
         * Constructor.
         *
         * @param target Target activity.
         * @param root   Finder.
         * @param source Source.
         * */
        protected MainViewBinding(T target, Finder root, Object source) {
            super(target, root, source);

            // Find required views in the source.
            target.mDrawer = root.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
            getFreeCoinsButton = root.findRequiredView(source, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
            getFreeCoinsButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.getFreeCoins(p0);
                }
            });
        }

        /** @inheritDoc */
        @Override
        public void unbind() {
            MainActivity target = this.target;

            super.unbind();

            // Clear field references.
            target.mDrawer = null;

            // Clear click listeners and field references.
            getFreeCoinsButton.setOnClickListener(null);
            getFreeCoinsButton = null;
        }
    }
}
