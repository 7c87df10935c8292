/*
 * Gives typed access to the pulltorefresh_loading_imageview layout, whose only bound view is its
 * LinearLayout root. The inflate overloads build the layout detached, add it to the parent if
 * asked, and wrap the root through bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;

public final class PulltorefreshLoadingImageviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PulltorefreshLoadingImageviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshLoadingImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshLoadingImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent. The view is added by hand so that the
    // binding wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.pulltorefresh_loading_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshLoadingImageviewBinding bind(@NonNull View rootView) {
    // No children are looked up, so this null test and the LinearLayout cast below are the only
    // checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PulltorefreshLoadingImageviewBinding((LinearLayout) rootView);
  }
}
