/*
 * Binds pulltorefresh_channel_loading_layout, whose root view is a PullToRefreshChannelLoading
 * with no children exposed. inflate creates the view detached, attaches it only when asked, and
 * delegates to bind. bind null-checks the root and casts it.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.biz.ui.pulltorefreshloading.PullToRefreshChannelLoading;

public final class PulltorefreshChannelLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshChannelLoading rootView;

  public PulltorefreshChannelLoadingLayoutBinding(@NonNull PullToRefreshChannelLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshChannelLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshChannelLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshChannelLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout params; adding the view happens
    // below. If attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.pulltorefresh_channel_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshChannelLoadingLayoutBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the @NonNull annotation on the parameter does not check
    // anything at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the inflated root is of another type.
    return new PulltorefreshChannelLoadingLayoutBinding(
        (PullToRefreshChannelLoading) rootView);
  }
}
