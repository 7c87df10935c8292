/*
 * Gives typed access to a layout whose root is itself a FansLabelView. inflate inflates the
 * layout, optionally attaches it to a parent, and calls bind. bind rejects a null root, casts it,
 * and stores the same view as both rootView and fansLabel.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;

public final class ViewImActionbarFansLabelBinding implements ViewBinding {
  @NonNull
  public final FansLabelView rootView;

  @NonNull
  public final FansLabelView fansLabel;

  public ViewImActionbarFansLabelBinding(@NonNull FansLabelView rootView,
      @NonNull FansLabelView fansLabel) {
    this.rootView = rootView;
    this.fansLabel = fansLabel;
  }

  @Override
  @NonNull
  public FansLabelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImActionbarFansLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImActionbarFansLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(2131495685, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImActionbarFansLabelBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fansLabel is not looked up but is the root cast to FansLabelView, so both fields are one
    // view, and a differently typed root throws ClassCastException.
    FansLabelView fansLabel = (FansLabelView) rootView;

    return new ViewImActionbarFansLabelBinding((FansLabelView) rootView, fansLabel);
  }
}
