/*
 * Gives typed, final access to the four child views of one inflated layout whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind finds and
 * checks each child, and it is the only path here that calls the constructor with looked-up views;
 * it can also be called on a tree inflated elsewhere.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileIdolPreTopItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameAnimationView frameAnimation;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText nameText;

  public MobileIdolPreTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameAnimationView frameAnimation, @NonNull CircleImageView avatar,
      @NonNull KiwiImageView icon, @NonNull KiwiText nameText) {
    this.rootView = rootView;
    this.frameAnimation = frameAnimation;
    this.avatar = avatar;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileIdolPreTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileIdolPreTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131495007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileIdolPreTopItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id at the first
    // missing view in lookup order; for example, with avatar and icon both absent, only avatar's
    // ID is reported.
    missingId: {
      id = 2131299166;
      FrameAnimationView frameAnimation = (FrameAnimationView) rootView.findViewById(id);
      if (frameAnimation == null) {
        break missingId;
      }

      id = 2131299167;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131299168;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299170;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new MobileIdolPreTopItemBinding((ConstraintLayout) rootView, frameAnimation, avatar,
          icon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
