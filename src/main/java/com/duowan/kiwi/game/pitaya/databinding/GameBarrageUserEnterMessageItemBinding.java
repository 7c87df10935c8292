/*
 * Binds a user-enter item that exposes only its FrameLayout root, with no child views looked up.
 * inflate creates the view unattached, adds it to the parent when attachToParent is true, and bind
 * null-checks and casts it.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GameBarrageUserEnterMessageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public GameBarrageUserEnterMessageItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBarrageUserEnterMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameBarrageUserEnterMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493822, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameBarrageUserEnterMessageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only type check is this cast: a root that is not a FrameLayout throws ClassCastException
    // rather than the missing-view error.
    return new GameBarrageUserEnterMessageItemBinding((FrameLayout) rootView);
  }
}
