/*
 * Binds one order-item row whose root is a BLConstraintLayout holding text fields, a numeric text
 * view, a separator, an avatar, a nickname, a level and a badge. inflate builds the row from a
 * layout resource, optionally attaches it, and calls bind. bind looks up eleven ids in a fixed
 * order and throws a NullPointerException naming the first absent one. contentLayout is not looked
 * up by id: it is the root itself, so it and rootView always refer to the same object.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.PitayaNumTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

public final class FmPropOrderPanelOrderItemBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText quantityText;

  @NonNull
  public final KiwiText statusText;

  /**
   * Typed as PitayaNumTextView, so the view found under this id must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PitayaNumTextView numberText;

  @NonNull
  public final BLView separator;

  @NonNull
  public final KiwiText descriptionText;

  /**
   * < 内容根布局 >
   */
  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final KiwiImageView avatarImage;

  @NonNull
  public final KiwiText nicknameText;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final KiwiImageView badgeImage;

  public FmPropOrderPanelOrderItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull KiwiText nameText, @NonNull KiwiText priceText, @NonNull KiwiText quantityText,
      @NonNull KiwiText statusText, @NonNull PitayaNumTextView numberText,
      @NonNull BLView separator, @NonNull KiwiText descriptionText,
      @NonNull BLConstraintLayout contentLayout, @NonNull KiwiImageView avatarImage,
      @NonNull KiwiText nicknameText, @NonNull KiwiText levelText,
      @NonNull KiwiImageView badgeImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.numberText = numberText;
    this.separator = separator;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.levelText = levelText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPropOrderPanelOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so its layout_ attributes produce no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPropOrderPanelOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match its type; false defers attachment to the
    // explicit step below.
    View root = inflater.inflate(2131493572, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPropOrderPanelOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this one failure path; id is updated before each lookup, so the thrown
    // message always names the lookup that broke out.
    missingId: {
      id = 2131298398;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298399;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298400;
      KiwiText quantityText = rootView.findViewById(id);
      if (quantityText == null) {
        break missingId;
      }

      // If the first three lookups succeed and the view with id 2131298402 is absent, the block
      // breaks with id equal to 2131298402, and none of the later views are searched.
      id = 2131298402;
      KiwiText statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131298403;
      PitayaNumTextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = 2131298404;
      BLView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = 2131298405;
      KiwiText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast happens midway through the lookups, so if descriptionText is found but the root
      // is not a BLConstraintLayout, a ClassCastException is thrown before avatarImage is checked.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

      id = 2131298407;
      // findViewById searches the whole tree, so views nested inside deeper groups are still
      // found.
      KiwiImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131298408;
      KiwiText nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131298409;
      KiwiText levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = 2131298410;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it yields the same object already
      // held in contentLayout.
      return new FmPropOrderPanelOrderItemBinding((BLConstraintLayout) rootView, nameText,
          priceText, quantityText, statusText, numberText, separator, descriptionText,
          contentLayout, avatarImage, nicknameText, levelText, badgeImage);
    }
    // getResourceName converts the failing id into its resource name so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
