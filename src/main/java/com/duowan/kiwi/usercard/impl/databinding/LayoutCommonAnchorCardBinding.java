/*
 * Holds typed references to every view of the common anchor card layout, found once so callers
 * avoid repeated findViewById calls. The inflate methods create the tree detached, optionally add
 * it to the parent, and pass the root to bind. bind resolves each required child by ID inside a
 * labeled block and returns a fully built binding on success, or throws on the first absent view
 * with that view's resource name. The root RelativeLayout fills both rootView and infoLayout.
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

import com.duowan.kiwi.presenterinfo.GuildView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.kiwi.ui.widget.SpringButton;
import com.duowan.kiwi.usercard.impl.R;
import com.duowan.kiwi.usercard.impl.widget.PresenterLevelCardView;
import com.duowan.kiwi.usercard.impl.widget.VipCardIconView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCommonAnchorCardBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and the same object as infoLayout, because bind passes
   * the root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final KiwiText actionText;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiImageView bannerImage;

  @NonNull
  public final SpringButton followButton;

  @NonNull
  public final KiwiText followText;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final KiwiText extraText1;

  @NonNull
  public final KiwiText extraText2;

  @NonNull
  public final KiwiText extraText3;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final KiwiText extraText4;

  @NonNull
  public final KiwiText fansText;

  @NonNull
  public final GuildView guildView;

  /**
   * This field is not looked up by ID: bind casts the root itself to RelativeLayout, so it equals
   * rootView, and a root of any other type fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final RelativeLayout levelLayout;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final NobleAvatarViewWithPendant nobleAvatar;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final PresenterLevelCardView presenterLevelCard;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final VipCardIconView vipIcon;

  /**
   * The parameters come in a different order from the field declarations, so each argument must be
   * matched by name. bind passes them in this constructor order, and swapping two arguments of the
   * same view type would still compile.
   */
  public LayoutCommonAnchorCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiText actionText, @NonNull NobleAvatarViewWithPendant nobleAvatar,
      @NonNull KiwiText followText, @NonNull RelativeLayout buttonLayout,
      @NonNull KiwiText extraText1, @NonNull KiwiText extraText2,
      @NonNull KiwiImageView bannerImage, @NonNull KiwiText extraText3,
      @NonNull KiwiText extraText4, @NonNull LinearLayout extraLayout,
      @NonNull KiwiImageView iconImage, @NonNull LinearLayout statsLayout,
      @NonNull RelativeLayout contentLayout, @NonNull PresenterLevelCardView presenterLevelCard,
      @NonNull LinearLayout tagLayout, @NonNull VipCardIconView vipIcon,
      @NonNull RelativeLayout infoLayout, @NonNull KiwiText fansText,
      @NonNull SpringButton followButton, @NonNull RelativeLayout levelLayout,
      @NonNull KiwiText levelText, @NonNull KiwiText nameText, @NonNull KiwiText subtitleText,
      @NonNull LinearLayout vipLayout, @NonNull KiwiText titleText, @NonNull GuildView guildView) {
    // Every argument is stored as given. The @NonNull marks are annotations only, and the
    // constructor itself checks nothing.
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.badgeImage = badgeImage;
    this.actionText = actionText;
    this.nobleAvatar = nobleAvatar;
    this.followText = followText;
    this.buttonLayout = buttonLayout;
    this.extraText1 = extraText1;
    this.extraText2 = extraText2;
    this.bannerImage = bannerImage;
    this.extraText3 = extraText3;
    this.extraText4 = extraText4;
    this.extraLayout = extraLayout;
    this.iconImage = iconImage;
    this.statsLayout = statsLayout;
    this.contentLayout = contentLayout;
    this.presenterLevelCard = presenterLevelCard;
    this.tagLayout = tagLayout;
    this.vipIcon = vipIcon;
    this.infoLayout = infoLayout;
    this.fansText = fansText;
    this.followButton = followButton;
    this.levelLayout = levelLayout;
    this.levelText = levelText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.vipLayout = vipLayout;
    this.titleText = titleText;
    this.guildView = guildView;
  }

  /**
   * This narrows the View return type declared by ViewBinding to the RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so nothing gets attached and the caller must add the root itself.
   */
  @NonNull
  public static LayoutCommonAnchorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonAnchorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned root as the inflated
    // view, while a non-null parent still supplies layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_common_anchor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed child must exist, and rootView must be a RelativeLayout because it becomes both
   * the root and the info layout.
   */
  @NonNull
  public static LayoutCommonAnchorCardBinding bind(@NonNull View rootView) {
    // This holds the ID currently being searched for, so after a break it still names the view
    // that was missing.
    int id;
    // Each step sets id, searches the tree, and breaks out of this block on null. Only when every
    // lookup succeeds does the return at the block's end run, and any break falls through to the
    // exception below.
    missingId: {
      id = R.id.action_layout;
      // findViewById searches the root and its descendants, and the cast throws ClassCastException
      // if the view with this ID has a different type.
      RelativeLayout actionLayout = (RelativeLayout) rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.badge_image;
      KiwiImageView badgeImage = (KiwiImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      KiwiText actionText = (KiwiText) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.noble_avatar;
      NobleAvatarViewWithPendant nobleAvatar = (NobleAvatarViewWithPendant) rootView.findViewById(id);
      if (nobleAvatar == null) {
        break missingId;
      }

      id = R.id.follow_text;
      KiwiText followText = (KiwiText) rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = (RelativeLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.extra_text_1;
      KiwiText extraText1 = (KiwiText) rootView.findViewById(id);
      if (extraText1 == null) {
        break missingId;
      }

      id = R.id.extra_text_2;
      KiwiText extraText2 = (KiwiText) rootView.findViewById(id);
      if (extraText2 == null) {
        break missingId;
      }

      id = R.id.banner_image;
      KiwiImageView bannerImage = (KiwiImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.extra_text_3;
      KiwiText extraText3 = (KiwiText) rootView.findViewById(id);
      if (extraText3 == null) {
        break missingId;
      }

      id = R.id.extra_text_4;
      KiwiText extraText4 = (KiwiText) rootView.findViewById(id);
      if (extraText4 == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = (LinearLayout) rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      LinearLayout statsLayout = (LinearLayout) rootView.findViewById(id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.presenter_level_card;
      PresenterLevelCardView presenterLevelCard = (PresenterLevelCardView) rootView.findViewById(id);
      if (presenterLevelCard == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = (LinearLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      VipCardIconView vipIcon = (VipCardIconView) rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // The root layout itself serves as the info layout
      RelativeLayout infoLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast above, which needs no ID and leaves id unchanged. The
      // order only decides which missing view is reported, since the search stops at the first one
      // absent.
      id = R.id.fans_text;
      KiwiText fansText = (KiwiText) rootView.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.follow_button;
      SpringButton followButton = (SpringButton) rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.level_layout;
      RelativeLayout levelLayout = (RelativeLayout) rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.level_text;
      KiwiText levelText = (KiwiText) rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.name_text;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      KiwiText subtitleText = (KiwiText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = (LinearLayout) rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last required view; if it is found, every reference is non-null and the
      // binding can be built.
      id = R.id.guild_view;
      GuildView guildView = (GuildView) rootView.findViewById(id);
      if (guildView == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and again in the infoLayout position, so both
      // fields refer to one view.
      return new LayoutCommonAnchorCardBinding(infoLayout, actionLayout, badgeImage,
          actionText, nobleAvatar, followText, buttonLayout, extraText1, extraText2,
          bannerImage, extraText3, extraText4, extraLayout, iconImage, statsLayout,
          contentLayout, presenterLevelCard, tagLayout, vipIcon, infoLayout, fansText,
          followButton, levelLayout, levelText, nameText, subtitleText, vipLayout, titleText,
          guildView);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix, so a missing title view yields a message
    // ending in id/title_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
