/*
 * Holds typed references to the eleven views of the pitaya_my_layout_wallet layout, so callers
 * need no findViewById calls of their own. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and then either builds the object through the constructor or throws
 * for the first id it cannot find. Every field is final and set once, so a binding always points
 * at the view tree it was bound to.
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

public final class PitayaMyLayoutWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final BLTextView actionText;

  @NonNull
  public final BLView dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final BLTextView confirmButton;

  @NonNull
  public final BLView footerBackground;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView hintText;

  /**
   * Stores the views exactly as given, with no lookups or checks; bind is the path that verifies
   * each view exists before calling this.
   */
  public PitayaMyLayoutWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull BLTextView actionText,
      @NonNull BLView dividerView, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull BLTextView confirmButton, @NonNull BLView footerBackground,
      @NonNull TextView amountText, @NonNull TextView unitText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.confirmButton = confirmButton;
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
  public static PitayaMyLayoutWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyLayoutWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand below, so bind always receives the inflated root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.pitaya_my_layout_wallet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The one-argument overload passes null with false and so never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyLayoutWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search for into id before the lookup, so breaking out
    // of this labeled block leaves id naming the first view not found. For example, if iconImage
    // is present but actionText is absent, the message names actionText and the later views are
    // never searched.
    missingId: {
      id = R.id.iconImage;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionText;
      BLTextView actionText = rootView.findViewById(id);
      if (actionText == null) {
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

      id = R.id.confirmButton;
      BLTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new PitayaMyLayoutWalletBinding((ConstraintLayout) rootView, iconImage, actionText,
          dividerView, titleText, valueText, confirmButton, footerBackground, amountText, unitText,
          hintText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, so id always holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
