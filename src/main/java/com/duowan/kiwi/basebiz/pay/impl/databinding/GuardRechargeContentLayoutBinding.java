/*
 * Gives typed access to a small LinearLayout layout holding three text views. inflate builds the
 * tree from its layout resource, optionally attaching it to a parent, and then calls bind. bind
 * finds all three views by ID and returns a binding, or throws with the resource name of the first
 * one missing.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class GuardRechargeContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText descriptionText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText titleText;

  public GuardRechargeContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText descriptionText, @NonNull KiwiText priceText, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardRechargeContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardRechargeContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root afterward, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493886, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardRechargeContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // descriptionText, priceText and titleText are looked up in that order. If descriptionText is
    // present but priceText is not, id is 2131298797 at the break and the message names that
    // resource.
    missingId: {
      id = 2131298796;
      KiwiText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131298797;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131303061;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout, otherwise
      // the cast throws ClassCastException.
      return new GuardRechargeContentLayoutBinding((LinearLayout) rootView, descriptionText,
          priceText, titleText);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
