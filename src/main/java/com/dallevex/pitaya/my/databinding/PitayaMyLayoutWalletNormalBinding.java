/*
 * Gives typed access to the eleven views of the pitaya_my_layout_wallet_normal layout. It follows
 * the same flow as PitayaMyLayoutWalletBinding: inflate always inflates detached, optionally adds
 * the root to the parent, then calls bind. bind checks every required id in turn and throws a
 * NullPointerException naming the first one absent. Unlike that binding, it also holds a
 * backgroundView and has no separate actionText field.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.pitaya.my.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class PitayaMyLayoutWalletNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLView backgroundView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final BLView dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * actionButton is filled from the view whose id is confirmButton, so the field name and the
   * layout id differ; searching the layout by the field name will not find it.
   */
  @NonNull
  public final BLTextView actionButton;

  @NonNull
  public final BLView footerBackground;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView hintText;

  public PitayaMyLayoutWalletNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView backgroundView, @NonNull KiwiImageView iconImage,
      @NonNull BLView dividerView, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull BLTextView actionButton, @NonNull BLView footerBackground,
      @NonNull TextView amountText, @NonNull TextView unitText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.actionButton = actionButton;
    this.footerBackground = footerBackground;
    this.amountText = amountText;
    this.unitText = unitText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyLayoutWalletNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyLayoutWalletNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from receiving the view during inflation while still letting
    // it shape the root's layout parameters. The explicit addView then attaches the root, and bind
    // sees the inflated root either way.
    View root = inflater.inflate(R.layout.pitaya_my_layout_wallet_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyLayoutWalletNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backgroundView is checked first, so if both it and a later view are absent, only
      // backgroundView is named in the exception.
      id = R.id.backgroundView;
      BLView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dividerView;
      BLView dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The id searched here is confirmButton, though the local and the field are named
      // actionButton; renaming either side alone would break this link.
      id = R.id.confirmButton;
      BLTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footerBackground;
      BLView footerBackground = rootView.findViewById(id);
      if (footerBackground == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.unitText;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded. The cast still throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new PitayaMyLayoutWalletNormalBinding((ConstraintLayout) rootView, backgroundView,
          iconImage, dividerView, titleText, valueText, actionButton, footerBackground, amountText,
          unitText, hintText);
    }
    // id still holds the value from the failed step, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
