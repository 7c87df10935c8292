/*
 * Wraps a LinearLayout-rooted tree with no required children, so binding reduces to a null check
 * and a cast of the root.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityImUnSubscribeChoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout choiceLayout;

  public ActivityImUnSubscribeChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choiceLayout) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImUnSubscribeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImUnSubscribeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492983, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImUnSubscribeChoiceBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is caught here explicitly. Without this
    // check, null would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    LinearLayout choiceLayout = (LinearLayout) rootView;
    return new ActivityImUnSubscribeChoiceBinding((LinearLayout) rootView, choiceLayout);
  }
}
