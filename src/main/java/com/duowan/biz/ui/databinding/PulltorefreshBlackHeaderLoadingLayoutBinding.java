/*
 * Wraps pulltorefresh_black_header_loading_layout, whose root is itself a
 * PullToRefreshHeaderLoading, and binds no child views. inflate loads the layout detached, adds it
 * to the parent if asked, and bind checks for null before casting the root into the holder.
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

public final class PulltorefreshBlackHeaderLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshHeaderLoading rootView;

  public PulltorefreshBlackHeaderLoadingLayoutBinding(
      @NonNull PullToRefreshHeaderLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshHeaderLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshBlackHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshBlackHeaderLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately through addView. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.pulltorefresh_black_header_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshBlackHeaderLoadingLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a PullToRefreshHeaderLoading.
    return new PulltorefreshBlackHeaderLoadingLayoutBinding(
        (PullToRefreshHeaderLoading) rootView);
  }
}
