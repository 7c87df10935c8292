/*
 * Gives typed access to the status_view_loading layout, a LinearLayout root holding a
 * FrameAnimationView and a KiwiText. The inflate overloads inflate detached, attach by hand when
 * requested, and call bind. bind resolves both children by numeric id and fails with a
 * NullPointerException naming the first missing one.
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

public final class StatusViewLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameAnimationView animationView;

  @NonNull
  public final KiwiText textView;

  public StatusViewLoadingBinding(@NonNull LinearLayout rootView,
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
  public static StatusViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. An attachToParent
    // of true then needs a non-null parent.
    View root = inflater.inflate(R.layout.status_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, animation view first and text second. If the animation
    // view is found but the text is not, the message names the second id.
    missingId: {
      id = 2131298134;
      FrameAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131303832;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new StatusViewLoadingBinding((LinearLayout) rootView, animationView, textView);
    }
    // If the id itself is unknown to these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
