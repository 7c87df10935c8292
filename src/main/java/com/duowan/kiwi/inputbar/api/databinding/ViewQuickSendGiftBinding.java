/*
 * View binding for the quick-send gift layout, holding the root view plus ten child views: layout
 * containers, two plain background views, three KiwiImageViews and two KiwiText labels. inflate
 * adds the layout into a given parent and then binds that parent. bind looks up each id in the
 * order of the fields and stops at the first one missing. In that case it throws a
 * NullPointerException carrying the missing view's resource name, so a binding is only ever built
 * with all ten children present.
 */
package com.duowan.kiwi.inputbar.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.api.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ViewQuickSendGiftBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as LinearLayout, so the view with this id in the layout must be a LinearLayout or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout expandAnimAlphaContainer;

  @NonNull
  public final ConstraintLayout expandAnimWidthContainer;

  /**
   * expandBg and shrinkBg are typed as plain View, so any view type with these ids is accepted by
   * bind.
   */
  @NonNull
  public final View expandBg;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final KiwiImageView ivAvatar;

  @NonNull
  public final KiwiImageView ivGiftIconExpand;

  @NonNull
  public final KiwiImageView ivGiftIconShrink;

  @NonNull
  public final View shrinkBg;

  @NonNull
  public final KiwiText tvGiftSendPersons;

  @NonNull
  public final KiwiText tvQuickSendDesc;

  public ViewQuickSendGiftBinding(@NonNull View rootView,
      @NonNull LinearLayout expandAnimAlphaContainer,
      @NonNull ConstraintLayout expandAnimWidthContainer, @NonNull View expandBg,
      @NonNull LinearLayout expandContainer, @NonNull KiwiImageView ivAvatar,
      @NonNull KiwiImageView ivGiftIconExpand, @NonNull KiwiImageView ivGiftIconShrink,
      @NonNull View shrinkBg, @NonNull KiwiText tvGiftSendPersons,
      @NonNull KiwiText tvQuickSendDesc) {
    this.rootView = rootView;
    this.expandAnimAlphaContainer = expandAnimAlphaContainer;
    this.expandAnimWidthContainer = expandAnimWidthContainer;
    this.expandBg = expandBg;
    this.expandContainer = expandContainer;
    this.ivAvatar = ivAvatar;
    this.ivGiftIconExpand = ivGiftIconExpand;
    this.ivGiftIconShrink = ivGiftIconShrink;
    this.shrinkBg = shrinkBg;
    this.tvGiftSendPersons = tvGiftSendPersons;
    this.tvQuickSendDesc = tvQuickSendDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflating attaches the layout to parent and then binds parent, so rootView and getRoot refer
   * to the caller's container.
   */
  @NonNull
  public static ViewQuickSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_quick_send_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickSendGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in field order and the first absent one ends the search. For example, if
    // both expand_bg and shrink_bg are missing, expand_bg is checked third and breaks out first,
    // so only it is reported and shrink_bg is never looked up.
    missingId: {
      id = R.id.expand_anim_alpha_container;
      LinearLayout expandAnimAlphaContainer = rootView.findViewById(id);
      if (expandAnimAlphaContainer == null) {
        break missingId;
      }

      id = R.id.expand_anim_width_container;
      ConstraintLayout expandAnimWidthContainer = rootView.findViewById(id);
      if (expandAnimWidthContainer == null) {
        break missingId;
      }

      id = R.id.expand_bg;
      View expandBg = rootView.findViewById(id);
      if (expandBg == null) {
        break missingId;
      }

      id = R.id.expand_container;
      LinearLayout expandContainer = rootView.findViewById(id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      KiwiImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_expand;
      KiwiImageView ivGiftIconExpand = rootView.findViewById(id);
      if (ivGiftIconExpand == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon_shrink;
      KiwiImageView ivGiftIconShrink = rootView.findViewById(id);
      if (ivGiftIconShrink == null) {
        break missingId;
      }

      id = R.id.shrink_bg;
      View shrinkBg = rootView.findViewById(id);
      if (shrinkBg == null) {
        break missingId;
      }

      id = R.id.tv_gift_send_persons;
      KiwiText tvGiftSendPersons = rootView.findViewById(id);
      if (tvGiftSendPersons == null) {
        break missingId;
      }

      id = R.id.tv_quick_send_desc;
      KiwiText tvQuickSendDesc = rootView.findViewById(id);
      if (tvQuickSendDesc == null) {
        break missingId;
      }

      return new ViewQuickSendGiftBinding(rootView, expandAnimAlphaContainer,
          expandAnimWidthContainer, expandBg, expandContainer, ivAvatar, ivGiftIconExpand,
          ivGiftIconShrink, shrinkBg, tvGiftSendPersons, tvQuickSendDesc);
    }
    // getResourceName turns the int id left in id into its resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
