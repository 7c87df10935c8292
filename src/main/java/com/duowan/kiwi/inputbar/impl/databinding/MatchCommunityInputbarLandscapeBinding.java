/*
 * Binds the views of a second input bar layout that has the same set of child ids as
 * MatchCommunityInputbarBinding. That layout is inflated from its own resource id, and the upload
 * view is stored under a different field name. The flow is the same: inflate creates the layout
 * and hands the root to bind. bind looks up each child in a fixed order and builds the binding
 * only once every lookup has returned a view. A missing child aborts with a NullPointerException
 * naming its resource.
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

public final class MatchCommunityInputbarLandscapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText cIvLabel;

  /**
   * Holds the root view again rather than a distinct child, so it is identical to rootView.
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

  /**
   * Filled from the same id that MatchCommunityInputbarBinding stores in mediaView; only the field
   * name differs.
   */
  @NonNull
  public final SingleUploadView uploadImage;

  @NonNull
  public final KiwiButton sendImage;

  @NonNull
  public final ImageButton imageButton;

  public MatchCommunityInputbarLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText cIvLabel, @NonNull FrameLayout cRlInputbar,
      @NonNull LinearLayout cRlInputbarLl, @NonNull EditText etInputbar,
      @NonNull SmilePagerContainer paneSmilEmt, @NonNull ImageButton emojiImage,
      @NonNull SingleUploadView uploadImage, @NonNull KiwiButton sendImage,
      @NonNull ImageButton imageButton) {
    this.rootView = rootView;
    this.cIvLabel = cIvLabel;
    this.cRlInputbar = cRlInputbar;
    this.cRlInputbarLl = cRlInputbarLl;
    this.etInputbar = etInputbar;
    this.paneSmilEmt = paneSmilEmt;
    this.emojiImage = emojiImage;
    this.uploadImage = uploadImage;
    this.sendImage = sendImage;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCommunityInputbarLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCommunityInputbarLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the portrait input bar binding. attachToRoot is false
    // so that inflate returns the layout root for bind, while a given parent still shapes its
    // layout params.
    View root = inflater.inflate(2131494975, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCommunityInputbarLandscapeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297360;
      KiwiText cIvLabel = (KiwiText) rootView.findViewById(id);
      if (cIvLabel == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by lookup, so no missing-view check follows. A
      // non-FrameLayout root throws ClassCastException here.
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
      // The cast to the custom pager class requires the view with this id to be an instance of it;
      // otherwise a ClassCastException escapes bind.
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
      SingleUploadView uploadImage = (SingleUploadView) rootView.findViewById(id);
      if (uploadImage == null) {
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

      // Only reached after all eight ids resolved, so every argument passed here is non-null.
      return new MatchCommunityInputbarLandscapeBinding((FrameLayout) rootView, cIvLabel,
          cRlInputbar, cRlInputbarLl, etInputbar, paneSmilEmt, emojiImage, uploadImage, sendImage,
          imageButton);
    }
    // Uses the id left over from the last assignment before the break. For example, a missing send
    // button reports its resource name, and the final image button is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
