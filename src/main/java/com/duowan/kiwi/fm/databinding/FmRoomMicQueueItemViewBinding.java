/*
 * Binds one row of the mic queue: a ConstraintLayout holding an avatar, two buttons and three text
 * views. The inflate overloads create the row unattached, optionally add it to a parent, and then
 * bind it. bind looks up the six children in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomMicQueueItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NobleAvatarNewView avatarView;

  @NonNull
  public final KiwiButton actionButton;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiButton secondaryButton;

  public FmRoomMicQueueItemViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull NobleAvatarNewView avatarView, @NonNull KiwiButton actionButton,
      @NonNull KiwiText nameText, @NonNull KiwiText levelText, @NonNull KiwiText subtitleText,
      @NonNull KiwiButton secondaryButton) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.levelText = levelText;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FmRoomMicQueueItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created without being attached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomMicQueueItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached first, so root is the ConstraintLayout itself; addView
    // with a null parent fails when attachToParent is true.
    View root = inflater.inflate(2131493609, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomMicQueueItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order avatar, action button, name, level, subtitle, secondary button, and
    // the first null one breaks out with its id still in id.
    missingId: {
      id = 2131296595;
      // The same id serves the CircleImageView in FmRoomMicItemViewBinding; here the view must be
      // a NobleAvatarNewView, or the assignment throws ClassCastException.
      NobleAvatarNewView avatarView = rootView.findViewById(2131296595);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131296659;
      KiwiButton actionButton = rootView.findViewById(2131296659);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131299855;
      KiwiText nameText = rootView.findViewById(2131299855);
      if (nameText == null) {
        break missingId;
      }

      id = 2131300764;
      KiwiText levelText = rootView.findViewById(2131300764);
      if (levelText == null) {
        break missingId;
      }

      id = 2131301122;
      // The id used for subtitleText is also the one FmRoomMicItemViewBinding uses for scoreText;
      // each lookup searches only beneath the rootView it is given.
      KiwiText subtitleText = rootView.findViewById(2131301122);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131301997;
      KiwiButton secondaryButton = rootView.findViewById(2131301997);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new FmRoomMicQueueItemViewBinding((ConstraintLayout) rootView, avatarView, actionButton, nameText, levelText, subtitleText, secondaryButton);
    }
    // getResourceName turns the stored id into its resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
