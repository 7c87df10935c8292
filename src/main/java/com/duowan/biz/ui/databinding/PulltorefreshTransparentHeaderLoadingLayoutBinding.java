/*
 * Wraps the pulltorefresh_transparent_header_loading_layout layout, whose root is a
 * PullToRefreshHeaderLoading with no bound children. inflate builds the root detached and attaches
 * it only when attachToParent is true. bind null-checks the root and casts it to the header type.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.biz.ui.pulltorefreshloading.PullToRefreshHeaderLoading;

public final class PulltorefreshTransparentHeaderLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshHeaderLoading rootView;

  public PulltorefreshTransparentHeaderLoadingLayoutBinding(
      @NonNull PullToRefreshHeaderLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshHeaderLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshTransparentHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshTransparentHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent. Inflating detached keeps the returned
    // root the header view rather than the parent.
    View root = inflater.inflate(R.layout.pulltorefresh_transparent_header_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshTransparentHeaderLoadingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a PullToRefreshHeaderLoading fails this cast with ClassCastException.
    return new PulltorefreshTransparentHeaderLoadingLayoutBinding((PullToRefreshHeaderLoading) rootView);
  }
}
