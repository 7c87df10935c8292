/*
 * Binds a score layout whose root is a ConstraintLayout, holding six children in final fields: a
 * crown ImageView, three KiwiImageViews and two TextViews. Both inflate overloads end in bind,
 * which resolves each child by id in turn and either constructs the binding or throws naming the
 * first missing id. The constructor only stores what bind resolved.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class PitayaMyLayoutMasterScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final KiwiImageView badgeIcon;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final KiwiImageView levelIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  /**
   * Parameter order follows the lookup order in bind; avatarImage, badgeIcon and levelIcon share a
   * type, so a swap compiles and binds the wrong image.
   */
  public PitayaMyLayoutMasterScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crownIcon, @NonNull KiwiImageView avatarImage,
      @NonNull TextView nameText, @NonNull KiwiImageView badgeIcon,
      @NonNull KiwiImageView levelIcon, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.crownIcon = crownIcon;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeIcon = badgeIcon;
    this.levelIcon = levelIcon;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyLayoutMasterScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyLayoutMasterScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the new root for bind; when attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(2131495187, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyLayoutMasterScoreBinding bind(@NonNull View rootView) {
    // Resolves every required child view; the first one missing aborts the bind.
    int id;
    // A break at any step skips construction; id then holds the failed lookup for the message
    // below.
    missingId: {
      id = 2131300993;
      ImageView crownIcon = rootView.findViewById(id);
      if (crownIcon == null) {
        break missingId;
      }

      id = 2131300994;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131300995;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131300996;
      KiwiImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131300997;
      KiwiImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = 2131300998;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new PitayaMyLayoutMasterScoreBinding((ConstraintLayout) rootView, crownIcon,
          avatarImage, nameText, badgeIcon, levelIcon, scoreText);
    }
    // Converts the failed id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
