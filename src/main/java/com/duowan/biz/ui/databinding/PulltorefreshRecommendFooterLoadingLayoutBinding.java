/*
 * Wraps the pulltorefresh_recommend_footer_loading_layout layout, whose root is itself a
 * PullToRefreshRecommendFooterLoading and whose children are not bound. The inflate overloads
 * inflate detached and add the root to the parent if asked. bind then null-checks the root and
 * casts it to that type.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.biz.ui.pulltorefreshloading.PullToRefreshRecommendFooterLoading;

public final class PulltorefreshRecommendFooterLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final PullToRefreshRecommendFooterLoading rootView;

  public PulltorefreshRecommendFooterLoadingLayoutBinding(
      @NonNull PullToRefreshRecommendFooterLoading rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PullToRefreshRecommendFooterLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshRecommendFooterLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshRecommendFooterLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the footer view. An attachToParent of true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pulltorefresh_recommend_footer_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshRecommendFooterLoadingLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException. So bind works only on a
    // view of this type.
    return new PulltorefreshRecommendFooterLoadingLayoutBinding((PullToRefreshRecommendFooterLoading) rootView);
  }
}
