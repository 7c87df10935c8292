/*
 * Wraps a layout whose root is a PitayaPullToRefreshBaseLoading view and exposes only that root.
 * Both inflate overloads end in bind, which null-checks and casts it.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.pulltorefreshloading.PitayaPullToRefreshBaseLoading;

public final class PitayaPulltorefreshHeaderLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PitayaPullToRefreshBaseLoading rootView;

  public PitayaPulltorefreshHeaderLoadingLayoutBinding(
      @NonNull PitayaPullToRefreshBaseLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PitayaPullToRefreshBaseLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaPulltorefreshHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaPulltorefreshHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent set to true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(2131495217, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaPulltorefreshHeaderLoadingLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly, because casting null succeeds and would otherwise store null in
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    return new PitayaPulltorefreshHeaderLoadingLayoutBinding(
        (PitayaPullToRefreshBaseLoading) rootView);
  }
}
