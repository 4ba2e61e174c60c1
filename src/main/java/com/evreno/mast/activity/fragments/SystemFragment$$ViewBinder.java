/*
 * Binds the system screen's views to SystemFragment. The constructor assigns the four text views,
 * the info layout and both buttons straight into the fragment's fields, and routes clicks on the
 * two buttons to its button method through debouncing listeners. unbind may run only once; it
 * nulls those fields and detaches the listeners so the fragment no longer reaches views after its
 * view is destroyed.
 */
package com.evreno.mast.activity.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evreno.mast.R;

public class SystemFragment$$ViewBinder<T extends SystemFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new SystemBindings<>(target, finder, source);
  }

  protected static class SystemBindings<T extends SystemFragment> implements Unbinder {
    protected T target;

    private View getInfoButtonView;

    private View getRootButtonView;

    protected SystemBindings(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType requires the id and also checks that the view is a TextView, so
      // changing the widget type in the layout fails here rather than at first use.
      target.mRootStateText = finder.findRequiredViewAsType(source, R.id.text_root_state, "field 'mRootStateText'", TextView.class);
      target.mBrandText = finder.findRequiredViewAsType(source, R.id.text_brand, "field 'mBrandText'", TextView.class);
      target.mModelText = finder.findRequiredViewAsType(source, R.id.text_model, "field 'mModelText'", TextView.class);
      target.mAndroidVersionText = finder.findRequiredViewAsType(source, R.id.text_android_version, "field 'mAndroidVersionText'", TextView.class);
      target.mSystemInfoLayout = finder.findRequiredViewAsType(source, R.id.layout_system_info, "field 'mSystemInfoLayout'", LinearLayout.class);
      // Each button is looked up once as a plain View for the listener, then cast for the fragment
      // field, which is typed Button.
      view = finder.findRequiredView(source, R.id.button_get_info, "field 'mGetSystemInfoButton' and method 'button'");
      target.mGetSystemInfoButton = finder.castView(view, R.id.button_get_info, "field 'mGetSystemInfoButton'");
      getInfoButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.button(v);
        }
      });
      view = finder.findRequiredView(source, R.id.button_get_root, "field 'mGetRootButton' and method 'button'");
      target.mGetRootButton = finder.castView(view, R.id.button_get_root, "field 'mGetRootButton'");
      getRootButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.button(v);
        }
      });
    }

    @Override 
    public void unbind() {
      // A local copy makes the fields get cleared on the same target that the null check tested.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Once these fields are cleared, any SystemFragment code that runs after unbind sees null
      // views.
      target.mRootStateText = null;
      target.mBrandText = null;
      target.mModelText = null;
      target.mAndroidVersionText = null;
      target.mSystemInfoLayout = null;
      target.mGetSystemInfoButton = null;
      target.mGetRootButton = null;

      getInfoButtonView.setOnClickListener(null);
      getInfoButtonView = null;
      getRootButtonView.setOnClickListener(null);
      getRootButtonView = null;

      this.target = null;
    }
  }
}
