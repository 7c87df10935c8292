/*
 * Binds an animated empty-state layout: a ConstraintLayout root containing a message text and an
 * animation view. inflate builds the tree, attaches it to the parent only when asked, and calls
 * bind. bind finds the message, reuses the root as contentLayout, then finds the animation view.
 * It builds the binding only when both children are present.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class EmptyPitayaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KiwiAnimationView animationView;

  public EmptyPitayaBinding(@NonNull ConstraintLayout rootView, @NonNull KiwiText messageText,
      @NonNull ConstraintLayout contentLayout, @NonNull KiwiAnimationView animationView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPitayaBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate with no parent, which leaves the caller to attach
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPitayaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493467, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPitayaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = 2131297900;
      KiwiText messageText = (KiwiText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // contentLayout is the root cast to ConstraintLayout, so it is the same object as rootView.
      // Because this step cannot break out, its place between the two lookups does not change
      // which id gets reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The animation view is checked after the message, so with both missing the exception names
      // the message id.
      id = 2131302692;
      KiwiAnimationView animationView = (KiwiAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The ConstraintLayout cast on rootView assumes that root type and fails with
      // ClassCastException otherwise.
      return new EmptyPitayaBinding((ConstraintLayout) rootView, messageText, contentLayout,
          animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
