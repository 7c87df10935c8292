/*
 * Wraps a progress layout whose frame root holds a frame-by-frame animation view, a progress view
 * and a message text. The inflate overloads build the tree and pass it to bind. bind checks the
 * three children in order and returns a binding of final references, or throws naming the first
 * missing id. ProgressLottieLayoutBinding looks up the same three ids and differs only in the
 * animation view's type.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameAnimationView animationView;

  @NonNull
  public final View progressView;

  @NonNull
  public final KiwiText messageText;

  public ProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameAnimationView animationView, @NonNull View progressView,
      @NonNull KiwiText messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.progressView = progressView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means the parent only lends
    // layout params, unless attachToParent asks for the add.
    View root = inflater.inflate(2131495289, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = 2131301651;
      // A view under this id that is not a FrameAnimationView makes the assignment throw
      // ClassCastException rather than the missing-view NullPointerException.
      FrameAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131303029;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131303040;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((FrameLayout) rootView, animationView, progressView,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
