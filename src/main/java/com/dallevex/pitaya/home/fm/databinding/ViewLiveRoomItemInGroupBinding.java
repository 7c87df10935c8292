/*
 * Binds the views of the live-room item-in-group layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads inflate that layout, attach it to the parent
 * when asked, and hand the root to bind. bind looks up every required child by id, wraps the
 * content child in its own nested binding, and throws when any child is missing. getRoot returns
 * the root layout that was passed to the constructor.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.pitaya.home.fm.R;
import com.noober.background.view.BLConstraintLayout;

/**
 * Holds the inflated root and nine child references. All fields are final and set once by the
 * constructor, so a binding describes a single inflated view tree.
 */
public final class ViewLiveRoomItemInGroupBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ViewLiveRoomItemContentBinding liveRoomContent;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group titleGroup;

  /**
   * Despite its name, this field is bound to the view with id subtitle_text. Code that changes the
   * subtitle text goes through this field.
   */
  @NonNull
  public final TextView liveRoomGroupMore;

  @NonNull
  public final Group subtitleGroup;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView badgeImage;

  public ViewLiveRoomItemInGroupBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ViewLiveRoomItemContentBinding liveRoomContent, @NonNull ImageView coverImage,
      @NonNull KiwiImageView avatarImage, @NonNull TextView titleText,
      @NonNull Group titleGroup, @NonNull TextView liveRoomGroupMore, @NonNull Group subtitleGroup,
      @NonNull TextView tagText, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.liveRoomContent = liveRoomContent;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.titleGroup = titleGroup;
    this.liveRoomGroupMore = liveRoomGroupMore;
    this.subtitleGroup = subtitleGroup;
    this.tagText = tagText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomItemInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to build layout params from,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomItemInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and adds the view by hand afterwards. The parent still shapes the
    // root's layout params, while attachment is decided here. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_room_item_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomItemInGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id still holding
    // the id that was being looked up.
    missingId: {
      id = R.id.content;
      View liveRoomContent = rootView.findViewById(id);
      if (liveRoomContent == null) {
        break missingId;
      }
      // The liveRoomContent view is bound as its own nested binding, so a missing child inside it fails
      // within that binding's bind, not here.
      ViewLiveRoomItemContentBinding binding_content = ViewLiveRoomItemContentBinding.bind(liveRoomContent);

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_group;
      Group titleGroup = rootView.findViewById(id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView liveRoomGroupMore = rootView.findViewById(id);
      if (liveRoomGroupMore == null) {
        break missingId;
      }

      id = R.id.subtitle_group;
      Group subtitleGroup = rootView.findViewById(id);
      if (subtitleGroup == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout; a root of another type
      // throws ClassCastException here.
      return new ViewLiveRoomItemInGroupBinding((BLConstraintLayout) rootView, binding_content,
          coverImage, avatarImage, titleText, titleGroup, liveRoomGroupMore, subtitleGroup, tagText,
          badgeImage);
    }
    // Reached only through a break, so id names the first view that was not found, for example
    // liveRoomContent when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without badge_image reaches here with id equal to R.id.badge_image,
    // and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
