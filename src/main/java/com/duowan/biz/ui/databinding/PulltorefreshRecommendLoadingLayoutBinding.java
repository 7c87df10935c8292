/*
 * Wraps the pulltorefresh_recommend_loading_layout layout, whose root is a
 * PullToRefreshRecommendHeaderLoading and which exposes no child views. inflate creates the root
 * detached and adds it to the parent when attachToParent is set. bind then null-checks and casts
 * the root.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.biz.ui.pulltorefreshloading.PullToRefreshRecommendHeaderLoading;

public final class PulltorefreshRecommendLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshRecommendHeaderLoading rootView;

  public PulltorefreshRecommendLoadingLayoutBinding(
      @NonNull PullToRefreshRecommendHeaderLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshRecommendHeaderLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshRecommendLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshRecommendLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and adding the view afterwards keeps the binding's
    // root the header view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pulltorefresh_recommend_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshRecommendLoadingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a PullToRefreshHeaderLoading of the recommend kind; any
    // other root throws ClassCastException.
    return new PulltorefreshRecommendLoadingLayoutBinding((PullToRefreshRecommendHeaderLoading) rootView);
  }
}
