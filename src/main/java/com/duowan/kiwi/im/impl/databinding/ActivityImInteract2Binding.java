/*
 * Binds a LinearLayout-rooted tree that holds a pager and a tab strip, and exposes them alongside
 * the root through final fields. Each inflate overload produces the tree and passes it to bind,
 * which resolves both children, casts the root and builds the binding.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.ui.widget.NoHorScrollViewPager;

public final class ActivityImInteract2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoHorScrollViewPager viewPager;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  public ActivityImInteract2Binding(@NonNull LinearLayout rootView,
      @NonNull NoHorScrollViewPager viewPager, @NonNull LinearLayout contentLayout,
      @NonNull PagerSlidingTabStrip tabStrip) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.contentLayout = contentLayout;
    this.tabStrip = tabStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImInteract2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImInteract2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and addView below handles attaching. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(2131492980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImInteract2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = 2131297193;
      // This lookup is typed as NoHorScrollViewPager. A view with this id of any other class fails
      // the assignment with ClassCastException.
      NoHorScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here, after the pager is found but before the tab
      // strip is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131301695;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      return new ActivityImInteract2Binding((LinearLayout) rootView, viewPager, contentLayout,
          tabStrip);
    }
    // Reached only after a break, with id holding the pager or tab strip id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
