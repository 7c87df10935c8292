/*
 * Binds a layout whose root is a ConstraintLayout holding two avatar images, three animation views
 * and two text views. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument form inflates with the parent used only for layout parameters, optionally adds
 * the root to the parent, then binds the root. bind resolves the seven children in order, throws a
 * NullPointerException naming the first absent id, and finally casts the root.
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
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomIntimacyLayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiAnimationView centerAnimation;

  @NonNull
  public final KiwiAnimationView leftAnimation;

  @NonNull
  public final RoundCornerImageView leftAvatar;

  @NonNull
  public final KiwiText leftText;

  @NonNull
  public final KiwiAnimationView rightAnimation;

  @NonNull
  public final RoundCornerImageView rightAvatar;

  @NonNull
  public final KiwiText rightText;

  /**
   * Argument order matches bind's lookups; the two RoundCornerImageView, three KiwiAnimationView
   * and two KiwiText parameters can each be swapped with a same-typed neighbour without a compile
   * error.
   */
  public FmRoomIntimacyLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView leftAvatar, @NonNull RoundCornerImageView rightAvatar,
      @NonNull KiwiAnimationView centerAnimation, @NonNull KiwiAnimationView leftAnimation,
      @NonNull KiwiText leftText, @NonNull KiwiAnimationView rightAnimation,
      @NonNull KiwiText rightText) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.centerAnimation = centerAnimation;
    this.leftAnimation = leftAnimation;
    this.leftText = leftText;
    this.rightAnimation = rightAnimation;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRoomIntimacyLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomIntimacyLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching is decided by attachToParent
    // alone; with a null parent the inflater has no parent to build layout parameters from.
    View root = inflater.inflate(2131493599, parent, false);
    if (attachToParent) {
      // Adding after inflation lets the caller get the new root back either way; when
      // attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomIntimacyLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296717;
      RoundCornerImageView leftAvatar = rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = 2131296720;
      RoundCornerImageView rightAvatar = rootView.findViewById(id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = 2131298858;
      KiwiAnimationView centerAnimation = rootView.findViewById(id);
      if (centerAnimation == null) {
        break missingId;
      }

      id = 2131299395;
      KiwiAnimationView leftAnimation = rootView.findViewById(id);
      if (leftAnimation == null) {
        break missingId;
      }

      id = 2131301120;
      KiwiText leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = 2131302678;
      KiwiAnimationView rightAnimation = rootView.findViewById(id);
      if (rightAnimation == null) {
        break missingId;
      }

      id = 2131304099;
      KiwiText rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; a different root type fails
      // with ClassCastException only after all seven lookups have succeeded.
      return new FmRoomIntimacyLayerBinding((ConstraintLayout) rootView, leftAvatar,
          rightAvatar, centerAnimation, leftAnimation, leftText, rightAnimation, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
