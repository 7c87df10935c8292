/*
 * Binds seven views of living_prop_money_layout: an avatar drawee view, a coin image, hint,
 * amount, balance and title texts, and a recharge button. inflate attaches the layout into the
 * caller's parent and binds against that parent, so the binding's root is the parent. bind checks
 * the seven ids in order and throws a NullPointerException naming the first missing one.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LivingPropMoneyLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SafeSimpleDraweeView avatarImage;

  @NonNull
  public final KiwiImageView coinImage;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final KiwiButton rechargeButton;

  @NonNull
  public final KiwiText amountText;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final KiwiText titleText;

  /**
   * Parameters follow lookup order, with rechargeButton after balanceText. Four are KiwiText, so a
   * swapped argument compiles but crosses fields.
   */
  public LivingPropMoneyLayoutBinding(@NonNull View rootView,
      @NonNull SafeSimpleDraweeView avatarImage, @NonNull KiwiImageView coinImage,
      @NonNull KiwiText hintText, @NonNull KiwiText amountText, @NonNull KiwiText balanceText,
      @NonNull KiwiButton rechargeButton, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coinImage = coinImage;
    this.hintText = hintText;
    this.rechargeButton = rechargeButton;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPropMoneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, since the result is
    // attached to and bound through parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.living_prop_money_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LivingPropMoneyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.avatar_image;
      SafeSimpleDraweeView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.coin_image;
      KiwiImageView coinImage = rootView.findViewById(id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.hint_text;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      // amountText and balanceText share a type, so a layout that exchanges their ids binds
      // without error; only the ids tell them apart.
      KiwiText amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      KiwiButton rechargeButton = rootView.findViewById(id);
      if (rechargeButton == null) {
        break missingId;
      }

      // The title is found under money_title_text, so a title_text view elsewhere in the parent's
      // subtree cannot be picked up in its place.
      id = R.id.money_title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LivingPropMoneyLayoutBinding(rootView, avatarImage, coinImage, hintText,
          amountText, balanceText, rechargeButton, titleText);
    }
    // The lookups stop at the first failure, so, for example, a missing coin_image is reported and
    // hint_text onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
