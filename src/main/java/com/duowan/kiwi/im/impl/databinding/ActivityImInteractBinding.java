/*
 * Binds a LinearLayout-rooted tree that holds a BaseViewPager and a tab strip, and exposes them
 * with the root through final fields. The inflate overloads create the tree and delegate to bind.
 * bind finds both children by id, reuses the root as the content layout and throws if either child
 * is absent.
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
import com.duowan.kiwi.ui.widget.BaseViewPager;

public final class ActivityImInteractBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseViewPager viewPager;

  /**
   * Refers to the same object as rootView, not to a nested layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  public ActivityImInteractBinding(@NonNull LinearLayout rootView,
      @NonNull BaseViewPager viewPager, @NonNull LinearLayout contentLayout,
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
  public static ActivityImInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the root is attached only by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(2131492979, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImInteractBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = 2131297193;
      // The result is assigned as BaseViewPager, so a view with this id of an unrelated class
      // throws ClassCastException here.
      BaseViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast before the tab strip is checked, so a wrong root type is reported ahead
      // of a missing tab strip.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131301695;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      return new ActivityImInteractBinding((LinearLayout) rootView, viewPager, contentLayout,
          tabStrip);
    }
    // Converts the id left by the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
