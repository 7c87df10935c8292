/*
 * Wraps a layout whose root is a PropertyTabItem view, with no other bound children. bind only
 * checks for null and casts the root, and both inflate overloads end in bind. The root of the
 * inflated layout must therefore be a PropertyTabItem, or the cast throws ClassCastException.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.view.PropertyTabItem;

public final class LivingPropTabItemViewBinding implements ViewBinding {
  @NonNull
  public final PropertyTabItem rootView;

  public LivingPropTabItemViewBinding(@NonNull PropertyTabItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PropertyTabItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPropTabItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LivingPropTabItemViewBinding((PropertyTabItem) rootView);
  }

  @NonNull
  public static LivingPropTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the new root, not parent, is returned, then adds it by hand
   * when asked. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LivingPropTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494931, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
