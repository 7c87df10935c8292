/*
 * Wraps a layout whose RelativeLayout root holds two images, a noble avatar with pendant, two
 * LinearLayouts, a RelativeLayout and three text views. inflate creates the tree and forwards the
 * root to bind, which checks eight children by id in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. bottomLayout is not searched for: it is the root
 * itself, so rootView and bottomLayout refer to the same object. The holder is built once and only
 * exposes final references.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FlowingLightNobleCamereBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView glowImage;

  @NonNull
  public final KiwiImageView flashImage;

  @NonNull
  public final NobleAvatarViewWithPendant avatarView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Same object as rootView; changes made through either field affect the one root view.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText valueText;

  /**
   * Takes eleven views in an order matching the lookup order in bind; the root arrives twice, as
   * rootView and as bottomLayout.
   */
  public FlowingLightNobleCamereBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView glowImage, @NonNull KiwiImageView flashImage,
      @NonNull NobleAvatarViewWithPendant avatarView, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout badgeLayout, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull KiwiText levelText, @NonNull KiwiText nameText,
      @NonNull KiwiText valueText) {
    this.rootView = rootView;
    this.glowImage = glowImage;
    this.flashImage = flashImage;
    this.avatarView = avatarView;
    this.infoLayout = infoLayout;
    this.badgeLayout = badgeLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.levelText = levelText;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowingLightNobleCamereBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowingLightNobleCamereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493525, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowingLightNobleCamereBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131299603;
      KiwiImageView glowImage = rootView.findViewById(id);
      if (glowImage == null) {
        break missingId;
      }

      id = 2131299623;
      KiwiImageView flashImage = rootView.findViewById(id);
      if (flashImage == null) {
        break missingId;
      }

      id = 2131299816;
      NobleAvatarViewWithPendant avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131299965;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131300191;
      LinearLayout badgeLayout = rootView.findViewById(id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131300192;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first six lookups have passed.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      // From here on a failure reports one of the three text ids; for example, a missing levelText
      // means nameText and valueText are never looked up.
      id = 2131303462;
      KiwiText levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131303634;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131303898;
      KiwiText valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      return new FlowingLightNobleCamereBinding((RelativeLayout) rootView, glowImage, flashImage,
          avatarView, infoLayout, badgeLayout, topLayout, bottomLayout, levelText, nameText,
          valueText);
    }
    // The name is resolved through the root's resources; an id with no name there raises
    // Resources.NotFoundException rather than the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
