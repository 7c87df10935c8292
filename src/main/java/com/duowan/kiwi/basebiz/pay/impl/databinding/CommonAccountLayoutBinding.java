/*
 * Fills a caller-supplied parent with an account row and binds the views found under it. inflate
 * inflates straight into the parent and then treats the parent as the root for bind. bind resolves
 * ten required children in a fixed order. It throws a NullPointerException naming the first one
 * that is absent.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.CompressLeftChildLayout;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * rootView is whatever view bind received; with inflate that is the parent container, not a view
 * created by the inflater.
 */
public final class CommonAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final KiwiImageView arrowImage;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final CompressLeftChildLayout childLayout;

  @NonNull
  public final KiwiText extraText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText subText;

  @NonNull
  public final KiwiText tipText;

  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText actionText;

  public CommonAccountLayoutBinding(@NonNull View rootView,
      @NonNull CompressLeftChildLayout childLayout, @NonNull KiwiImageView iconImage,
      @NonNull LinearLayout infoLayout, @NonNull KiwiText nameText,
      @NonNull KiwiText balanceText, @NonNull KiwiText tipText, @NonNull KiwiText subText,
      @NonNull KiwiImageView arrowImage, @NonNull KiwiText actionText,
      @NonNull KiwiText extraText) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.balanceText = balanceText;
    this.tipText = tipText;
    this.subText = subText;
    this.arrowImage = arrowImage;
    this.actionText = actionText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking variant exists, because the inflated content is always added to a
   * container.
   */
  @NonNull
  public static CommonAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a plain NullPointerException, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(2131493285, parent);
    // Binding the parent means each findViewById searches all of parent's descendants, so a view
    // with a matching ID elsewhere in parent can be picked up instead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static CommonAccountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the child layout and icon are found but the info layout is not, id holds the
    // info layout's ID and none of the later seven lookups run.
    missingId: {
      id = 2131296438;
      CompressLeftChildLayout childLayout = rootView.findViewById(id);
      if (childLayout == null) {
        break missingId;
      }

      id = 2131296710;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296753;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131298761;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298764;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131298957;
      KiwiText tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131301122;
      KiwiText subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = 2131301132;
      KiwiImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131302457;
      KiwiText actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131304139;
      KiwiText extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view type can serve as the root.
      return new CommonAccountLayoutBinding(rootView, childLayout, iconImage, infoLayout, nameText,
          balanceText, tipText, subText, arrowImage, actionText, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
