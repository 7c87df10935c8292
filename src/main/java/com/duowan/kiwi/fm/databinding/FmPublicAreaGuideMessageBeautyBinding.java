/*
 * Binds a public-area guide message row rooted in a BLConstraintLayout that holds a title, a
 * circular avatar, a tag, a spacer, a plain message text and a rich message text. inflate builds
 * the row from its own layout resource and calls bind. bind resolves six ids in order, treats the
 * root itself as contentLayout, and throws a NullPointerException naming the first id that is
 * absent. It looks up the same ids as FmPublicAreaGuideMessageBinding, but inflate uses a
 * different layout resource.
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

public final class FmPublicAreaGuideMessageBeautyBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final BLTextView tagText;

  /**
   * Held as a field even though a Space draws nothing, so a missing spacer still makes bind fail.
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

  public FmPublicAreaGuideMessageBeautyBinding(@NonNull BLConstraintLayout rootView,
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
  public static FmPublicAreaGuideMessageBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's layout_ attributes are not turned into layout params until a
    // container receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPublicAreaGuideMessageBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource is what separates this class from FmPublicAreaGuideMessageBinding,
    // whose inflate passes a different one.
    View root = inflater.inflate(2131493574, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPublicAreaGuideMessageBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on a break id names exactly the lookup that
    // failed, and the later lookups are skipped.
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

      // contentLayout is the root cast in place, not a separate child; if the root has another
      // type, ClassCastException is thrown here before richMessageText is looked up.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

      id = 2131301158;
      // The rich message view must be a SimpleDraweeSpanTextView or a subclass, or the assignment
      // fails with ClassCastException.
      SimpleDraweeSpanTextView richMessageText = rootView.findViewById(id);
      if (richMessageText == null) {
        break missingId;
      }

      // rootView and contentLayout end up as the same object, so layout changes made through
      // either field affect the whole row.
      return new FmPublicAreaGuideMessageBeautyBinding((BLConstraintLayout) rootView, titleText,
          avatarImage, tagText, spacer, messageText, contentLayout, richMessageText);
    }
    // The failing id is converted to its resource name so the exception points at the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
