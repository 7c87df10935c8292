/*
 * Binds a LinearLayout root that contains a frame animation view and a text view. The inflate
 * overloads inflate the layout resource and hand the root to bind. bind finds both children by id
 * and throws if either is absent. Callers with an existing view tree can call bind directly.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView loadingAnimation;

  @NonNull
  public final KiwiText loadingText;

  public LoadingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameAnimationView loadingAnimation, @NonNull KiwiText loadingText) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(2131494941, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss, with id still holding that child's id
    // for the exception message. Example: if the animation view is found but the text is not, only
    // the second id is reported.
    missingId: {
      id = 2131300309;
      FrameAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131300315;
      KiwiText loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, loadingAnimation, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
