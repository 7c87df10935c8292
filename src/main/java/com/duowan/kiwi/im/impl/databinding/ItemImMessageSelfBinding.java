/*
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout:
 * avatar, content and container layouts, message text, image, name and time text, file view and
 * action button. Both inflate overloads inflate the layout and hand its root to bind. bind looks
 * up each child by id in a fixed order and builds the instance, and callers may also use bind
 * directly on a view inflated elsewhere. Each field is final and set once, so the instance always
 * mirrors the view tree it was bound to.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.im.ui.widgets.AIIMRichTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImMessageSelfBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarWithBadgeView avatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AIIMRichTextView messageText;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final FrescoFileWebpView fileView;

  @NonNull
  public final ImageButton actionButton;

  /**
   * Stores the references exactly as given with no checks of its own; bind is the path that
   * ensures none of them is null before calling this.
   */
  public ItemImMessageSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarWithBadgeView avatar, @NonNull ConstraintLayout contentLayout,
      @NonNull AIIMRichTextView messageText, @NonNull RatioImageView image,
      @NonNull LinearLayout container, @NonNull KiwiText nameText, @NonNull KiwiText timeText,
      @NonNull FrescoFileWebpView fileView, @NonNull ImageButton actionButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.image = image;
    this.container = container;
    this.nameText = nameText;
    this.timeText = timeText;
    this.fileView = fileView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMessageSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_width and layout_height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMessageSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attach is kept false
    // so the call returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(2131494574, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMessageSelfBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call while id
    // still holds the id of the view that was not found. For example, if the message text is
    // absent, the first two lookups succeed, id is left at the message text's id, and the error
    // path below names that view.
    missingId: {
      id = 2131296715;
      NobleAvatarWithBadgeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131299188;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131299189;
      AIIMRichTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131299213;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = 2131299228;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131299247;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299250;
      KiwiText timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131299255;
      FrescoFileWebpView fileView = rootView.findViewById(id);
      if (fileView == null) {
        break missingId;
      }

      id = 2131300905;
      ImageButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups succeed, so a root of
      // another type gets a ClassCastException here rather than the missing-view error.
      return new ItemImMessageSelfBinding((RelativeLayout) rootView, avatar, contentLayout,
          messageText, image, container, nameText, timeText, fileView, actionButton);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
