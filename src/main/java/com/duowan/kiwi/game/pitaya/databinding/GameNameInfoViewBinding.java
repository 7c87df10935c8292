/*
 * Binds a layout whose root is a NameView, and bind stores that same object as both rootView and
 * nameView. inflate creates it unattached, attaches it on request, and bind performs only a null
 * check and a cast.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.pitaya.game.chat.display.message.NameView;

public final class GameNameInfoViewBinding implements ViewBinding {
  @NonNull
  public final NameView rootView;

  @NonNull
  public final NameView nameView;

  public GameNameInfoViewBinding(@NonNull NameView rootView, @NonNull NameView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public NameView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameNameInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameNameInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493827, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameNameInfoViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root itself is the name view, and a root of any other class throws
    // ClassCastException here.
    NameView nameView = (NameView) rootView;

    return new GameNameInfoViewBinding((NameView) rootView, nameView);
  }
}
