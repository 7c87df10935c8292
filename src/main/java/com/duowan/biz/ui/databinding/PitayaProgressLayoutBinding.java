/*
 * Binds a FrameLayout root that holds a frame animation view, a plain View and a text view. The
 * inflate overloads inflate the layout and delegate to bind. bind finds the three children by id
 * in that order and throws with the resource name of the first missing id.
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

public final class PitayaProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameAnimationView progressAnimation;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the base View API.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final KiwiText progressText;

  public PitayaProgressLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameAnimationView progressAnimation, @NonNull View progressView,
      @NonNull KiwiText progressText) {
    this.rootView = rootView;
    this.progressAnimation = progressAnimation;
    this.progressView = progressView;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(2131495214, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaProgressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if the animation view and the plain view are found but the text lookup returns
    // null, id stays at the text's id. getResourceName then turns that id into the name shown in
    // the exception.
    missingId: {
      id = 2131301651;
      FrameAnimationView progressAnimation = rootView.findViewById(id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = 2131303029;
      View progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131303040;
      KiwiText progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new PitayaProgressLayoutBinding((FrameLayout) rootView, progressAnimation,
          progressView, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
