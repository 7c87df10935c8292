/*
 * Binds a view tree with a ConstraintLayout root to nine required children: a rounded cover image,
 * a tag button, two image views, four text views and a FlowLayout. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order, casts it to its field type, and throws
 * NullPointerException naming the first id that finds nothing. The constructor only stores what it
 * is given, so code that builds the binding directly must supply every view itself.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.FlowLayout;
import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;

public final class LayoutImGameCardKernelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView cover;

  /**
   * Declared as BLTextView, so the view under its id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tagButton;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final FlowLayout tagLayout;

  public LayoutImGameCardKernelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView cover, @NonNull BLTextView tagButton,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull KiwiText priceText,
      @NonNull KiwiImageView badgeImage, @NonNull KiwiText descText,
      @NonNull FlowLayout tagLayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.tagButton = tagButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeImage = badgeImage;
    this.descText = descText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImGameCardKernelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImGameCardKernelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards keeps attachment under this
    // method's control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131494786, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImGameCardKernelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The ids here rise in the same order as the lookups, so when several views are missing, the
      // one with the lowest id among them is reported.
      id = 2131299192;
      RoundCornerImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131299195;
      BLTextView tagButton = rootView.findViewById(id);
      if (tagButton == null) {
        break missingId;
      }

      id = 2131299196;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131299199;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299200;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299201;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131299205;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131299206;
      KiwiText descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = 2131299207;
      FlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast then throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new LayoutImGameCardKernelBinding((ConstraintLayout) rootView, cover, tagButton,
          iconImage, titleText, subtitleText, priceText, badgeImage, descText, tagLayout);
    }
    // The message carries the resource name for the id of the failed lookup, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
