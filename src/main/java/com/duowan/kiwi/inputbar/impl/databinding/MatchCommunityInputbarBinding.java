/*
 * Binds the views of an input bar layout: a label, a text field, a smiley pager, an emoji button,
 * an upload view, a send button and one more image button. inflate creates the layout and forwards
 * its root to bind. bind searches the root for each child id in declaration order and passes all
 * of them, plus the root, to the constructor. If any id is absent, bind throws before construction
 * with that id's resource name in the message. Callers then reach the views through the public
 * final fields or getRoot.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.view.media.SingleUploadView;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MatchCommunityInputbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText cIvLabel;

  /**
   * Not a separate child: bind stores the root view here, so this field and rootView refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout cRlInputbar;

  @NonNull
  public final LinearLayout cRlInputbarLl;

  @NonNull
  public final EditText etInputbar;

  @NonNull
  public final SmilePagerContainer paneSmilEmt;

  @NonNull
  public final ImageButton emojiImage;

  @NonNull
  public final SingleUploadView mediaView;

  @NonNull
  public final KiwiButton sendImage;

  @NonNull
  public final ImageButton imageButton;

  public MatchCommunityInputbarBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText cIvLabel, @NonNull FrameLayout cRlInputbar,
      @NonNull LinearLayout cRlInputbarLl, @NonNull EditText etInputbar,
      @NonNull SmilePagerContainer paneSmilEmt, @NonNull ImageButton emojiImage,
      @NonNull SingleUploadView mediaView, @NonNull KiwiButton sendImage,
      @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.cIvLabel = cIvLabel;
    this.cRlInputbar = cRlInputbar;
    this.cRlInputbarLl = cRlInputbarLl;
    this.etInputbar = etInputbar;
    this.paneSmilEmt = paneSmilEmt;
    this.emojiImage = emojiImage;
    this.mediaView = mediaView;
    this.sendImage = sendImage;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCommunityInputbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCommunityInputbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which is what bind
    // expects. A non-null parent is used only for layout params until the optional addView below.
    View root = inflater.inflate(2131494974, parent, false);
    // Callers passing true must also pass a parent; addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCommunityInputbarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297360;
      KiwiText cIvLabel = (KiwiText) rootView.findViewById(id);
      if (cIvLabel == null) {
        break missingId;
      }

      // Casting the root rather than searching for an id means this step cannot fail on a missing
      // view. A root of another class throws ClassCastException instead.
      FrameLayout cRlInputbar = (FrameLayout) rootView;

      id = 2131297859;
      LinearLayout cRlInputbarLl = (LinearLayout) rootView.findViewById(id);
      if (cRlInputbarLl == null) {
        break missingId;
      }

      id = 2131299355;
      EditText etInputbar = (EditText) rootView.findViewById(id);
      if (etInputbar == null) {
        break missingId;
      }

      id = 2131301312;
      // findViewById also matches the root itself, and each result is cast to the field's type. A
      // view with the right id but a different class throws ClassCastException rather than
      // reaching the missing-view path.
      SmilePagerContainer paneSmilEmt = (SmilePagerContainer) rootView.findViewById(id);
      if (paneSmilEmt == null) {
        break missingId;
      }

      id = 2131301461;
      ImageButton emojiImage = (ImageButton) rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      id = 2131301465;
      SingleUploadView mediaView = (SingleUploadView) rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = 2131302382;
      KiwiButton sendImage = (KiwiButton) rootView.findViewById(id);
      if (sendImage == null) {
        break missingId;
      }

      id = 2131302604;
      ImageButton imageButton = (ImageButton) rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast twice, once for rootView
      // and once already held in cRlInputbar.
      return new MatchCommunityInputbarBinding((FrameLayout) rootView, cIvLabel, cRlInputbar,
          cRlInputbarLl, etInputbar, paneSmilEmt, emojiImage, mediaView, sendImage, imageButton);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in lookup order. A second missing view goes unreported until the first is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
