/*
 * Wraps a progress layout whose frame root holds an animation view, a progress view and a message
 * text. It uses the same three ids as ProgressLayoutBinding but a different animation view type.
 * The inflate overloads build the tree and pass it to bind, which returns a binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ProgressLottieLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiAnimationView animationView;

  @NonNull
  public final View progressView;

  @NonNull
  public final KiwiText messageText;

  public ProgressLottieLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiAnimationView animationView, @NonNull View progressView,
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
  public static ProgressLottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495290, parent, false);
    // Reaching here with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLottieLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    // The order matters only for the error: if the progress view and the message text are both
    // absent, the message names the progress view's id.
    missingId: {
      id = 2131301651;
      KiwiAnimationView animationView = rootView.findViewById(id);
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

      // The root is cast to FrameLayout only after all three lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ProgressLottieLayoutBinding((FrameLayout) rootView, animationView, progressView,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
