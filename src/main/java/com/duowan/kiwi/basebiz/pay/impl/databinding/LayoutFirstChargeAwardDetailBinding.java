/*
 * Binds the two child views of a LinearLayout-rooted layout, an image and a text, to typed fields.
 * inflate creates the tree, optionally attaching it to a parent, and passes it to bind. bind
 * requires both children and otherwise fails with the resource name of the missing id.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutFirstChargeAwardDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText descriptionText;

  public LayoutFirstChargeAwardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText descriptionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstChargeAwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstChargeAwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only provides layout params. It is added below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131494748, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstChargeAwardDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the image is found but the text is not, id is left at 2131297662 and that resource's name
    // goes into the exception message. The image lookup runs first, so when both are absent only
    // the image's id is reported.
    missingId: {
      id = 2131297660;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297662;
      KiwiText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutFirstChargeAwardDetailBinding((LinearLayout) rootView, iconImage,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
