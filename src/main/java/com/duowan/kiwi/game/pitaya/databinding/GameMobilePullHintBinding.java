/*
 * Binds a pull-hint layout whose root LinearLayout is itself the hint layout, so bind gives
 * rootView and hintLayout one object. The chat-list binding also calls bind with a view it found
 * by id, not only with a freshly inflated one.
 */
package com.duowan.kiwi.game.pitaya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GameMobilePullHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout hintLayout;

  public GameMobilePullHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hintLayout) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMobilePullHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMobilePullHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493825, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMobilePullHintBinding bind(@NonNull View rootView) {
    // Null is the only missing-view case; a root that is not a LinearLayout fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout hintLayout = (LinearLayout) rootView;

    return new GameMobilePullHintBinding((LinearLayout) rootView, hintLayout);
  }
}
