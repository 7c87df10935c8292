/*
 * Binds the landscape form of the pendant center layout, which has a FrameLayout root and an
 * AutoAdjustFrameLayout container found by the same ID as in the portrait binding. Both inflate
 * overloads end in bind, which looks up the container and reuses the root as contentLayout. It
 * either returns the binding or throws a NullPointerException naming the container.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout;

public final class FragmentPendantCenterLandscapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutoAdjustFrameLayout pendantContainer;

  @NonNull
  public final FrameLayout contentLayout;

  public FragmentPendantCenterLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull AutoAdjustFrameLayout pendantContainer, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.pendantContainer = pendantContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendantCenterLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendantCenterLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493761, parent, false);
    // The root is inflated detached and added here only when attachToParent is true, which then
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendantCenterLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under this ID must be an AutoAdjustFrameLayout. A plain FrameLayout there raises
      // ClassCastException at this assignment rather than the missing-view error.
      AutoAdjustFrameLayout pendantContainer = rootView.findViewById(2131301390);
      if (pendantContainer == null) {
        id = 2131301390;
        break missingId;
      }
      // contentLayout is the root itself, so rootView and contentLayout always refer to the same
      // FrameLayout, and a root of another type fails at this cast.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new FragmentPendantCenterLandscapeBinding((FrameLayout) rootView, pendantContainer,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
