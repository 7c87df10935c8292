/*
 * Wraps a RelativeLayout-rooted view tree and keeps typed references to its image, text and
 * container views, so callers need not search for them. Both inflate overloads build the tree from
 * a layout resource and pass its root to bind. bind can also be called on a tree inflated
 * elsewhere; it looks up the required children in a fixed order before calling the constructor.
 * Because the fields are final, a binding reflects the tree as it was when bound.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActionbarImStrangerConversationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final KiwiText nameText;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiImageView moreImage;

  public ActionbarImStrangerConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView avatarImage, @NonNull KiwiText nameText,
      @NonNull RelativeLayout containerLayout, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiImageView moreImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.containerLayout = containerLayout;
    this.badgeImage = badgeImage;
    this.moreImage = moreImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarImStrangerConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarImStrangerConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it. Attaching, when asked for, is done by addView below.
    View root = inflater.inflate(2131492929, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarImStrangerConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the value that failed, so the
    // code after the block can name that view.
    missingId: {
      id = 2131296479;
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296490;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root itself serves as the container. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first two lookups have passed.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = 2131299657;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131299658;
      KiwiImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      // Reached only when all four lookups have found a view.
      return new ActionbarImStrangerConversationBinding((RelativeLayout) rootView, avatarImage,
          nameText, containerLayout, badgeImage, moreImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
