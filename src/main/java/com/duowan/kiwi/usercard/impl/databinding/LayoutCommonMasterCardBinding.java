/*
 * Wraps an inflated card layout whose root is a RelativeLayout and holds typed references to 26 of
 * its child views plus the root, so callers need no repeated lookups. Either inflate overload
 * loads the layout resource and hands the root to bind. bind resolves each view by ID in a fixed
 * order and stops at the first one it cannot find. Every reference is final and set once, so a
 * binding describes one view tree for its whole life, and the root is held twice, as rootView and
 * contentLayout.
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
import com.duowan.kiwi.usercard.impl.R;
import com.duowan.kiwi.usercard.impl.widget.MasterLevelCardView;
import com.duowan.kiwi.usercard.impl.widget.PresenterLevelCardView;
import com.duowan.kiwi.usercard.impl.widget.VipCardIconView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCommonMasterCardBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because bind passes the cast root for both constructor
   * arguments; changes made through either field act on one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final KiwiText avatarLabel;

  @NonNull
  public final NobleAvatarViewWithPendant nobleAvatar;

  @NonNull
  public final KiwiText nickName;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final KiwiText userId;

  @NonNull
  public final KiwiText followButton;

  @NonNull
  public final KiwiImageView nobleBadge;

  @NonNull
  public final KiwiText nobleTitle;

  @NonNull
  public final KiwiText checkButton;

  @NonNull
  public final LinearLayout nobleTitleLayout;

  @NonNull
  public final KiwiImageView masterTitleIcon;

  @NonNull
  public final LinearLayout masterTitleLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final PresenterLevelCardView presenterView;

  @NonNull
  public final MasterLevelCardView masterLevel;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final VipCardIconView vipBadge;

  /**
   * Not looked up by ID; bind fills it with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final KiwiText masterTitle;

  @NonNull
  public final SpringButton actionButton;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final KiwiText presenterTitle;

  @NonNull
  public final KiwiText vipTitle;

  @NonNull
  public final KiwiText subTitle;

  @NonNull
  public final LinearLayout vipTitleLayout;

  @NonNull
  public final KiwiText bottomText;

  public LayoutCommonMasterCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout avatarLayout, @NonNull KiwiText avatarLabel,
      @NonNull NobleAvatarViewWithPendant nobleAvatar, @NonNull KiwiText nickName,
      @NonNull RelativeLayout nameLayout, @NonNull KiwiText userId,
      @NonNull KiwiText followButton, @NonNull KiwiImageView nobleBadge,
      @NonNull KiwiText nobleTitle, @NonNull KiwiText checkButton,
      @NonNull LinearLayout nobleTitleLayout, @NonNull KiwiImageView masterTitleIcon,
      @NonNull LinearLayout masterTitleLayout, @NonNull RelativeLayout buttonLayout,
      @NonNull PresenterLevelCardView presenterView, @NonNull MasterLevelCardView masterLevel,
      @NonNull LinearLayout tagLayout, @NonNull VipCardIconView vipBadge,
      @NonNull RelativeLayout contentLayout, @NonNull KiwiText masterTitle,
      @NonNull SpringButton actionButton, @NonNull RelativeLayout footerLayout,
      @NonNull KiwiText presenterTitle, @NonNull KiwiText vipTitle,
      @NonNull KiwiText subTitle, @NonNull LinearLayout vipTitleLayout,
      @NonNull KiwiText bottomText) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.avatarLabel = avatarLabel;
    this.nobleAvatar = nobleAvatar;
    this.nickName = nickName;
    this.nameLayout = nameLayout;
    this.userId = userId;
    this.followButton = followButton;
    this.nobleBadge = nobleBadge;
    this.nobleTitle = nobleTitle;
    this.checkButton = checkButton;
    this.nobleTitleLayout = nobleTitleLayout;
    this.masterTitleIcon = masterTitleIcon;
    this.masterTitleLayout = masterTitleLayout;
    this.buttonLayout = buttonLayout;
    this.presenterView = presenterView;
    this.masterLevel = masterLevel;
    this.tagLayout = tagLayout;
    this.vipBadge = vipBadge;
    this.contentLayout = contentLayout;
    this.masterTitle = masterTitle;
    this.actionButton = actionButton;
    this.footerLayout = footerLayout;
    this.presenterTitle = presenterTitle;
    this.vipTitle = vipTitle;
    this.subTitle = subTitle;
    this.vipTitleLayout = vipTitleLayout;
    this.bottomText = bottomText;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given, the top of the inflated
   * layout; this is the view to attach or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are dropped and the
   * caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static LayoutCommonMasterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when attachToParent is false;
   * attachToParent true with a null parent throws NullPointerException at addView, before any
   * binding exists.
   */
  @NonNull
  public static LayoutCommonMasterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root itself; with true, the inflater
    // would return the parent, but bind needs the layout's own root because it casts that view to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.layout_common_master_card, parent, false);
    // Attaching happens after inflation but before the views are resolved, so if a lookup in bind
    // fails, the root is already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so a required ID can sit at any depth.
   * Lookups run in a fixed order and the first null ends the search: if avatar_layout exists but
   * avatar_label does not, id becomes R.id.avatar_label and no later lookup runs.
   */
  @NonNull
  public static LayoutCommonMasterCardBinding bind(@NonNull View rootView) {
    // Assigned only on the failure path, just before each break, and read after the block to name
    // the missing view.
    int id;
    // A successful pass returns from inside this labeled block, so control reaches the code after
    // it only through a break, after exactly one missing view was recorded.
    missingId: {
      RelativeLayout avatarLayout = rootView.findViewById(R.id.avatar_layout);
      if (avatarLayout == null) {
        id = R.id.avatar_layout;
        break missingId;
      }

      KiwiText avatarLabel = rootView.findViewById(R.id.avatar_label);
      if (avatarLabel == null) {
        id = R.id.avatar_label;
        break missingId;
      }

      NobleAvatarViewWithPendant nobleAvatar = rootView.findViewById(R.id.noble_avatar);
      if (nobleAvatar == null) {
        id = R.id.noble_avatar;
        break missingId;
      }

      KiwiText nickName = rootView.findViewById(R.id.nick_name);
      if (nickName == null) {
        id = R.id.nick_name;
        break missingId;
      }

      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        id = R.id.name_layout;
        break missingId;
      }

      KiwiText userId = rootView.findViewById(R.id.user_id);
      if (userId == null) {
        id = R.id.user_id;
        break missingId;
      }

      KiwiText followButton = rootView.findViewById(R.id.follow_button);
      if (followButton == null) {
        id = R.id.follow_button;
        break missingId;
      }

      KiwiImageView nobleBadge = rootView.findViewById(R.id.noble_badge);
      if (nobleBadge == null) {
        id = R.id.noble_badge;
        break missingId;
      }

      KiwiText nobleTitle = rootView.findViewById(R.id.noble_title);
      if (nobleTitle == null) {
        id = R.id.noble_title;
        break missingId;
      }

      KiwiText checkButton = rootView.findViewById(R.id.check_button);
      if (checkButton == null) {
        id = R.id.check_button;
        break missingId;
      }

      LinearLayout nobleTitleLayout = rootView.findViewById(R.id.noble_title_layout);
      if (nobleTitleLayout == null) {
        id = R.id.noble_title_layout;
        break missingId;
      }

      KiwiImageView masterTitleIcon = rootView.findViewById(R.id.master_title_icon);
      if (masterTitleIcon == null) {
        id = R.id.master_title_icon;
        break missingId;
      }

      LinearLayout masterTitleLayout = rootView.findViewById(R.id.master_title_layout);
      if (masterTitleLayout == null) {
        id = R.id.master_title_layout;
        break missingId;
      }

      RelativeLayout buttonLayout = rootView.findViewById(R.id.button_layout);
      if (buttonLayout == null) {
        id = R.id.button_layout;
        break missingId;
      }

      PresenterLevelCardView presenterView = rootView.findViewById(R.id.presenter_view);
      if (presenterView == null) {
        id = R.id.presenter_view;
        break missingId;
      }

      MasterLevelCardView masterLevel = rootView.findViewById(R.id.master_level);
      if (masterLevel == null) {
        id = R.id.master_level;
        break missingId;
      }

      LinearLayout tagLayout = rootView.findViewById(R.id.tag_layout);
      if (tagLayout == null) {
        id = R.id.tag_layout;
        break missingId;
      }

      VipCardIconView vipBadge = rootView.findViewById(R.id.vip_badge);
      if (vipBadge == null) {
        id = R.id.vip_badge;
        break missingId;
      }

      // The root stands in for contentLayout. This cast throws ClassCastException if rootView is
      // not a RelativeLayout, but only after the earlier lookups have succeeded, so a missing
      // avatar or title view is reported ahead of a wrong root type.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      KiwiText masterTitle = rootView.findViewById(R.id.master_title);
      if (masterTitle == null) {
        id = R.id.master_title;
        break missingId;
      }

      SpringButton actionButton = rootView.findViewById(R.id.action_button);
      if (actionButton == null) {
        id = R.id.action_button;
        break missingId;
      }

      RelativeLayout footerLayout = rootView.findViewById(R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }

      KiwiText presenterTitle = rootView.findViewById(R.id.presenter_title);
      if (presenterTitle == null) {
        id = R.id.presenter_title;
        break missingId;
      }

      KiwiText vipTitle = rootView.findViewById(R.id.vip_title);
      if (vipTitle == null) {
        id = R.id.vip_title;
        break missingId;
      }

      KiwiText subTitle = rootView.findViewById(R.id.sub_title);
      if (subTitle == null) {
        id = R.id.sub_title;
        break missingId;
      }

      LinearLayout vipTitleLayout = rootView.findViewById(R.id.vip_title_layout);
      if (vipTitleLayout == null) {
        id = R.id.vip_title_layout;
        break missingId;
      }

      KiwiText bottomText = rootView.findViewById(R.id.bottom_text);
      if (bottomText == null) {
        id = R.id.bottom_text;
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the contentLayout field.
      return new LayoutCommonMasterCardBinding(contentLayout, avatarLayout, avatarLabel,
          nobleAvatar, nickName, nameLayout, userId, followButton, nobleBadge, nobleTitle,
          checkButton, nobleTitleLayout, masterTitleIcon, masterTitleLayout, buttonLayout,
          presenterView, masterLevel, tagLayout, vipBadge, contentLayout, masterTitle,
          actionButton, footerLayout, presenterTitle, vipTitle, subTitle, vipTitleLayout,
          bottomText);
    }
    // Turns the numeric ID into its full resource name so that the exception message names the
    // missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return: callers get either a complete
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
