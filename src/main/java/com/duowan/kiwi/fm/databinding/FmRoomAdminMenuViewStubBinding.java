/*
 * Wraps a layout whose root is itself an FMRoomAdminMenuView and exposes that view as the
 * binding's only field. inflate inflates the layout and hands the root to bind, which only
 * null-checks and casts it, since there are no child views to look up.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.FMRoomAdminMenuView;

public final class FmRoomAdminMenuViewStubBinding implements ViewBinding {
  @NonNull
  public final FMRoomAdminMenuView rootView;

  public FmRoomAdminMenuViewStubBinding(@NonNull FMRoomAdminMenuView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FMRoomAdminMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomAdminMenuViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomAdminMenuViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493579, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomAdminMenuViewStubBinding bind(@NonNull View rootView) {
    // This explicit check runs even though the parameter is marked @NonNull, and it throws a
    // NullPointerException named after the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an FMRoomAdminMenuView.
    return new FmRoomAdminMenuViewStubBinding((FMRoomAdminMenuView) rootView);
  }
}
