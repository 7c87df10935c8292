/*
 * Binds the standard public-area guide message row, rooted in a BLConstraintLayout with a title,
 * circular avatar, tag, spacer, message text and rich message text. inflate builds the row from a
 * layout resource and passes it to bind. bind resolves six ids in a fixed order and reuses the
 * root as contentLayout. It throws a NullPointerException naming the first id it cannot find.
 * FmPublicAreaGuideMessageBeautyBinding binds the same ids from a different layout resource.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class FmPublicAreaGuideMessageBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final BLTextView tagText;

  /**
   * Kept as a required field although a Space draws nothing, so a tree without it is rejected by
   * bind.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final KiwiText messageText;

  /**
   * < 内容根布局 >
   */
  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeSpanTextView richMessageText;

  public FmPublicAreaGuideMessageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull KiwiText titleText, @NonNull CircleImageView avatarImage, @NonNull BLTextView tagText,
      @NonNull Space spacer, @NonNull KiwiText messageText,
      @NonNull BLConstraintLayout contentLayout,
      @NonNull SimpleDraweeSpanTextView richMessageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.tagText = tagText;
    this.spacer = spacer;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.richMessageText = richMessageText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPublicAreaGuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row carries no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPublicAreaGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource distinguishes this inflate from the one in
    // FmPublicAreaGuideMessageBeautyBinding; bind runs the same lookups in both classes.
    View root = inflater.inflate(2131493573, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPublicAreaGuideMessageBinding bind(@NonNull View rootView) {
    int id;
    // If the first three views are found and the spacer is missing, id equals 2131298835 at the
    // break, so the spacer is reported and messageText is never searched.
    missingId: {
      id = 2131296470;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296710;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296954;
      BLTextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131298835;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131301120;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root doubles as contentLayout; a root that is not a BLConstraintLayout throws
      // ClassCastException here, before richMessageText is checked.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

      id = 2131301158;
      // The view under this id must be a SimpleDraweeSpanTextView or a subclass, or the assignment
      // fails with ClassCastException.
      SimpleDraweeSpanTextView richMessageText = rootView.findViewById(id);
      if (richMessageText == null) {
        break missingId;
      }

      // The second cast returns the same root object already stored in contentLayout, so both
      // fields refer to one view.
      return new FmPublicAreaGuideMessageBinding((BLConstraintLayout) rootView, titleText,
          avatarImage, tagText, spacer, messageText, contentLayout, richMessageText);
    }
    // getResourceName supplies a readable name for the first missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
