/*
 * Wraps the root of the fans_shangjing_item_footer layout as a LinearLayout and binds no child
 * views. inflate builds the layout and hands it to bind, which rejects null and casts before
 * calling the constructor.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;

public final class FansShangjingItemFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FansShangjingItemFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansShangjingItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansShangjingItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; the parent,
    // if any, only lends layout params.
    View root = inflater.inflate(R.layout.fans_shangjing_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansShangjingItemFooterBinding bind(@NonNull View rootView) {
    // A null cast succeeds silently, so this check is the only thing that keeps a null root out of
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FansShangjingItemFooterBinding((LinearLayout) rootView);
  }
}
