/*
 * Binds a layout whose root is a PropertyItemView and nothing else, so the binding keeps only that
 * root. inflate builds the view unattached and optionally adds it to parent. bind then checks for
 * null and casts.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.view.selection.PropertyItemView;

public final class LayoutSelectionListItemBinding implements ViewBinding {
  @NonNull
  public final PropertyItemView rootView;

  public LayoutSelectionListItemBinding(@NonNull PropertyItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PropertyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the PropertyItemView itself, which bind casts;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null rootView is rejected above because a null would pass the cast. A root of any other
    // type fails the cast with ClassCastException.
    return new LayoutSelectionListItemBinding((PropertyItemView) rootView);
  }
}
