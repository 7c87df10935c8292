/*
 * Wraps a layout whose root is a FrameLayout and exposes it under two names. There are no child
 * lookups, so bind succeeds for any non-null FrameLayout root.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MobilePullHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final FrameLayout hintLayout;

  public MobilePullHintBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout hintLayout) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilePullHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobilePullHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. attachToParent set to true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(2131495016, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobilePullHintBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because without the check the cast would accept null and both
    // fields would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout hintLayout = (FrameLayout) rootView;

    return new MobilePullHintBinding((FrameLayout) rootView, hintLayout);
  }
}
