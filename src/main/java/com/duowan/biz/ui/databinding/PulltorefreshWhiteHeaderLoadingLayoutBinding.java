/*
 * Wraps the pulltorefresh_white_header_loading_layout layout, whose root is a
 * PullToRefreshHeaderLoading and whose children are not bound. inflate creates it detached and
 * adds it to the parent on request. bind null-checks and casts the root.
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

public final class PulltorefreshWhiteHeaderLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshHeaderLoading rootView;

  public PulltorefreshWhiteHeaderLoadingLayoutBinding(
      @NonNull PullToRefreshHeaderLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshHeaderLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshWhiteHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshWhiteHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and the manual addView keeps root the header. An
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.pulltorefresh_white_header_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshWhiteHeaderLoadingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a PullToRefreshHeaderLoading.
    return new PulltorefreshWhiteHeaderLoadingLayoutBinding((PullToRefreshHeaderLoading) rootView);
  }
}
