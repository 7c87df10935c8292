/*
 * Wraps the inflated view_tipsview_layout, whose root is a KiwiTipsView, in a ViewBinding. The
 * inflate overloads inflate the layout and pass the root to bind, which casts it and returns it as
 * tipsView and from getRoot().
 */
package com.dallevex.kiwiui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.R;
import com.dallevex.kiwiui.widget.KiwiTipsView;

public final class ViewTipsviewLayoutBinding implements ViewBinding {
  @NonNull
  public final KiwiTipsView tipsView;

  public ViewTipsviewLayoutBinding(@NonNull KiwiTipsView tipsView) {
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public KiwiTipsView getRoot() {
    return tipsView;
  }

  @NonNull
  public static ViewTipsviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to inflate is always false here, so the view is added to parent at most
    // once, through addView below.
    View root = inflater.inflate(R.layout.view_tipsview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a KiwiTipsView makes this cast throw ClassCastException.
    return new ViewTipsviewLayoutBinding((KiwiTipsView) rootView);
  }
}
