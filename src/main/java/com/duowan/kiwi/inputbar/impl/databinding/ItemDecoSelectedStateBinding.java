/*
 * Binds item_deco_selected_state, a layout whose only bound view is its FrameLayout root. Other
 * bindings in this package call bind on a child they have found, so this class serves both as a
 * standalone item and as a nested part of larger items. Having no children to look up, bind has no
 * missing-view path and fails only on a null or non-FrameLayout root.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;

public final class ItemDecoSelectedStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemDecoSelectedStateBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecoSelectedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecoSelectedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_deco_selected_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecoSelectedStateBinding bind(@NonNull View rootView) {
    // With no findViewById calls to surface a missing view, this is the one explicit check, and it
    // names the argument in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new ItemDecoSelectedStateBinding((FrameLayout) rootView);
  }
}
