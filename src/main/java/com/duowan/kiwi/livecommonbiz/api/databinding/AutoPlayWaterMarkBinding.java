/*
 * Wraps a layout whose root is its only bound view, so both fields point to the same FrameLayout.
 * Callers either inflate the layout through inflate, which hands the new tree to bind, or pass an
 * existing view straight to bind; both routes end in the constructor.
 */
package com.duowan.kiwi.livecommonbiz.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AutoPlayWaterMarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout liveAutoPlayWaterMarkRoot;

  public AutoPlayWaterMarkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout liveAutoPlayWaterMarkRoot) {
    this.rootView = rootView;
    this.liveAutoPlayWaterMarkRoot = liveAutoPlayWaterMarkRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPlayWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPlayWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493075, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPlayWaterMarkBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout liveAutoPlayWaterMarkRoot = (FrameLayout) rootView;

    return new AutoPlayWaterMarkBinding((FrameLayout) rootView, liveAutoPlayWaterMarkRoot);
  }
}
