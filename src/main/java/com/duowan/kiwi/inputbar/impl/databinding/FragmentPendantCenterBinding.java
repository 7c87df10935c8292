/*
 * Binds a layout with a LinearLayout root that contains a FrameLayout found by ID. Every inflation
 * path ends in bind, which resolves that one child and exposes the root a second time as
 * contentLayout. The binding is returned only when the container is found; otherwise a
 * NullPointerException names it.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentPendantCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout pendantContainer;

  @NonNull
  public final LinearLayout contentLayout;

  public FragmentPendantCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pendantContainer, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.pendantContainer = pendantContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendantCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendantCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493760, parent, false);
    // A true attachToParent adds the detached root to parent here, so parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendantCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout pendantContainer = rootView.findViewById(2131301390);
      if (pendantContainer == null) {
        id = 2131301390;
        break missingId;
      }
      // contentLayout needs no lookup because it is the same LinearLayout as rootView. Both fields
      // hold one object, and only pendantContainer can trigger the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new FragmentPendantCenterBinding((LinearLayout) rootView, pendantContainer,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
