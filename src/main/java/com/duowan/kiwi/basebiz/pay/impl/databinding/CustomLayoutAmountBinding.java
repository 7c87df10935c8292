/*
 * Binds a layout whose root is itself a single KiwiText, so there are no children to look up and
 * the binding holds only that view.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class CustomLayoutAmountBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  public CustomLayoutAmountBinding(@NonNull KiwiText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(2131493365, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings there is no ID lookup. An explicit null check throws
   * NullPointerException with the message rootView, and a root of any other class fails the cast
   * with ClassCastException.
   */
  @NonNull
  public static CustomLayoutAmountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomLayoutAmountBinding((KiwiText) rootView);
  }
}
