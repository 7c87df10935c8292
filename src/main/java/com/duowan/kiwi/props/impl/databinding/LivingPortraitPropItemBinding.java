/*
 * Binds the twelve named views of the living_portrait_prop_item layout, whose root is a
 * FrameLayout, into final fields of one object. inflate hands off to bind, which finds each view
 * by id in a fixed order. bind stops at the first view that is absent and throws a
 * NullPointerException naming its resource, so a binding is only built when every view is present.
 * The binding only holds references; it sets no text or images.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LivingPortraitPropItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText badgeText;

  @NonNull
  public final KiwiImageView cornerImage;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final KiwiText descriptionText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final KiwiImageView markImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText tipText;

  @NonNull
  public final KiwiText titleText;

  /**
   * Parameters follow bind's lookup order, not field order. Seven of them are KiwiText, so
   * swapping two, say priceText and subtitleText, still compiles and silently crosses the fields.
   */
  public LivingPortraitPropItemBinding(@NonNull FrameLayout rootView, @NonNull KiwiText badgeText,
      @NonNull KiwiImageView cornerImage, @NonNull KiwiText countText,
      @NonNull KiwiText descriptionText, @NonNull KiwiText priceText,
      @NonNull LinearLayout infoLayout, @NonNull KiwiText subtitleText, @NonNull KiwiText tipText,
      @NonNull KiwiImageView iconImage, @NonNull KiwiImageView markImage,
      @NonNull RelativeLayout overlayLayout, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.cornerImage = cornerImage;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.markImage = markImage;
    this.overlayLayout = overlayLayout;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPortraitPropItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent, so LayoutInflater has no parent to build layout
    // parameters for the item's root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingPortraitPropItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and attaching is done by hand below, so the returned View is the
    // item root rather than the parent. parent, when given, still supplies layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.living_portrait_prop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingPortraitPropItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.badge_text;
      // Each findViewById result goes to a typed local through a generic cast. A view of another
      // class under this id therefore throws ClassCastException here instead of breaking out.
      KiwiText badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.corner_image;
      KiwiImageView cornerImage = rootView.findViewById(id);
      if (cornerImage == null) {
        break missingId;
      }

      id = R.id.count_text;
      KiwiText countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.description_text;
      KiwiText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.price_text;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      KiwiText tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mark_image;
      KiwiImageView markImage = rootView.findViewById(id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = rootView.findViewById(id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires rootView to be the
      // item's own FrameLayout root.
      return new LivingPortraitPropItemBinding((FrameLayout) rootView, badgeText, cornerImage,
          countText, descriptionText, priceText, infoLayout, subtitleText, tipText, iconImage,
          markImage, overlayLayout, titleText);
    }
    // The first missing id is the one reported. For example, if mark_image is found but
    // overlay_layout is not, id still holds R.id.overlay_layout, and getResourceName turns it into
    // its package:type/entry name. title_text is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
