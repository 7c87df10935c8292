/*
 * Keeps typed references to a placeholder view, a constraint layer, a view pager, a spacer and a
 * tab strip inside one ConstraintLayout tree, resolved once so callers reach them as fields. Both
 * inflate methods build the tree and hand it to bind, which either returns the filled instance or
 * throws naming the first view it could not find. Callers that already hold the tree call bind
 * directly.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;
import com.dallevex.kiwiui.widget.KiwiViewPager;

public final class LayoutFragmentPagerBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final Layer contentLayer;

  @NonNull
  public final KiwiViewPager viewPager;

  @NonNull
  public final Space space;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  public LayoutFragmentPagerBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull View placeholderView, @NonNull Layer contentLayer,
      @NonNull KiwiViewPager viewPager, @NonNull Space space, @NonNull PagerSlidingTabStrip tabStrip) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.contentLayer = contentLayer;
    this.viewPager = viewPager;
    this.space = space;
    this.tabStrip = tabStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPagerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPagerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted, because the adding is done by
    // addView below. A true flag with a null parent throws from addView.
    View root = inflater.inflate(2131494756, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPagerBaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure, so when both the pager and the
    // tab strip are absent the message names only the pager id.
    missingId: {
      id = 2131297747;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131299935;
      Layer contentLayer = rootView.findViewById(id);
      if (contentLayer == null) {
        break missingId;
      }

      id = 2131301311;
      KiwiViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131302617;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = 2131302888;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      return new LayoutFragmentPagerBaseBinding((ConstraintLayout) rootView, placeholderView,
          contentLayer, viewPager, space, tabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
