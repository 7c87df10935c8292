/*
 * Binds pulltorefresh_header_white_loading_layout, whose root is a PullToRefreshHeaderWhiteLoading
 * and which has no child views bound. inflate loads it unattached, adds it to the parent when
 * asked, and delegates to bind. bind rejects null and casts the root into the holder.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.biz.ui.pulltorefreshloading.PullToRefreshHeaderWhiteLoading;

public final class PulltorefreshHeaderWhiteLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshHeaderWhiteLoading rootView;

  public PulltorefreshHeaderWhiteLoadingLayoutBinding(
      @NonNull PullToRefreshHeaderWhiteLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshHeaderWhiteLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshHeaderWhiteLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshHeaderWhiteLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the layout's own root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.pulltorefresh_header_white_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshHeaderWhiteLoadingLayoutBinding bind(@NonNull View rootView) {
    // Null is checked here because the @NonNull annotation gives no run-time protection.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new PulltorefreshHeaderWhiteLoadingLayoutBinding(
        (PullToRefreshHeaderWhiteLoading) rootView);
  }
}
