/*
 * Wraps a list-item layout whose root is an AnchorInfoView and does no child lookups. Both inflate
 * overloads inflate the resource and delegate to bind, which null-checks the root and casts it.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.props.AnchorInfoView;

public final class FmRoomAnchorSelectionListItemBinding implements ViewBinding {
  @NonNull
  public final AnchorInfoView rootView;

  public FmRoomAnchorSelectionListItemBinding(@NonNull AnchorInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnchorInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomAnchorSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomAnchorSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflated root gets that parent's layout params even when it is
    // not attached; addView runs only when attachToParent is true.
    View root = inflater.inflate(2131493582, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomAnchorSelectionListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root view is not an AnchorInfoView.
    return new FmRoomAnchorSelectionListItemBinding((AnchorInfoView) rootView);
  }
}
