/*
 * Binds the device-settings screen. After the base free-coins wiring, it fills the target's four
 * seek bars (battery, CPU, GPU, RAM), the four value texts and the four value layouts, and routes
 * clicks on the apply button to apply through a debouncing listener. unbind first lets the base
 * clear the free-coins button and target, then nulls all twelve view fields and removes the apply
 * listener. Every lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.evreno.mast.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evreno.mast.R;

public class GetRootActivity$$ViewBinder<T extends GetRootActivity> extends BaseActivity$$ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		return new GetRootViewUnbinder<>(target, finder, source);
	}

	protected static class GetRootViewUnbinder<T extends GetRootActivity> extends BaseActivityUnbinder<T> {
		private View applyButton;

		protected GetRootViewUnbinder(final T target, Finder finder, Object source) {
			super(target, finder, source);

			View view;
			// findRequiredViewAsType also casts the found view to the given class; the quoted
			// field name only labels a failure.
			target.mBatterySeekBar = finder.findRequiredViewAsType(source, R.id.seek_bar_battery, "field 'mBatterySeekBar'", SeekBar.class);

			target.mCpuSeekBar = finder.findRequiredViewAsType(source, R.id.seek_bar_cpu, "field 'mCpuSeekBar'", SeekBar.class);

			target.mGpuSeekBar = finder.findRequiredViewAsType(source, R.id.seek_bar_gpu, "field 'mGpuSeekBar'", SeekBar.class);

			target.mRamSeekBar = finder.findRequiredViewAsType(source, R.id.seek_bar_memory_ram, "field 'mRamSeekBar'", SeekBar.class);

			target.mBatterySeekBarValue = finder.findRequiredViewAsType(source, R.id.text_sb_battery_value, "field 'mBatterySeekBarValue'", TextView.class);

			target.mCpuSeekBarValue = finder.findRequiredViewAsType(source, R.id.text_sb_cpu_value, "field 'mCpuSeekBarValue'", TextView.class);

			target.mGpuSeekBarValue = finder.findRequiredViewAsType(source, R.id.text_sb_gpu_value, "field 'mGpuSeekBarValue'", TextView.class);

			target.mMemorySeekBarValue = finder.findRequiredViewAsType(source, R.id.text_sb_memory_ram_value, "field 'mMemorySeekBarValue'", TextView.class);

			target.mBatterySeekBarLayout = finder.findRequiredViewAsType(source, R.id.layout_sb_battery, "field 'mBatterySeekBarLayout'", LinearLayout.class);

			target.mCpuSeekBarLayout = finder.findRequiredViewAsType(source, R.id.layout_sb_cpu, "field 'mCpuSeekBarLayout'", LinearLayout.class);

			target.mGpuSeekBarLayout = finder.findRequiredViewAsType(source, R.id.layout_sb_gpu, "field 'mGpuSeekBarLayout'", LinearLayout.class);

			target.mMemorySeekBarLayout = finder.findRequiredViewAsType(source, R.id.layout_sb_memory_ram, "field 'mMemorySeekBarLayout'", LinearLayout.class);

			// Kept in a field so unbind can detach the listener. The listener captures target
			// itself, so it still reaches the activity after this.target is cleared, until unbind
			// removes it.
			view = finder.findRequiredView(source, R.id.button_apply, "method 'apply'");
			applyButton = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.apply();
				}
			});
		}

		@Override
		public void unbind() {
			// Read before super.unbind, which sets this.target to null.
			T target = this.target;

			super.unbind();
			target.mBatterySeekBar = null;

			target.mCpuSeekBar = null;

			target.mGpuSeekBar = null;

			target.mRamSeekBar = null;

			target.mBatterySeekBarValue = null;

			target.mCpuSeekBarValue = null;

			target.mGpuSeekBarValue = null;

			target.mMemorySeekBarValue = null;

			target.mBatterySeekBarLayout = null;

			target.mCpuSeekBarLayout = null;

			target.mGpuSeekBarLayout = null;

			target.mMemorySeekBarLayout = null;

			applyButton.setOnClickListener(null);
			applyButton = null;
		}
	}
}
