/*
 * Holds typed references to the views of the fragment_mobileliving_anchor_level_rank layout: a
 * content FrameLayout and a RankEmptyEmptyView under a FrameLayout root. Both inflate overloads
 * inflate the layout and then call bind, and bind can also be used on a root inflated elsewhere.
 * bind checks content_layout first and empty_view second. It returns a holder only when both
 * exist; otherwise it throws NullPointerException with the resource name of the first missing ID.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.fragment.anchorlevel.RankEmptyEmptyView;
import com.duowan.kiwi.ranklist.impl.R;

public final class FragmentMobilelivingAnchorLevelRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RankEmptyEmptyView emptyView;

  public FragmentMobilelivingAnchorLevelRankBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout,
      @NonNull RankEmptyEmptyView emptyView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilelivingAnchorLevelRankBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilelivingAnchorLevelRankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mobileliving_anchor_level_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilelivingAnchorLevelRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // either lookup runs.
      FrameLayout rootLayout = (FrameLayout) rootView;
      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.empty_view;
      RankEmptyEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      return new FragmentMobilelivingAnchorLevelRankBinding((FrameLayout) rootView, rootLayout,
          contentLayout, emptyView);
    }
    // Only a break reaches here, leaving id at the failed lookup; for example, empty_view when
    // content_layout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
