/*
 * Binds the activity_my_prize layout to the parent it is inflated into; the parent, not a new
 * child, becomes the root, and no children are looked up.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.basebiz.pay.impl.R;

public final class ActivityMyPrizeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ActivityMyPrizeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and the binding wraps parent itself, so getRoot
    // returns the container.
    inflater.inflate(R.layout.activity_my_prize, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityMyPrizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so any View is accepted as the root.
    return new ActivityMyPrizeBinding(rootView);
  }
}
