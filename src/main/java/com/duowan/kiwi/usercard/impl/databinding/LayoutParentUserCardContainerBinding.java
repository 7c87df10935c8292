/*
 * Holds a reference to the root of the layout_parent_user_card_container layout, a FrameLayout
 * that also serves as the container field. bind does no id lookups, so after its null check it
 * only casts the root.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;

public final class LayoutParentUserCardContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public LayoutParentUserCardContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParentUserCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParentUserCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_parent_user_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParentUserCardContainerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind reports itself; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root again, so code adding children to container adds them directly under
    // the root.
    FrameLayout container = (FrameLayout) rootView;

    return new LayoutParentUserCardContainerBinding((FrameLayout) rootView, container);
  }
}
