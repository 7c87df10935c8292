/*
 * Wraps a layout whose root is itself an FMRoomActionView, and exposes that one view both as the
 * root returned by getRoot and as actionView. Both inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and then pass it to bind, which casts the
 * root.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.view.FMRoomActionView;

public final class FmRoomMenuViewStubBinding implements ViewBinding {
  @NonNull
  public final FMRoomActionView rootActionView;

  @NonNull
  public final FMRoomActionView actionView;

  public FmRoomMenuViewStubBinding(@NonNull FMRoomActionView rootActionView,
      @NonNull FMRoomActionView actionView) {
    this.rootActionView = rootActionView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public FMRoomActionView getRoot() {
    return rootActionView;
  }

  @NonNull
  public static FmRoomMenuViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomMenuViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, so
    // bind receives the action view; a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(2131493605, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomMenuViewStubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an FMRoomActionView; when it succeeds,
    // both fields hold the same object.
    FMRoomActionView actionView = (FMRoomActionView) rootView;

    return new FmRoomMenuViewStubBinding((FMRoomActionView) rootView, actionView);
  }
}
