/*
 * Holds a typed reference to the content FrameLayout of the fragment_mobileliving_anchor_pk_rank
 * layout, together with its FrameLayout root. The inflate overloads inflate that layout and pass
 * the result to bind, which also accepts an already inflated root. bind needs exactly one view,
 * content_layout. If it is absent, bind throws NullPointerException carrying that ID's resource
 * name.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;

public final class FragmentMobilelivingAnchorPkRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  public FragmentMobilelivingAnchorPkRankBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilelivingAnchorPkRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilelivingAnchorPkRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; it is attached afterwards and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mobileliving_anchor_pk_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilelivingAnchorPkRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Only this ID can be missing, so the error below always names content_layout.
      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      // The root is cast only after the lookup succeeds, so a non-FrameLayout root that contains
      // content_layout throws ClassCastException at this point.
      return new FragmentMobilelivingAnchorPkRankBinding((FrameLayout) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
