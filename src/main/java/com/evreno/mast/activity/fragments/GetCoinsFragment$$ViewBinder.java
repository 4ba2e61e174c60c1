/*
 * Connects the seven offer buttons in the get-coins layout to GetCoinsFragment.earnCoins. bind
 * builds a GetCoinsBindings, whose constructor looks up each required view in the source, keeps
 * it, and installs a debouncing click listener that forwards the clicked view. The same object is
 * returned as the Unbinder. Its unbind detaches every listener and drops the references, and it
 * may run only once.
 */
package com.evreno.mast.activity.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evreno.mast.R;

public class GetCoinsFragment$$ViewBinder<T extends GetCoinsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder itself is the Unbinder that GetCoinsFragment stores and BaseFragment releases in
    // onDestroyView.
    return new GetCoinsBindings<>(target, finder, source);
  }

  protected static class GetCoinsBindings<T extends GetCoinsFragment> implements Unbinder {
    protected T target;

    /**
     * Each button view is kept only so that unbind can remove its listener later; the fragment has
     * no field for these buttons.
     */
    private View quickOffersView;

    private View proTasksView;

    private View dailyOffersView;

    private View watchVideoView;

    private View slotsView;

    private View inviteFriendsView;

    private View mortalPigView;

    protected GetCoinsBindings(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing from the source, and the quoted text names
      // the method that needed the view.
      view = finder.findRequiredView(source, R.id.button_quick_offers, "method 'earnCoins'");
      quickOffersView = view;
      // DebouncingOnClickListener ignores a click that arrives before the previous one has been
      // handled, so a quick double tap calls earnCoins once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Every button calls the same handler with its own view, so earnCoins tells them apart
          // by the view's id.
          target.earnCoins(v);
        }
      });
      view = finder.findRequiredView(source, R.id.button_pro_tasks, "method 'earnCoins'");
      proTasksView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.earnCoins(v);
        }
      });
      view = finder.findRequiredView(source, R.id.button_daily_offers, "method 'earnCoins'");
      dailyOffersView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.earnCoins(v);
        }
      });
      view = finder.findRequiredView(source, R.id.button_watch_video, "method 'earnCoins'");
      watchVideoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.earnCoins(v);
        }
      });
      view = finder.findRequiredView(source, R.id.button_slots, "method 'earnCoins'");
      slotsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.earnCoins(v);
        }
      });
      view = finder.findRequiredView(source, R.id.button_invite_friends, "method 'earnCoins'");
      inviteFriendsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.earnCoins(v);
        }
      });
      view = finder.findRequiredView(source, R.id.button_mortal_pig, "method 'earnCoins'");
      mortalPigView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.earnCoins(v);
        }
      });
    }

    @Override 
    public void unbind() {
      // A second unbind throws, because target is cleared at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Listeners are cleared before the references are dropped, so views that outlive the binding
      // no longer hold anonymous listeners that capture the fragment.
      quickOffersView.setOnClickListener(null);
      quickOffersView = null;
      proTasksView.setOnClickListener(null);
      proTasksView = null;
      dailyOffersView.setOnClickListener(null);
      dailyOffersView = null;
      watchVideoView.setOnClickListener(null);
      watchVideoView = null;
      slotsView.setOnClickListener(null);
      slotsView = null;
      inviteFriendsView.setOnClickListener(null);
      inviteFriendsView = null;
      mortalPigView.setOnClickListener(null);
      mortalPigView = null;
      target = null;
    }
  }
}
