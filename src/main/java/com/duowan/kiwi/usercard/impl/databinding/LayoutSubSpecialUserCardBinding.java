/*
 * Holds final references to the views of the layout_sub_special_user_card layout so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * on a tree inflated elsewhere. bind looks up each required child by id, stops at the first one
 * that is absent and throws with its resource name. Otherwise it hands every view to the
 * constructor, which only stores them. The root must be a RelativeLayout, because bind casts it
 * and also uses it as containerLayout.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.SpringButton;
import com.duowan.kiwi.ui.widget.view.MasterLevelTagView;
import com.duowan.kiwi.ui.widget.view.ReceptionLevelTagView;
import com.duowan.kiwi.usercard.impl.R;
import com.duowan.kiwi.usercard.impl.widget.GiftWallView;
import com.duowan.kiwi.usercard.impl.widget.PendantView;
import com.duowan.kiwi.usercard.impl.widget.VipCardIconView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutSubSpecialUserCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object here and as
   * containerLayout, so the two fields refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final NobleAvatarViewWithPendant nobleAvatar;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final MasterLevelTagView masterLevelTag;

  @NonNull
  public final ReceptionLevelTagView receptionLevelTag;

  @NonNull
  public final KiwiText fourthText;

  @NonNull
  public final KiwiImageView cornerImage;

  @NonNull
  public final KiwiText fifthText;

  @NonNull
  public final KiwiText sixthText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final LinearLayout secondInfoLayout;

  @NonNull
  public final GiftWallView giftWall;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final LinearLayout thirdInfoLayout;

  @NonNull
  public final VipCardIconView vipCardIcon;

  /**
   * Not found by id: bind fills it with the cast root view itself.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final PendantView pendant;

  @NonNull
  public final KiwiText seventhText;

  @NonNull
  public final SpringButton followButton;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final KiwiText eighthText;

  @NonNull
  public final KiwiText ninthText;

  @NonNull
  public final KiwiText tenthText;

  /**
   * Only stores its arguments. Many parameters share a type: most texts are KiwiText and several
   * layouts are RelativeLayout. The order must therefore match bind's call exactly, or views land
   * in the wrong fields with no compile error.
   */
  public LayoutSubSpecialUserCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstLayout, @NonNull KiwiText firstText,
      @NonNull NobleAvatarViewWithPendant nobleAvatar, @NonNull KiwiText secondText,
      @NonNull RelativeLayout secondLayout, @NonNull KiwiText thirdText,
      @NonNull MasterLevelTagView masterLevelTag,
      @NonNull ReceptionLevelTagView receptionLevelTag, @NonNull KiwiText fourthText,
      @NonNull KiwiImageView cornerImage, @NonNull KiwiText fifthText, @NonNull KiwiText sixthText,
      @NonNull LinearLayout infoLayout, @NonNull KiwiImageView badgeImage,
      @NonNull LinearLayout secondInfoLayout, @NonNull GiftWallView giftWall,
      @NonNull RelativeLayout thirdLayout, @NonNull KiwiImageView iconImage,
      @NonNull LinearLayout thirdInfoLayout, @NonNull VipCardIconView vipCardIcon,
      @NonNull RelativeLayout containerLayout, @NonNull PendantView pendant,
      @NonNull KiwiText seventhText, @NonNull SpringButton followButton,
      @NonNull RelativeLayout fourthLayout, @NonNull KiwiText eighthText,
      @NonNull KiwiText ninthText, @NonNull KiwiText tenthText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.nobleAvatar = nobleAvatar;
    this.secondText = secondText;
    this.secondLayout = secondLayout;
    this.thirdText = thirdText;
    this.masterLevelTag = masterLevelTag;
    this.receptionLevelTag = receptionLevelTag;
    this.fourthText = fourthText;
    this.cornerImage = cornerImage;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.infoLayout = infoLayout;
    this.badgeImage = badgeImage;
    this.secondInfoLayout = secondInfoLayout;
    this.giftWall = giftWall;
    this.thirdLayout = thirdLayout;
    this.iconImage = iconImage;
    this.thirdInfoLayout = thirdInfoLayout;
    this.vipCardIcon = vipCardIcon;
    this.containerLayout = containerLayout;
    this.pendant = pendant;
    this.seventhText = seventhText;
    this.followButton = followButton;
    this.fourthLayout = fourthLayout;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubSpecialUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubSpecialUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies the root's
    // layout params, and inflate then returns the layout's own root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.layout_sub_special_user_card, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubSpecialUserCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its findViewById call, which searches rootView and its descendants.
    // A view that has the right id but another class throws ClassCastException at the assignment
    // instead of taking the missing-view path.
    missingId: {
      id = R.id.first_layout;
      RelativeLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.first_text;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.noble_avatar;
      NobleAvatarViewWithPendant nobleAvatar = rootView.findViewById(id);
      if (nobleAvatar == null) {
        break missingId;
      }

      id = R.id.second_text;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_layout;
      RelativeLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_text;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.master_level_tag;
      MasterLevelTagView masterLevelTag = rootView.findViewById(id);
      if (masterLevelTag == null) {
        break missingId;
      }

      id = R.id.reception_level_tag;
      ReceptionLevelTagView receptionLevelTag = rootView.findViewById(id);
      if (receptionLevelTag == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      KiwiText fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.corner_image;
      KiwiImageView cornerImage = rootView.findViewById(id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      KiwiText fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      KiwiText sixthText = rootView.findViewById(id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.second_info_layout;
      LinearLayout secondInfoLayout = rootView.findViewById(id);
      if (secondInfoLayout == null) {
        break missingId;
      }

      id = R.id.gift_wall;
      GiftWallView giftWall = rootView.findViewById(id);
      if (giftWall == null) {
        break missingId;
      }

      id = R.id.third_layout;
      RelativeLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      // This lookup uses card_icon_image, whose name does not match the iconImage field, so
      // renaming that id in the layout must be mirrored here.
      id = R.id.card_icon_image;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.third_info_layout;
      LinearLayout thirdInfoLayout = rootView.findViewById(id);
      if (thirdInfoLayout == null) {
        break missingId;
      }

      id = R.id.vip_card_icon;
      VipCardIconView vipCardIcon = rootView.findViewById(id);
      if (vipCardIcon == null) {
        break missingId;
      }

      // The root fills containerLayout with no lookup and no missing check. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining ids are checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.pendant;
      PendantView pendant = rootView.findViewById(id);
      if (pendant == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      KiwiText seventhText = rootView.findViewById(id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.follow_button;
      SpringButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.fourth_layout;
      RelativeLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      KiwiText eighthText = rootView.findViewById(id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      KiwiText ninthText = rootView.findViewById(id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenth_text;
      KiwiText tenthText = rootView.findViewById(id);
      if (tenthText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // parameter, so rootView and containerLayout end up as the same object.
      return new LayoutSubSpecialUserCardBinding((RelativeLayout) rootView, firstLayout,
          firstText, nobleAvatar, secondText, secondLayout, thirdText, masterLevelTag,
          receptionLevelTag, fourthText, cornerImage, fifthText, sixthText, infoLayout, badgeImage,
          secondInfoLayout, giftWall, thirdLayout, iconImage, thirdInfoLayout, vipCardIcon,
          containerLayout, pendant, seventhText, followButton, fourthLayout, eighthText, ninthText,
          tenthText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent
    // follow_button, for example, is reported by that entry rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a null field, which keeps every field's NonNull
    // promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
