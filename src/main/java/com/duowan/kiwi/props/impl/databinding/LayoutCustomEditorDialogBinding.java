/*
 * Binds a layout whose root is itself a CustomEditView, so the root and the only exposed child are
 * the same object. inflate creates that view, optionally attaches it to a parent, and passes it to
 * bind, which casts the root instead of searching for a child.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.custom.CustomEditView;

public final class LayoutCustomEditorDialogBinding implements ViewBinding {
  @NonNull
  public final CustomEditView rootView;

  @NonNull
  public final CustomEditView editView;

  public LayoutCustomEditorDialogBinding(@NonNull CustomEditView rootView,
      @NonNull CustomEditView editView) {
    this.rootView = rootView;
    this.editView = editView;
  }

  @Override
  @NonNull
  public CustomEditView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494728, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomEditorDialogBinding bind(@NonNull View rootView) {
    // With no child lookup there is no resource name to report, so a null root is reported by its
    // argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // editView and rootView end up as the same instance; a root of any other type throws
    // ClassCastException here.
    CustomEditView editView = (CustomEditView) rootView;

    return new LayoutCustomEditorDialogBinding((CustomEditView) rootView, editView);
  }
}
