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
 * nested binding in the content field.
 */
public final class ViewGameLiveRoomItemInGroupBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final ViewGameLiveRoomItemContentBinding content;

  @NonNull
  public final ImageView editCheck;

  @NonNull
  public final KiwiImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final Group playGroup;

  @NonNull
  public final TextView playText;

  @NonNull
  public final Group smallTitleMoreGroup;

  @NonNull
  public final TextView smallTitleMoreText;

  @NonNull
  public final ImageView tagIcon;

  public ViewGameLiveRoomItemInGroupBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ViewGameLiveRoomItemContentBinding content, @NonNull ImageView editCheck,
      @NonNull KiwiImageView image, @NonNull TextView name, @NonNull Group playGroup,
      @NonNull TextView playText, @NonNull Group smallTitleMoreGroup,
      @NonNull TextView smallTitleMoreText, @NonNull ImageView tagIcon) {
    this.rootView = rootView;
    this.content = content;
    this.editCheck = editCheck;
    this.image = image;
    this.name = name;
    this.playGroup = playGroup;
    this.playText = playText;
    this.smallTitleMoreGroup = smallTitleMoreGroup;
    this.smallTitleMoreText = smallTitleMoreText;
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
    // Attaching is left to the check below so bind is always handed the inflated layout root.
    View root = inflater.inflate(2131495678, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLiveRoomItemInGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any view not found breaks out here, and the id left in the variable is reported in the
    // exception below.
    missingId: {
      id = 2131298584;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // The nested bind throws on its own if the embedded view lacks any of its required children,
      // so its failure names the inner id, not one from this layout.
      ViewGameLiveRoomItemContentBinding binding_content = ViewGameLiveRoomItemContentBinding.bind(content);

      id = 2131300078;
      ImageView editCheck = (ImageView) rootView.findViewById(id);
      if (editCheck == null) {
        break missingId;
      }

      id = 2131300079;
      KiwiImageView image = (KiwiImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131300080;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = 2131300081;
      Group playGroup = (Group) rootView.findViewById(id);
      if (playGroup == null) {
        break missingId;
      }

      id = 2131300082;
      TextView playText = (TextView) rootView.findViewById(id);
      if (playText == null) {
        break missingId;
      }

      id = 2131300083;
      Group smallTitleMoreGroup = (Group) rootView.findViewById(id);
      if (smallTitleMoreGroup == null) {
        break missingId;
      }

      id = 2131300084;
      TextView smallTitleMoreText = (TextView) rootView.findViewById(id);
      if (smallTitleMoreText == null) {
        break missingId;
      }

      id = 2131300085;
      ImageView tagIcon = (ImageView) rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout or this cast throws.
      return new ViewGameLiveRoomItemInGroupBinding((BLConstraintLayout) rootView, binding_content,
          editCheck, image, name, playGroup, playText, smallTitleMoreGroup, smallTitleMoreText,
          tagIcon);
    }
    // The id variable still holds the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
