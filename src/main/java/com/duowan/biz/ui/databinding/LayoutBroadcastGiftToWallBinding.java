/*
 * Holds typed references to an animation view, an avatar, three text views and two image views
 * inside one ConstraintLayout tree, found once by id so callers reach them as fields. Both inflate
 * methods build the tree and end in bind, and callers with an existing tree call bind directly.
 * bind either returns an instance with every field set or throws.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutBroadcastGiftToWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiAnimationView animationView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiImageView firstImage;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiImageView secondImage;

  @NonNull
  public final KiwiText thirdText;

  public LayoutBroadcastGiftToWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiAnimationView animationView, @NonNull CircleImageView avatar,
      @NonNull KiwiText firstText, @NonNull KiwiImageView firstImage, @NonNull KiwiText secondText,
      @NonNull KiwiImageView secondImage, @NonNull KiwiText thirdText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.avatar = avatar;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBroadcastGiftToWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBroadcastGiftToWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while leaving attaching to the check below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(2131494720, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBroadcastGiftToWallBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup leaves the block with that id still set and
    // the message names exactly that view. Later lookups are never tried.
    int id;
    missingId: {
      id = 2131296688;
      // Assigning the result casts it to the field's widget class, so a view with this id of
      // another class throws ClassCastException.
      KiwiAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131296690;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296693;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131296736;
      KiwiImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131300403;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131303067;
      KiwiImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131304152;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // seven lookups succeed.
      return new LayoutBroadcastGiftToWallBinding((ConstraintLayout) rootView, animationView,
          avatar, firstText, firstImage, secondText, secondImage, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
