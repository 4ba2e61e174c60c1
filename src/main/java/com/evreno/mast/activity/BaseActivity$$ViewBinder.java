/*
 * Wires the free-coins toolbar button of a BaseActivity to its getFreeCoins method and undoes that
 * wiring later. bind builds an unbinder whose constructor looks up the required view and attaches
 * a debouncing click listener. unbind may run only once, since it clears target and a second call
 * throws.
 */
package com.evreno.mast.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evreno.mast.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		return new BaseActivityUnbinder<>(target, finder, source);
	}

	protected static class BaseActivityUnbinder<T extends BaseActivity> implements Unbinder {
		protected T target;

		private View freeCoinsButton;

		protected BaseActivityUnbinder(final T target, Finder finder, Object source) {
			this.target = target;

			View view;
			// findRequiredView throws when the layout lacks this id; the string names the bound
			// method for that failure.
			view = finder.findRequiredView(source, R.id.toolbar_button_get_free_coins, "method 'getFreeCoins'");
			freeCoinsButton = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.getFreeCoins(v);
				}
			});
		}

		@Override
		public void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");

			freeCoinsButton.setOnClickListener(null);
			freeCoinsButton = null;

			this.target = null;
		}
	}
}
