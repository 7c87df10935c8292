/*
 * Binds the view_fm_room_image_item layout: a ConstraintLayout root with fourteen required
 * children, among them title, name, price, count, status and time texts, avatar, cover, badge,
 * level and picture images, a frame container, a tag flow layout and a plain divider view. inflate
 * creates the view tree and hands the root to bind. bind looks up the children one by one in
 * declaration order, stops at the first ID that finds nothing, and throws with that ID's resource
 * name. On success the constructor stores every view in a final field, so a binding never holds a
 * partial set.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ViewFmRoomImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from ID image_avatar, which ViewFmDispatchRoomItemBinding also looks up for its
   * avatarImage.
   */
  @NonNull
  public final CircleImageView avatarImage;

  /**
   * Filled from ID image_cover; this is a RoundCornerCover, separate from the SimpleDraweeView
   * pictureDraweeView.
   */
  @NonNull
  public final RoundCornerCover coverView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final KiwiImageView badgeImage;

  /**
   * The Fresco image is found under image_drawee_view.
   */
  @NonNull
  public final SimpleDraweeView pictureDraweeView;

  @NonNull
  public final KiwiImageView levelImage;

  @NonNull
  public final TextView priceText;

  /**
   * A FrameLayout found under frame_container; the binding fixes only its type, not its contents.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View, so any widget class under ID divider satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * The constructor performs no null checks; bind supplies only non-null views.
   */
  public ViewFmRoomImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull CircleImageView avatarImage,
      @NonNull RoundCornerCover coverView, @NonNull TextView nameText,
      @NonNull KiwiImageView badgeImage, @NonNull SimpleDraweeView pictureDraweeView,
      @NonNull KiwiImageView levelImage, @NonNull TextView priceText,
      @NonNull FrameLayout frameContainer, @NonNull FlowLayout tagFlowLayout,
      @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.coverView = coverView;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.pictureDraweeView = pictureDraweeView;
    this.levelImage = levelImage;
    this.priceText = priceText;
    this.frameContainer = frameContainer;
    this.tagFlowLayout = tagFlowLayout;
    this.countText = countText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFmRoomImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFmRoomImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, because attaching during inflation would make the returned view
    // the parent instead of the item root.
    View root = inflater.inflate(R.layout.view_fm_room_image_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFmRoomImageItemBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the error path knows which lookup failed.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters. For example, if
      // image_price and divider are both absent, the break happens at image_price and only that ID
      // is reported.
      id = R.id.title_text_view;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.image_cover;
      RoundCornerCover coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.image_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.image_badge;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      // Each local's declared type is the type findViewById returns; a view of a different class
      // under this ID throws ClassCastException instead of breaking.
      id = R.id.image_drawee_view;
      SimpleDraweeView pictureDraweeView = rootView.findViewById(id);
      if (pictureDraweeView == null) {
        break missingId;
      }

      id = R.id.image_level;
      KiwiImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.image_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // The flow layout uses ID image_tag_flow_layout, distinct from dispatch_tag_flow_layout in
      // the dispatch item layout.
      id = R.id.image_tag_flow_layout;
      FlowLayout tagFlowLayout = rootView.findViewById(id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.image_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.image_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups; reaching the constructor means every one of them
      // found a view.
      id = R.id.divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ViewFmRoomImageItemBinding((ConstraintLayout) rootView, titleText, avatarImage,
          coverView, nameText, badgeImage, pictureDraweeView, levelImage, priceText, frameContainer,
          tagFlowLayout, countText, statusText, timeText, dividerView);
    }
    // Only the first missing view is named; after fixing it, bind can still fail on a later
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
