/*
 * Binds a list item layout that is inflated directly into a caller-supplied parent, with the
 * parent acting as the root. inflate attaches the layout's children to the parent and then calls
 * bind on the parent. bind finds nine views by id, casts each, and throws on the first one
 * missing. Its lookups reuse the eight ids of ChannelpageGiftItemForBarrageBinding and add one for
 * imageTitleShadow. So a view bound here would also pass that class's bind, while the reverse
 * fails at imageTitleShadow.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.duowan.kiwi.ui.widget.NumberGroup;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageGiftItemForBarrageVerticalBinding implements ViewBinding {
  /**
   * A plain View: it is the parent from inflate, or the view passed to bind, so no root type is
   * assumed.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final NumberGroup giftCount;

  @NonNull
  public final NobleAvatarView giftIcon;

  @NonNull
  public final NumberGroup giftInfo;

  @NonNull
  public final KiwiImageView imageBadge;

  /**
   * This is the one view this binding has beyond the eight it shares with
   * ChannelpageGiftItemForBarrageBinding.
   */
  @NonNull
  public final KiwiImageView imageTitleShadow;

  @NonNull
  public final KiwiImageView ivSuper;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final KiwiText tvGiftGift;

  @NonNull
  public final KiwiText tvGiftNick;

  public ChannelpageGiftItemForBarrageVerticalBinding(@NonNull View rootView,
      @NonNull NumberGroup giftCount, @NonNull NobleAvatarView giftIcon,
      @NonNull NumberGroup giftInfo, @NonNull KiwiImageView imageBadge,
      @NonNull KiwiImageView imageTitleShadow, @NonNull KiwiImageView ivSuper,
      @NonNull LinearLayout layoutGift, @NonNull KiwiText tvGiftGift,
      @NonNull KiwiText tvGiftNick) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftInfo = giftInfo;
    this.imageBadge = imageBadge;
    this.imageTitleShadow = imageTitleShadow;
    this.ivSuper = ivSuper;
    this.layoutGift = layoutGift;
    this.tvGiftGift = tvGiftGift;
    this.tvGiftNick = tvGiftNick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageGiftItemForBarrageVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the attaching inflate and the following bind both need the
    // parent. A null parent fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload adds the inflated views to parent.
    inflater.inflate(2131493188, parent);
    // bind searches the whole parent. Any view already in parent under one of these ids can be
    // matched in place of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static ChannelpageGiftItemForBarrageVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, the error below reports exactly
      // the view that was missing.
      id = 2131297525;
      NumberGroup giftCount = (NumberGroup) rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = 2131298645;
      NobleAvatarView giftIcon = (NobleAvatarView) rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = 2131298787;
      NumberGroup giftInfo = (NumberGroup) rootView.findViewById(id);
      if (giftInfo == null) {
        break missingId;
      }

      id = 2131299600;
      KiwiImageView imageBadge = (KiwiImageView) rootView.findViewById(id);
      if (imageBadge == null) {
        break missingId;
      }

      // A layout without this id fails here even when the eight shared views are all present.
      id = 2131299605;
      KiwiImageView imageTitleShadow = (KiwiImageView) rootView.findViewById(id);
      if (imageTitleShadow == null) {
        break missingId;
      }

      id = 2131299700;
      KiwiImageView ivSuper = (KiwiImageView) rootView.findViewById(id);
      if (ivSuper == null) {
        break missingId;
      }

      id = 2131300186;
      LinearLayout layoutGift = (LinearLayout) rootView.findViewById(id);
      if (layoutGift == null) {
        break missingId;
      }

      id = 2131303439;
      KiwiText tvGiftGift = (KiwiText) rootView.findViewById(id);
      if (tvGiftGift == null) {
        break missingId;
      }

      id = 2131303442;
      KiwiText tvGiftNick = (KiwiText) rootView.findViewById(id);
      if (tvGiftNick == null) {
        break missingId;
      }

      // No cast on rootView, so the root may be any view type as long as all nine children are
      // found.
      return new ChannelpageGiftItemForBarrageVerticalBinding(rootView, giftCount, giftIcon, giftInfo, imageBadge, imageTitleShadow, ivSuper, layoutGift, tvGiftGift, tvGiftNick);
    }
    // Only the first missing id is reported. For example, if imageTitleShadow and tvGiftGift are
    // both absent, the message names imageTitleShadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
