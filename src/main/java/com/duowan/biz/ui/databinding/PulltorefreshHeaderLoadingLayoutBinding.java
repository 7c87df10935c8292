/*
 * Binds pulltorefresh_header_loading_layout, whose root is a PullToRefreshHeaderLoading and which
 * exposes no child views. inflate creates the view detached, attaches it on request, and passes it
 * to bind. bind null-checks the root and casts it.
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

public final class PulltorefreshHeaderLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshHeaderLoading rootView;

  public PulltorefreshHeaderLoadingLayoutBinding(@NonNull PullToRefreshHeaderLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshHeaderLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshHeaderLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshHeaderLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and addView does that below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.pulltorefresh_header_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshHeaderLoadingLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not guard at run time, so a null root is rejected explicitly
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout root has any other type, this cast throws ClassCastException.
    return new PulltorefreshHeaderLoadingLayoutBinding((PullToRefreshHeaderLoading) rootView);
  }
}
