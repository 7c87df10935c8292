/*
 * Wraps a layout whose LinearLayout root is the only view exposed, so bind just null-checks and
 * casts it. Both inflate overloads finish in bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PitayaPulltorefreshLoadingImageviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PitayaPulltorefreshLoadingImageviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaPulltorefreshLoadingImageviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaPulltorefreshLoadingImageviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(2131495218, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaPulltorefreshLoadingImageviewBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would let it through into rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PitayaPulltorefreshLoadingImageviewBinding((LinearLayout) rootView);
  }
}
