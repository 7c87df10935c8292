/*
 * Holds the views of pulltorefresh_gray_loading: the root LinearLayout, a FrameAnimationView and a
 * KiwiText. inflate loads the layout detached, adds it to the parent when asked, and passes it to
 * bind. bind finds both children by id and throws a NullPointerException naming the first one that
 * is missing.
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
import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PulltorefreshGrayLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView animationView;

  /**
   * This is looked up by R.id.loading_text, not by an id named text.
   */
  @NonNull
  public final KiwiText text;

  public PulltorefreshGrayLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameAnimationView animationView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshGrayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshGrayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView rather than by the inflater. A true attachToParent with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.pulltorefresh_gray_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshGrayLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break reports animation_view if that view is missing,
    // and loading_text only when the animation view was found.
    missingId: {
      id = R.id.animation_view;
      FrameAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loading_text;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new PulltorefreshGrayLoadingBinding((LinearLayout) rootView, animationView, text);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
