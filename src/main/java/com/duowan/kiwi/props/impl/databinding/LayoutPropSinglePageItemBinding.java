/*
 * Binds a list item layout rooted in a FrameLayout, exposing title, subtitle, price and content
 * texts, an icon, a badge and a RelativeLayout info container. Callers inflate it with or without
 * a parent. bind walks seven ids in order and either returns a full binding or throws on the first
 * missing view. contentText is a SimpleDraweeSpanTextView, unlike the KiwiText fields.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class LayoutPropSinglePageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView badgeView;

  @NonNull
  public final KiwiImageView iconView;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final SimpleDraweeSpanTextView contentText;

  @NonNull
  public final KiwiText titleText;

  /**
   * Parameters follow the lookup order in bind, not the field order. Several share the type
   * KiwiText or KiwiImageView, so a reordered call still compiles but puts views in the wrong
   * fields.
   */
  public LayoutPropSinglePageItemBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText, @NonNull KiwiImageView iconView,
      @NonNull KiwiImageView badgeView, @NonNull RelativeLayout infoContainer,
      @NonNull KiwiText priceText, @NonNull SimpleDraweeSpanTextView contentText) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.infoContainer = infoContainer;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropSinglePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropSinglePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item's own FrameLayout, which bind needs for its
    // cast. When attachToParent is true, the item is added by hand below so the returned root
    // stays the item rather than parent.
    View root = inflater.inflate(R.layout.layout_prop_single_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPropSinglePageItemBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the failing lookup. For example, a missing price view yields a
    // message naming id 2131303431, after title, subtitle, icon, badge and info container were all
    // found.
    missingId: {
      id = 2131298633;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298636;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299547;
      KiwiImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131301673;
      KiwiImageView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131302156;
      RelativeLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131303431;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131303437;
      SimpleDraweeSpanTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout requires the layout's top element to be one. Calling bind
      // on any other root fails with ClassCastException after the lookups.
      return new LayoutPropSinglePageItemBinding((FrameLayout) rootView, titleText, subtitleText,
          iconView, badgeView, infoContainer, priceText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
