/*
 * Gives typed access to the pulltorefresh_loading layout, which has a LinearLayout root, a
 * FrameAnimationView and a KiwiText. Both inflate overloads build the layout detached and add it
 * to the parent only when asked. They then pass the root to bind, which finds both children by id
 * and throws, naming the first one missing.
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

public final class PulltorefreshLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView animationView;

  @NonNull
  public final KiwiText textView;

  public PulltorefreshLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameAnimationView animationView, @NonNull KiwiText textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while root stays
    // the returned view. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.pulltorefresh_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null, the break leaves id naming the
    // view that was absent.
    missingId: {
      id = R.id.animation_view;
      FrameAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.text_view;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new PulltorefreshLoadingBinding((LinearLayout) rootView, animationView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
