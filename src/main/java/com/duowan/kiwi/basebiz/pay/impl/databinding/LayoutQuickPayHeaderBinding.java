/*
 * Binds the six child views of a LinearLayout-rooted layout: four texts, a FrameLayout and an
 * image. Construction flows from inflate to bind to the constructor. inflate builds the tree and
 * may attach it to a parent, bind finds each required child by id in a fixed order, and the
 * constructor only stores the results. A lookup that returns null stops bind at once with a
 * NullPointerException carrying that id's resource name, so a partly filled binding is never
 * returned.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutQuickPayHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText amountText;

  @NonNull
  public final KiwiText priceText;

  public LayoutQuickPayHeaderBinding(@NonNull LinearLayout rootView, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull FrameLayout iconContainer,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText amountText,
      @NonNull KiwiText priceText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconContainer = iconContainer;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickPayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and its layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickPayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root get layout params from parent
    // without being added twice when attachToParent is true.
    View root = inflater.inflate(2131494845, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickPayHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The break skips the constructor call, so id at the point of the exception is always the id
    // whose lookup just returned null. For example, a missing price text leaves id at 2131303467.
    missingId: {
      id = 2131297096;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297524;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298853;
      // findViewById infers its return type from this variable, so a view with this id that is not
      // a FrameLayout fails with ClassCastException rather than returning null.
      FrameLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131302304;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131303332;
      KiwiText amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131303467;
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only after all six lookups pass.
      return new LayoutQuickPayHeaderBinding((LinearLayout) rootView, titleText, subtitleText,
          iconContainer, iconImage, amountText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
