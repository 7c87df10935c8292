/*
 * Holds the views of pulltorefresh_loading_bg_white: the root LinearLayout, a FrameAnimationView
 * and a KiwiText. It looks up the same ids as the gray loading binding, against its own layout.
 * inflate loads the layout detached, attaches it when asked, and passes it to bind. bind finds
 * both children by id or throws a NullPointerException naming the first id that is absent.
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

public final class PulltorefreshLoadingBgWhiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView animationView;

  /**
   * This is bound from R.id.loading_text.
   */
  @NonNull
  public final KiwiText text;

  public PulltorefreshLoadingBgWhiteBinding(@NonNull LinearLayout rootView,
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
  public static PulltorefreshLoadingBgWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshLoadingBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned root the
    // layout's top view. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.pulltorefresh_loading_bg_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshLoadingBgWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so the error names animation_view first; loading_text
    // is reported only when the animation view exists.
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

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new PulltorefreshLoadingBgWhiteBinding((LinearLayout) rootView, animationView, text);
    }
    // The numeric id of the missing view is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
