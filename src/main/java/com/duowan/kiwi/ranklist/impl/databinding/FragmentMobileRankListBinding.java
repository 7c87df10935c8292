/*
 * Holds typed references to the views of the fragment_mobile_rank_list layout: a
 * PagerSlidingTabStrip and a ScrollCompatViewPager found by ID under a FrameLayout root. Callers
 * either inflate the layout through an inflate overload, which always ends in bind, or hand an
 * already inflated root straight to bind. bind looks up each required view in a fixed order and
 * builds the holder only when every lookup succeeds. A missing view raises NullPointerException
 * naming its resource.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.ScrollCompatViewPager;

public final class FragmentMobileRankListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ScrollCompatViewPager viewPager;

  public FragmentMobileRankListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull PagerSlidingTabStrip tabStrip,
      @NonNull ScrollCompatViewPager viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the branch below. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_mobile_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileRankListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root before any lookup means a root that is not a FrameLayout fails with
      // ClassCastException rather than with a missing-ID error.
      FrameLayout rootLayout = (FrameLayout) rootView;
      id = R.id.tab_strip;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ScrollCompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      return new FragmentMobileRankListBinding((FrameLayout) rootView, rootLayout, tabStrip,
          viewPager);
    }
    // Reached only through a break, so id holds the first ID that was not found; for example,
    // view_pager when the tab strip exists but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
