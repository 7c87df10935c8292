/*
 * Holds typed references to the views of the exchange_item layout, whose root is a FrameLayout.
 * inflate builds the view tree and hands it to bind. bind looks up five required children by id in
 * a fixed order and returns a binding holding all of them, or throws a NullPointerException naming
 * the first id it cannot find. Callers then reach the views through the public final fields and
 * the root through getRoot.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.kiwi.basebiz.pay.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ExchangeItemBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to FrameLayout, so bind throws ClassCastException
   * if the layout's root is some other type.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final KiwiImageView iconView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiImageView badgeIcon;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final SafeSimpleDraweeView thumbnail;

  public ExchangeItemBinding(@NonNull FrameLayout root, @NonNull KiwiImageView iconView,
      @NonNull KiwiText titleText, @NonNull KiwiImageView badgeIcon, @NonNull KiwiText priceText,
      @NonNull SafeSimpleDraweeView thumbnail) {
    this.root = root;
    this.iconView = iconView;
    this.titleText = titleText;
    this.badgeIcon = badgeIcon;
    this.priceText = priceText;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent, when given, only supplies
    // layout params. Attaching happens separately below, so attachToParent true needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeItemBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds that view's id.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the missing
    // view. If icon_view and title_text are found but badge_icon is not, the exception names
    // badge_icon and price_text and thumbnail are never searched.
    missingId: {
      id = R.id.icon_view;
      KiwiImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      KiwiImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      SafeSimpleDraweeView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ExchangeItemBinding((FrameLayout) rootView, iconView, titleText, badgeIcon,
          priceText, thumbnail);
    }
    // This is reached only through a break, and the message carries the resource name rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
