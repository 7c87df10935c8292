/*
 * Binds the view_fm_dispatch_room_item layout: a ConstraintLayout root holding twelve required
 * children, including text views for title, name, count, status and time, several image views, a
 * tag container and a flow layout. The inflate overloads inflate detached, optionally add the root
 * to a parent, and pass it to bind. bind finds each child by ID in a fixed order and builds the
 * binding only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID. All fields are final and set only by the constructor, so a binding always
 * holds a complete set of non-null views.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.FlowLayout;
import com.duowan.kiwi.ui.widget.RoundCornerCover;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.pitaya.home.fm.R;

public final class ViewFmDispatchRoomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * The cover is a Fresco SimpleDraweeView, while roundCover is a separate RoundCornerCover found
   * under image_cover.
   */
  @NonNull
  public final SimpleDraweeView coverDraweeView;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final TextView nameText;

  /**
   * tagContainer and tagFlowLayout are two distinct views, found under dispatch_tag_container and
   * dispatch_tag_flow_layout.
   */
  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final KiwiImageView iconImage;

  /**
   * Filled from ID image_avatar, the same ID that ViewFmRoomImageItemBinding uses for its
   * avatarImage.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RoundCornerCover roundCover;

  /**
   * The constructor assigns its arguments without checks; bind is the path that guarantees each
   * argument is non-null.
   */
  public ViewFmDispatchRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull SimpleDraweeView coverDraweeView,
      @NonNull KiwiImageView badgeImage, @NonNull TextView nameText,
      @NonNull LinearLayout tagContainer, @NonNull FlowLayout tagFlowLayout,
      @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull KiwiImageView iconImage, @NonNull CircleImageView avatarImage,
      @NonNull RoundCornerCover roundCover) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverDraweeView = coverDraweeView;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.tagContainer = tagContainer;
    this.tagFlowLayout = tagFlowLayout;
    this.countText = countText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.roundCover = roundCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFmDispatchRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFmDispatchRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the ConstraintLayout root; attaching,
    // if asked for, happens separately below.
    View root = inflater.inflate(R.layout.view_fm_dispatch_room_item, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFmDispatchRoomItemBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the ID of the lookup that
    // returned null.
    int id;
    missingId: {
      // There are twelve lookups. Their order sets which ID is reported: if dispatch_badge and
      // dispatch_count are both missing, the break comes at dispatch_badge and that name appears
      // in the message.
      id = R.id.dispatch_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dispatch_cover_drawee_view;
      SimpleDraweeView coverDraweeView = rootView.findViewById(id);
      if (coverDraweeView == null) {
        break missingId;
      }

      id = R.id.dispatch_badge;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.dispatch_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dispatch_tag_container;
      // The declared type of each local decides what findViewById returns; a view of another class
      // under this ID throws ClassCastException, not the missing-view error.
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.dispatch_tag_flow_layout;
      FlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dispatch_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dispatch_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // dispatch_icon and dispatch_badge are both KiwiImageView but are separate IDs and separate
      // fields.
      id = R.id.dispatch_icon;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The last two lookups use IDs prefixed image_ rather than dispatch_, and they are required
      // like the rest.
      id = R.id.image_avatar;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.image_cover;
      RoundCornerCover roundCover = rootView.findViewById(id);
      if (roundCover == null) {
        break missingId;
      }

      // Reached only if all twelve lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new ViewFmDispatchRoomItemBinding((ConstraintLayout) rootView, titleText,
          coverDraweeView, badgeImage, nameText, tagContainer, tagFlowLayout, countText,
          statusText, timeText, iconImage, avatarImage, roundCover);
    }
    // getResourceName turns the failing int ID into its "package:id/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
