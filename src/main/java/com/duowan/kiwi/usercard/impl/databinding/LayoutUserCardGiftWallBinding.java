/*
 * Binds the views of the layout_user_card_gift_wall layout, whose root must be a ConstraintLayout,
 * into final fields for direct access. Both inflate overloads inflate the layout detached, add it
 * to a parent only when asked, and then call bind. bind finds each child by id and throws, naming
 * the first one absent. contentLayout is not a looked-up child but the root itself, so it and
 * rootView refer to the same view.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutUserCardGiftWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KiwiImageView giftIcon;

  @NonNull
  public final KiwiImageView giftImage;

  @NonNull
  public final KiwiText giftCountText;

  @NonNull
  public final KiwiText giftDescText;

  @NonNull
  public final KiwiText giftNameText;

  @NonNull
  public final KiwiText giftPriceText;

  /**
   * Parameters follow bind's lookup order, not the field order. Two of them are KiwiImageView and
   * four are KiwiText, so a misordered call would still compile but store the wrong views.
   */
  public LayoutUserCardGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView giftIcon, @NonNull KiwiText giftNameText,
      @NonNull KiwiText giftCountText, @NonNull KiwiText giftPriceText,
      @NonNull KiwiImageView giftImage, @NonNull ConstraintLayout contentLayout,
      @NonNull KiwiText giftDescText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.giftIcon = giftIcon;
    this.giftImage = giftImage;
    this.giftCountText = giftCountText;
    this.giftDescText = giftDescText;
    this.giftNameText = giftNameText;
    this.giftPriceText = giftPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCardGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCardGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; the parent only
    // supplies layout params, and a true attachToParent needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_user_card_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCardGiftWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gift_icon;
      KiwiImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_name_text;
      KiwiText giftNameText = rootView.findViewById(id);
      if (giftNameText == null) {
        break missingId;
      }

      id = R.id.gift_count_text;
      KiwiText giftCountText = rootView.findViewById(id);
      if (giftCountText == null) {
        break missingId;
      }

      id = R.id.gift_price_text;
      KiwiText giftPriceText = rootView.findViewById(id);
      if (giftPriceText == null) {
        break missingId;
      }

      id = R.id.gift_image;
      KiwiImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      // The root doubles as contentLayout without a lookup; a root of any other class throws
      // ClassCastException here, before gift_desc_text is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.gift_desc_text;
      KiwiText giftDescText = rootView.findViewById(id);
      if (giftDescText == null) {
        break missingId;
      }

      return new LayoutUserCardGiftWallBinding((ConstraintLayout) rootView, giftIcon,
          giftNameText, giftCountText, giftPriceText, giftImage, contentLayout, giftDescText);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
