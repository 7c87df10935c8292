/*
 * Binds a ConstraintLayout root and fifteen required children, including a Barrier, three plain
 * Views and five RoundCornerImageViews. inflate builds the tree and passes its root to bind, which
 * finds each child by id in a fixed order. At the first null lookup, bind throws a
 * NullPointerException naming that id. Constructor parameters follow this lookup order, not the
 * field order. Many parameters share a type, so a swapped argument still compiles and silently
 * binds the wrong view.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.noober.background.view.BLTextView;

public final class ViewLiveRoomItemContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper; it is bound like any other child, so it must be present
   * under its id or bind throws.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final RoundCornerImageView coverImage;

  /**
   * bind casts this view to BLTextView, so the layout must use that class at this id.
   * liveRoomNick, liveRoomGameId and countText are plain TextViews.
   */
  @NonNull
  public final BLTextView liveRoomFans;

  @NonNull
  public final RoundCornerImageView avatarImage;

  @NonNull
  public final RoundCornerImageView badgeImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView liveRoomGameId;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RoundCornerImageView iconImage;

  @NonNull
  public final LinearLayout liveRoomDesc;

  @NonNull
  public final View leftOverlay;

  @NonNull
  public final KiwiImageView moreImage;

  @NonNull
  public final View rightOverlay;

  @NonNull
  public final TextView liveRoomNick;

  @NonNull
  public final RoundCornerImageView tagImage;

  /**
   * Parameters run coverImage, contentBarrier, avatarImage and onward in the order bind resolves
   * them. Five RoundCornerImageView and three View parameters mean the compiler will not catch a
   * reordering among them.
   */
  public ViewLiveRoomItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView coverImage, @NonNull Barrier contentBarrier,
      @NonNull RoundCornerImageView avatarImage, @NonNull LinearLayout liveRoomDesc,
      @NonNull TextView liveRoomNick, @NonNull TextView liveRoomGameId, @NonNull View divider,
      @NonNull RoundCornerImageView badgeImage, @NonNull RoundCornerImageView tagImage,
      @NonNull RoundCornerImageView iconImage, @NonNull TextView countText,
      @NonNull BLTextView liveRoomFans, @NonNull View leftOverlay, @NonNull View rightOverlay,
      @NonNull KiwiImageView moreImage) {
    this.rootView = rootView;
    this.contentBarrier = contentBarrier;
    this.coverImage = coverImage;
    this.liveRoomFans = liveRoomFans;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.divider = divider;
    this.liveRoomGameId = liveRoomGameId;
    this.countText = countText;
    this.iconImage = iconImage;
    this.liveRoomDesc = liveRoomDesc;
    this.leftOverlay = leftOverlay;
    this.moreImage = moreImage;
    this.rightOverlay = rightOverlay;
    this.liveRoomNick = liveRoomNick;
    this.tagImage = tagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout root rather than parent.
    // Attaching is done by hand afterwards and then needs a non-null parent.
    View root = inflater.inflate(2131495698, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomItemContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing view's id. With several missing,
    // the earliest in this sequence is the one reported.
    missingId: {
      id = 2131300068;
      RoundCornerImageView coverImage = (RoundCornerImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131300069;
      // Cast to Barrier; if another view class carries this id, a ClassCastException results
      // instead of the missing-view error.
      Barrier contentBarrier = (Barrier) rootView.findViewById(id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = 2131300071;
      RoundCornerImageView avatarImage = (RoundCornerImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131300074;
      LinearLayout liveRoomDesc = (LinearLayout) rootView.findViewById(id);
      if (liveRoomDesc == null) {
        break missingId;
      }

      id = 2131300075;
      TextView liveRoomNick = (TextView) rootView.findViewById(id);
      if (liveRoomNick == null) {
        break missingId;
      }

      id = 2131300076;
      TextView liveRoomGameId = (TextView) rootView.findViewById(id);
      if (liveRoomGameId == null) {
        break missingId;
      }

      id = 2131300077;
      // No cast for divider, leftOverlay or rightOverlay, so only their presence is checked, not
      // their class.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131300087;
      RoundCornerImageView badgeImage = (RoundCornerImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131300088;
      RoundCornerImageView tagImage = (RoundCornerImageView) rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = 2131300089;
      RoundCornerImageView iconImage = (RoundCornerImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131300090;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131300091;
      BLTextView liveRoomFans = (BLTextView) rootView.findViewById(id);
      if (liveRoomFans == null) {
        break missingId;
      }

      id = 2131300092;
      View leftOverlay = rootView.findViewById(id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = 2131300093;
      View rightOverlay = rootView.findViewById(id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = 2131300095;
      KiwiImageView moreImage = (KiwiImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and passes the views in the constructor's parameter
      // order, which differs from the field order.
      return new ViewLiveRoomItemContentBinding((ConstraintLayout) rootView, coverImage,
          contentBarrier, avatarImage, liveRoomDesc, liveRoomNick, liveRoomGameId, divider, badgeImage,
          tagImage, iconImage, countText, liveRoomFans, leftOverlay, rightOverlay, moreImage);
    }
    // getResourceName gives the package:type/entry form of the id that failed, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
