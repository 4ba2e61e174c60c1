/*
 * Extends the base binder for game screens. After the free-coins button is wired, it fills the
 * three life images and the time-left text of the target, and unbind clears them again.
 */
package com.evreno.mast.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evreno.mast.R;

public class GameActivity$$ViewBinder<T extends GameActivity> extends BaseActivity$$ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		return new GameViewUnbinder<>(target, finder, source);
	}

	protected static class GameViewUnbinder<T extends GameActivity> extends BaseActivityUnbinder<T> {
		protected GameViewUnbinder(final T target, Finder finder, Object source) {
			super(target, finder, source);


			target.mLife1Image = finder.findRequiredViewAsType(source, R.id.image_life1, "field 'mLife1Image'", ImageView.class);

			target.mLife2Image = finder.findRequiredViewAsType(source, R.id.image_life2, "field 'mLife2Image'", ImageView.class);

			target.mLife3Image = finder.findRequiredViewAsType(source, R.id.image_life3, "field 'mLife3Image'", ImageView.class);

			target.mTimeLeftCounter = finder.findRequiredViewAsType(source, R.id.text_time_left, "field 'mTimeLeftCounter'", TextView.class);
		}

		@Override
		public void unbind() {
			// Kept in a local because super.unbind sets this.target to null; a second unbind
			// throws there before any field is touched.
			T target = this.target;

			super.unbind();
			target.mLife1Image = null;

			target.mLife2Image = null;

			target.mLife3Image = null;

			target.mTimeLeftCounter = null;
		}
	}
}
