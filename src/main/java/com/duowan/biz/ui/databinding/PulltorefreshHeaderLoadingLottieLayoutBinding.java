/*
 * Wraps pulltorefresh_header_loading_lottie_layout, whose root view is a
 * PullToRefreshHeaderLoadingLottie with no children bound. The one-argument inflate calls the
 * three-argument form with no parent. That form loads the layout detached, attaches it if asked,
 * and passes it to bind, which null-checks and casts the root.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.biz.ui.pulltorefreshloading.PullToRefreshHeaderLoadingLottie;

public final class PulltorefreshHeaderLoadingLottieLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshHeaderLoadingLottie rootView;

  public PulltorefreshHeaderLoadingLottieLayoutBinding(
      @NonNull PullToRefreshHeaderLoadingLottie rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshHeaderLoadingLottie getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshHeaderLoadingLottieLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshHeaderLoadingLottieLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. When attachToParent is true, a
    // null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.pulltorefresh_header_loading_lottie_layout, parent,
            false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshHeaderLoadingLottieLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException("rootView") before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a
    // PullToRefreshHeaderLoadingLottie.
    return new PulltorefreshHeaderLoadingLottieLayoutBinding(
        (PullToRefreshHeaderLoadingLottie) rootView);
  }
}
