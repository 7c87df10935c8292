/*
 * Gives typed access to eleven required child views of one inflated layout, plus its
 * ConstraintLayout root, so callers read fields instead of repeating lookups. inflate builds the
 * view tree and hands its root to bind. bind can also be called directly on an existing tree, as
 * ViewGameLiveRoomItemInGroupBinding does when it finds this layout as a child. bind resolves each
 * child by id in a fixed order and, at the first one absent, throws a NullPointerException naming
 * that id.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;

/**
 * Every field is final and assigned once in the constructor; bind calls the constructor only after
 * all lookups succeeded, so a binding built through bind holds no null views.
 */
public final class ViewGameLiveRoomItemContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView coverImage;

  @NonNull
  public final LinearLayout gameRoomDesc;

  @NonNull
  public final TextView gameRoomGameId;

  @NonNull
  public final TextView gameRoomFans;

  /**
   * Typed as plain View because bind does no cast for it, so any view class at this id satisfies
   * the lookup; badgeView and overlayView work the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RoundCornerImageView avatarImage;

  @NonNull
  public final View badgeView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout containerFrame;

  /**
   * Stores the references as given and checks nothing, so nothing here ties the views to rootView;
   * only bind guarantees they come from one tree.
   */
  public ViewGameLiveRoomItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView coverImage, @NonNull LinearLayout gameRoomDesc,
      @NonNull TextView gameRoomGameId, @NonNull TextView gameRoomFans, @NonNull View divider,
      @NonNull RoundCornerImageView avatarImage, @NonNull View badgeView,
      @NonNull View overlayView, @NonNull KiwiImageView iconImage, @NonNull TextView countText,
      @NonNull FrameLayout containerFrame) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.gameRoomDesc = gameRoomDesc;
    this.gameRoomGameId = gameRoomGameId;
    this.gameRoomFans = gameRoomFans;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.badgeView = badgeView;
    this.overlayView = overlayView;
    this.iconImage = iconImage;
    this.countText = countText;
    this.containerFrame = containerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLiveRoomItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLiveRoomItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true it would return the parent instead of the
    // inflated root, and bind would then search the wrong view. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(2131495677, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLiveRoomItemContentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the missing view's id, so
    // the code after the block can report it. When several views are missing, the first in this
    // order is named.
    missingId: {
      id = 2131298585;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the id belongs to a view of another class, which is separate from the missing-view path.
      KiwiImageView coverImage = (KiwiImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131298586;
      LinearLayout gameRoomDesc = (LinearLayout) rootView.findViewById(id);
      if (gameRoomDesc == null) {
        break missingId;
      }

      id = 2131298587;
      TextView gameRoomGameId = (TextView) rootView.findViewById(id);
      if (gameRoomGameId == null) {
        break missingId;
      }

      id = 2131298588;
      TextView gameRoomFans = (TextView) rootView.findViewById(id);
      if (gameRoomFans == null) {
        break missingId;
      }

      id = 2131298589;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298591;
      RoundCornerImageView avatarImage = (RoundCornerImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131298592;
      View badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131298593;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = 2131298594;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298595;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298596;
      FrameLayout containerFrame = (FrameLayout) rootView.findViewById(id);
      if (containerFrame == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a tree whose root is another class fails here,
      // after all children were found.
      return new ViewGameLiveRoomItemContentBinding((ConstraintLayout) rootView, coverImage,
          gameRoomDesc, gameRoomGameId, gameRoomFans, divider, avatarImage, badgeView, overlayView,
          iconImage, countText, containerFrame);
    }
    // Turns the failing int id into its resource name (package:type/entry) so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
