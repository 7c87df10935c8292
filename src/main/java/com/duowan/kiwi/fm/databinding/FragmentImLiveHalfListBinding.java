/*
 * Holds typed references into the fragment_im_live_half_list layout: its ConstraintLayout root, a
 * FrameLayout list container and a Space used as a top gap. The inflate overloads build the view
 * and pass it to bind. bind looks up each child by ID and throws as soon as one is absent, so
 * callers get either a complete binding or an exception.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;

public final class FragmentImLiveHalfListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final Space topGap;

  public FragmentImLiveHalfListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout listContainer,
      @NonNull Space topGap) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.topGap = topGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImLiveHalfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImLiveHalfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the view to parent happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_im_live_half_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImLiveHalfListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching and leaves the labelled block on a null
    // result. The code after the block therefore knows which ID failed, and with list_container
    // checked before top_gap the first missing one is reported.
    missingId: {
      // contentLayout is the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.top_gap;
      Space topGap = rootView.findViewById(id);
      if (topGap == null) {
        break missingId;
      }

      return new FragmentImLiveHalfListBinding((ConstraintLayout) rootView, contentLayout,
          listContainer, topGap);
    }
    // Converts the numeric ID into its package:type/entry resource name. A missing gap, for
    // instance, is reported with a name ending in id/top_gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
