/*
 * Wraps the inflated view_stateview_layout, whose root is a KiwiStateView, in a ViewBinding. Both
 * inflate overloads inflate the layout and hand the root to bind, which casts it and exposes it as
 * both stateView and getRoot().
 */
package com.dallevex.kiwiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.R;
import com.dallevex.kiwiui.widget.KiwiStateView;

public final class ViewStateviewLayoutBinding implements ViewBinding {
  @NonNull
  public final KiwiStateView stateView;

  public ViewStateviewLayoutBinding(@NonNull KiwiStateView stateView) {
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public KiwiStateView getRoot() {
    return stateView;
  }

  @NonNull
  public static ViewStateviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the parent only supplies layout params;
    // when requested, attaching happens once through addView below.
    View root = inflater.inflate(R.layout.view_stateview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a KiwiStateView, or this cast throws ClassCastException.
    return new ViewStateviewLayoutBinding((KiwiStateView) rootView);
  }
}
