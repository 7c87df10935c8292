/*
 * Binds a layout whose root is a FrameLayout and exposes that same root a second time as
 * contentLayout. inflate creates the tree from a layout resource and passes it to bind. bind does
 * no child lookups, so it only checks the root for null and casts it.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VideoInputBarLandscapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  public VideoInputBarLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    // Both fields end up referring to the same FrameLayout when built by bind.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInputBarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoInputBarLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(2131495614, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInputBarLandscapeBinding bind(@NonNull View rootView) {
    // An explicit check, because without child lookups nothing else here would fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, not a child, so changes through either field affect one
    // view; a root of another type throws ClassCastException.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new VideoInputBarLandscapeBinding((FrameLayout) rootView, contentLayout);
  }
}
