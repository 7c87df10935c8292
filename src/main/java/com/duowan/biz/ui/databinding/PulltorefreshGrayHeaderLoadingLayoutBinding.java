/*
 * Wraps pulltorefresh_gray_header_loading_layout. Its root has the same PullToRefreshHeaderLoading
 * type as the black header layout, and no child views are bound. inflate loads the layout
 * detached, adds it when asked, and calls bind, which null-checks and casts the root.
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

public final class PulltorefreshGrayHeaderLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshHeaderLoading rootView;

  public PulltorefreshGrayHeaderLoadingLayoutBinding(
      @NonNull PullToRefreshHeaderLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshHeaderLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshGrayHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshGrayHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the returned root is the layout's top view. addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pulltorefresh_gray_header_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshGrayHeaderLoadingLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a PullToRefreshHeaderLoading, or it throws
    // ClassCastException.
    return new PulltorefreshGrayHeaderLoadingLayoutBinding(
        (PullToRefreshHeaderLoading) rootView);
  }
}
