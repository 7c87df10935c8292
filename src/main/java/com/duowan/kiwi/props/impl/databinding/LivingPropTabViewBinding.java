/*
 * Wraps a layout with no bound child views. inflate merges the layout's views into the caller's
 * parent, and bind keeps that parent as rootView after a null check.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LivingPropTabViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LivingPropTabViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPropTabViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LivingPropTabViewBinding(rootView);
  }

  /**
   * Since the two-argument inflate attaches to parent and returns it, the returned binding's root
   * is the caller's container, not a new view.
   */
  @NonNull
  public static LivingPropTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131494932, parent);
    return bind(parent);
  }
}
