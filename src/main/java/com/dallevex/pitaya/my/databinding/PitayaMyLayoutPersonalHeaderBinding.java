/*
 * Binds a profile header layout whose root is a ConstraintLayout, holding sixteen children in
 * final fields: an avatar image, a red dot, nickname, signature and tag texts, a gender icon, a
 * MasterLevelView, three count/label pairs and several nested layouts. Both inflate overloads go
 * through bind, which resolves every child by id in a fixed order and either builds the binding in
 * one call or throws naming the first id it could not find. Fields never change after
 * construction. A view change must touch the field, the constructor signature, the lookup and the
 * constructor call together.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.DotView;
import com.duowan.kiwi.ui.widget.PitayaNumTextView;
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.noober.background.view.BLTextView;

public final class PitayaMyLayoutPersonalHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView avatarImage;

  @NonNull
  public final PitayaNumTextView fansCount;

  @NonNull
  public final TextView fansLabel;

  @NonNull
  public final PitayaNumTextView followCount;

  @NonNull
  public final TextView followLabel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final PitayaNumTextView likeCount;

  @NonNull
  public final TextView likeLabel;

  @NonNull
  public final MasterLevelView masterLevel;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final DotView redDot;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final BLTextView tagText;

  /**
   * Parameters follow the bind lookup order, not field order. The three PitayaNumTextView counts
   * and several TextView labels share types, so passing fansCount where followCount belongs would
   * compile and bind the wrong number.
   */
  public PitayaMyLayoutPersonalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull PitayaNumTextView fansCount, @NonNull TextView fansLabel,
      @NonNull ConstraintLayout levelLayout, @NonNull MasterLevelView masterLevel,
      @NonNull RoundCornerImageView avatarImage, @NonNull DotView redDot,
      @NonNull TextView nicknameText, @NonNull ImageView genderIcon,
      @NonNull PitayaNumTextView followCount, @NonNull TextView followLabel,
      @NonNull ConstraintLayout statsLayout, @NonNull BLTextView tagText,
      @NonNull PitayaNumTextView likeCount, @NonNull TextView likeLabel,
      @NonNull TextView signatureText, @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.fansCount = fansCount;
    this.fansLabel = fansLabel;
    this.levelLayout = levelLayout;
    this.masterLevel = masterLevel;
    this.avatarImage = avatarImage;
    this.redDot = redDot;
    this.nicknameText = nicknameText;
    this.genderIcon = genderIcon;
    this.followCount = followCount;
    this.followLabel = followLabel;
    this.statsLayout = statsLayout;
    this.tagText = tagText;
    this.likeCount = likeCount;
    this.likeLabel = likeLabel;
    this.signatureText = signatureText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyLayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyLayoutPersonalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the inflated root and bind runs on that
    // root; the manual addView needs a non-null parent.
    View root = inflater.inflate(2131495188, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyLayoutPersonalHeaderBinding bind(@NonNull View rootView) {
    // Resolves every required child view; the first one missing aborts the bind.
    int id;
    // Lookups run in ascending id order, so when several views are missing, the exception names
    // the lowest-numbered missing id, which need not be the first one on screen.
    missingId: {
      id = 2131298066;
      PitayaNumTextView fansCount = rootView.findViewById(id);
      if (fansCount == null) {
        break missingId;
      }

      id = 2131298067;
      TextView fansLabel = rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      id = 2131298108;
      ConstraintLayout levelLayout = rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = 2131300643;
      // The generic findViewById casts to MasterLevelView on assignment; a different widget under
      // this id throws ClassCastException instead of breaking out.
      MasterLevelView masterLevel = rootView.findViewById(id);
      if (masterLevel == null) {
        break missingId;
      }

      id = 2131300957;
      RoundCornerImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131300967;
      DotView redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = 2131300999;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131301032;
      ImageView genderIcon = rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = 2131302738;
      PitayaNumTextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = 2131302739;
      TextView followLabel = rootView.findViewById(id);
      if (followLabel == null) {
        break missingId;
      }

      id = 2131302758;
      ConstraintLayout statsLayout = rootView.findViewById(id);
      if (statsLayout == null) {
        break missingId;
      }

      id = 2131303068;
      // The tag view must be a BLTextView; a plain TextView here fails the cast.
      BLTextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131304423;
      PitayaNumTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = 2131304424;
      TextView likeLabel = rootView.findViewById(id);
      if (likeLabel == null) {
        break missingId;
      }

      id = 2131304425;
      TextView signatureText = rootView.findViewById(id);
      if (signatureText == null) {
        break missingId;
      }

      id = 2131304426;
      ConstraintLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PitayaMyLayoutPersonalHeaderBinding((ConstraintLayout) rootView, fansCount,
          fansLabel, levelLayout, masterLevel, avatarImage, redDot, nicknameText, genderIcon,
          followCount, followLabel, statsLayout, tagText, likeCount, likeLabel, signatureText,
          footerLayout);
    }
    // Only a break reaches here, so id is the lookup that returned null, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
