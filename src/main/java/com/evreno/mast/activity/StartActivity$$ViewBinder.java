/*
 * Butter Knife binder for StartActivity. The unbinder it returns sets the name field and routes
 * debounced taps on the get-started button to getStarted, and unbind clears both.
 */
package com.evreno.mast.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evreno.mast.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends StartActivity> implements Unbinder {
    protected T target;

    private View getStartedButton;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout lacks this id or the view is not an EditText.
      target.mUserNameEditText = finder.findRequiredViewAsType(source, R.id.edit_text_user_name, "field 'mUserNameEditText'", EditText.class);
      getStartedButton = finder.findRequiredView(source, R.id.button_get_started, "method 'getStarted'");
      getStartedButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.getStarted(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because the target reference is set to null at the end of the
      // first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mUserNameEditText = null;

      getStartedButton.setOnClickListener(null);
      getStartedButton = null;

      this.target = null;
    }
  }
}
