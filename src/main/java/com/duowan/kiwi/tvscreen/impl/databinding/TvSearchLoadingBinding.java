/*
 * Binds a loading-indicator layout rooted in a LinearLayout that holds a text view and an
 * animation view. inflate inflates the layout resource, optionally adds it to a parent, and passes
 * the root to bind, which requires both children before it builds the binding.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class TvSearchLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText loadingText;

  @NonNull
  public final KiwiAnimationView loadingAnimation;

  public TvSearchLoadingBinding(@NonNull LinearLayout rootView, @NonNull KiwiText loadingText,
      @NonNull KiwiAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvSearchLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131300315;
      // The text is checked first, so if both children are absent the message names the text id,
      // not the animation id.
      KiwiText loadingText = (KiwiText) rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = 2131302333;
      KiwiAnimationView loadingAnimation = (KiwiAnimationView) rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to LinearLayout, so a ConstraintLayout
      // root would throw ClassCastException.
      return new TvSearchLoadingBinding((LinearLayout) rootView, loadingText, loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
