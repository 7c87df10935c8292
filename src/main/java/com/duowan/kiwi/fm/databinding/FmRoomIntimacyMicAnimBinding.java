/*
 * Binds a ConstraintLayout root holding two animation views, either by inflating the layout with
 * an optional parent or by binding an existing root. bind finds firstMicAnimation and then
 * secondMicAnimation under the root and throws a NullPointerException naming the first one
 * missing.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public final class FmRoomIntimacyMicAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiAnimationView firstMicAnimation;

  @NonNull
  public final KiwiAnimationView secondMicAnimation;

  /**
   * Both animation parameters share a type, so their order must follow bind's lookups or the two
   * views are silently swapped.
   */
  public FmRoomIntimacyMicAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiAnimationView firstMicAnimation, @NonNull KiwiAnimationView secondMicAnimation) {
    this.rootView = rootView;
    this.firstMicAnimation = firstMicAnimation;
    this.secondMicAnimation = secondMicAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomIntimacyMicAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomIntimacyMicAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent alone decides whether parent receives the
    // root, and parent must then be non-null.
    View root = inflater.inflate(2131493600, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomIntimacyMicAnimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131300404;
      KiwiAnimationView firstMicAnimation = rootView.findViewById(id);
      if (firstMicAnimation == null) {
        break missingId;
      }

      id = 2131302678;
      KiwiAnimationView secondMicAnimation = rootView.findViewById(id);
      if (secondMicAnimation == null) {
        break missingId;
      }

      // Casting rootView requires the bound root to be a ConstraintLayout, or ClassCastException
      // follows even though both lookups succeeded.
      return new FmRoomIntimacyMicAnimBinding((ConstraintLayout) rootView, firstMicAnimation,
          secondMicAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
