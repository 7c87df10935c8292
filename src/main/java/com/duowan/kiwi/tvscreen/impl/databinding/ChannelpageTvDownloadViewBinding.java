/*
 * Wraps an inflated layout whose root is a FrameLayout, giving typed references to the root, a
 * LinearLayout and a KiwiAnimationView found by ID. Both inflate overloads end in bind, which
 * resolves each child in turn and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public final class ChannelpageTvDownloadViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final KiwiAnimationView animationView;

  public ChannelpageTvDownloadViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull KiwiAnimationView animationView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageTvDownloadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageTvDownloadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated view rather than the
    // parent. The parent only supplies layout parameters, and attaching is done explicitly below.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131493253, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageTvDownloadViewBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException instead of the missing-view error. rootView and frameLayout end up as the
    // same object.
    missingId: {
      // The root view itself serves as the frame layout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = 2131297806;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131302333;
      KiwiAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      return new ChannelpageTvDownloadViewBinding(frameLayout, frameLayout, linearLayout,
          animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
