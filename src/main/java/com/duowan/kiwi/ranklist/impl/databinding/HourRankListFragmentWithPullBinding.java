/*
 * Binds a LinearLayout-rooted tree that nests a whole HourRankAnchorItemBinding layout under one
 * ID and holds a FrameLayout under another. bind first finds the nested view and binds it through
 * HourRankAnchorItemBinding.bind, then finds the container. The nested binding passes its own
 * checks before the container is looked up.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HourRankListFragmentWithPullBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  public HourRankListFragmentWithPullBinding(@NonNull LinearLayout rootView,
      @NonNull HourRankAnchorItemBinding anchorLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourRankListFragmentWithPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourRankListFragmentWithPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attachment waits for addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493910, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourRankListFragmentWithPullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298946;
      View anchorLayout = rootView.findViewById(id);
      if (anchorLayout == null) {
        break missingId;
      }
      // If a child inside the nested view is missing, the exception comes from the nested bind and
      // names that nested ID, not 2131298946. If the nested root is not a RelativeLayout, that
      // call fails with ClassCastException.
      HourRankAnchorItemBinding binding_anchorLayout = HourRankAnchorItemBinding.bind(anchorLayout);

      id = 2131298948;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The nested binding is passed along with
      // the container.
      return new HourRankListFragmentWithPullBinding((LinearLayout) rootView,
          binding_anchorLayout, container);
    }
    // Reached only when this method's own lookups fail, so it names 2131298946 or 2131298948.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
