/*
 * Wraps a list dialog row whose root view is itself the only widget, a KiwiText, so bind looks up
 * no children and only casts the given view. Both inflate overloads end in bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemListDialogBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  @NonNull
  public final KiwiText primaryText;

  public ItemListDialogBinding(@NonNull KiwiText rootView, @NonNull KiwiText primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDialogBinding bind(@NonNull View rootView) {
    // A null root is rejected here because casting null succeeds and would leave null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a KiwiText.
    KiwiText primaryText = (KiwiText) rootView;

    // rootView and primaryText end up as the same view.
    return new ItemListDialogBinding(primaryText, primaryText);
  }
}
