/*
 * Binds a BLConstraintLayout root that holds the content layout as a child, plus eight more
 * required views. bind first finds that child by id and builds its binding through
 * ViewGameLiveRoomItemContentBinding.bind. It then looks up the remaining views in order. The
 * inflate overloads feed a freshly inflated tree into the same bind. A missing view at either
 * level ends binding with a NullPointerException naming its id.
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
import com.noober.background.view.BLConstraintLayout;

/**
 * Binding for a layout that embeds the content layout as a child view; that child gets its own
 * nested binding in the gameRoomContent field.
 */
public final class ViewGameLiveRoomItemInGroupBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * Holds the nested binding rather than the child view; that view is reachable through
   * gameRoomContent.getRoot().
   */
  @NonNull
  public final ViewGameLiveRoomItemContentBinding gameRoomContent;

  @NonNull
  public final ImageView editCheck;

  /**
   * A different view from gameRoomContent.coverImage: bind looks this one up on the outer root
   * under a different id.
   */
  @NonNull
  public final KiwiImageView coverImage;

  @NonNull
  public final TextView nameText;

  /**
   * Group and actionGroup are ConstraintLayout helpers that bind finds by id like any other view,
   * so they are required too.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final TextView liveRoomGroupMore;

  @NonNull
  public final ImageView tagIcon;

  public ViewGameLiveRoomItemInGroupBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ViewGameLiveRoomItemContentBinding gameRoomContent, @NonNull ImageView editCheck,
      @NonNull KiwiImageView coverImage, @NonNull TextView nameText, @NonNull Group detailGroup,
      @NonNull TextView actionText, @NonNull Group actionGroup,
      @NonNull TextView liveRoomGroupMore, @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.gameRoomContent = gameRoomContent;
    this.editCheck = editCheck;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.detailGroup = detailGroup;
    this.actionText = actionText;
    this.actionGroup = actionGroup;
    this.liveRoomGroupMore = liveRoomGroupMore;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLiveRoomItemInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLiveRoomItemInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's own root rather than the parent.
    // Attaching happens next only when asked, and then parent must not be null.
    View root = inflater.inflate(2131495678, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLiveRoomItemInGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298584;
      // Fetched as plain View because the nested bind does its own cast of this child to
      // ConstraintLayout.
      View gameRoomContent = rootView.findViewById(id);
      if (gameRoomContent == null) {
        break missingId;
      }
      // Runs the nested lookups at once. If any view of the content layout is missing, that bind
      // throws its own NullPointerException and the outer lookups below never run.
      ViewGameLiveRoomItemContentBinding binding_content = ViewGameLiveRoomItemContentBinding.bind(gameRoomContent);

      id = 2131300078;
      ImageView editCheck = (ImageView) rootView.findViewById(id);
      if (editCheck == null) {
        break missingId;
      }

      id = 2131300079;
      KiwiImageView coverImage = (KiwiImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131300080;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131300081;
      Group detailGroup = (Group) rootView.findViewById(id);
      if (detailGroup == null) {
        break missingId;
      }

      id = 2131300082;
      TextView actionText = (TextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131300083;
      Group actionGroup = (Group) rootView.findViewById(id);
      if (actionGroup == null) {
        break missingId;
      }

      id = 2131300084;
      TextView liveRoomGroupMore = (TextView) rootView.findViewById(id);
      if (liveRoomGroupMore == null) {
        break missingId;
      }

      id = 2131300085;
      ImageView tagIcon = (ImageView) rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      // Casts the outer root to BLConstraintLayout, so a root of another class fails here with
      // ClassCastException.
      return new ViewGameLiveRoomItemInGroupBinding((BLConstraintLayout) rootView, binding_content,
          editCheck, coverImage, nameText, detailGroup, actionText, actionGroup, liveRoomGroupMore,
          tagIcon);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
