/*
 * Binds a list item layout that is inflated straight into a caller-supplied parent, so the parent
 * itself serves as the root. inflate adds the layout's children to the parent and then runs bind
 * on the parent. bind finds eight views by id, casts each to its type, and throws on the first one
 * missing. There is no detached inflate, so a binding of this kind is only ever built on a view
 * that already holds these children.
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

public final class ChannelpageGiftItemForBarrageBinding implements ViewBinding {
  /**
   * A plain View, because it is the parent handed to inflate or whatever view was passed to bind,
   * so its type is not fixed.
   */
  @NonNull
  public final View rootView;

  /**
   * giftCount and giftInfo share the NumberGroup type but come from different ids.
   */
  @NonNull
  public final NumberGroup giftCount;

  @NonNull
  public final NobleAvatarView giftIcon;

  @NonNull
  public final NumberGroup giftInfo;

  @NonNull
  public final KiwiImageView imageBadge;

  @NonNull
  public final KiwiImageView ivSuper;

  @NonNull
  public final LinearLayout layoutGift;

  @NonNull
  public final KiwiText tvGiftGift;

  @NonNull
  public final KiwiText tvGiftNick;

  public ChannelpageGiftItemForBarrageBinding(@NonNull View rootView,
      @NonNull NumberGroup giftCount, @NonNull NobleAvatarView giftIcon,
      @NonNull NumberGroup giftInfo, @NonNull KiwiImageView imageBadge,
      @NonNull KiwiImageView ivSuper, @NonNull LinearLayout layoutGift,
      @NonNull KiwiText tvGiftGift, @NonNull KiwiText tvGiftNick) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftInfo = giftInfo;
    this.imageBadge = imageBadge;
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
  public static ChannelpageGiftItemForBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the inflate below attaches to parent and bind then searches it. A
    // null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to parent; its
    // return value is not needed.
    inflater.inflate(2131493187, parent);
    // bind receives the parent, not the inflated layout, so its lookups cover everything in
    // parent. A parent that already holds views with these ids may yield those earlier views
    // instead of the new ones.
    return bind(parent);
  }

  @NonNull
  public static ChannelpageGiftItemForBarrageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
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

      // rootView is passed through uncast, so bind accepts any view type as the root as long as
      // all eight children are found.
      return new ChannelpageGiftItemForBarrageBinding(rootView, giftCount, giftIcon, giftInfo, imageBadge, ivSuper, layoutGift, tvGiftGift, tvGiftNick);
    }
    // Reports only the first missing id in lookup order. For example, if both ivSuper and
    // tvGiftNick are absent, the message names ivSuper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
