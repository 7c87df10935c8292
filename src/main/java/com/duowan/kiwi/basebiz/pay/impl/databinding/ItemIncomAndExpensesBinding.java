/*
 * Binds a LinearLayout row holding one KiwiImageView and four KiwiText views. bind looks the
 * children up in field order. The first one that is missing stops the search, and its ID is
 * reported, so later children are not checked. inflate loads the layout unattached, adds it to the
 * parent if asked, and then calls bind.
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

public final class ItemIncomAndExpensesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText fourthText;

  /**
   * Stores the views exactly as passed and checks nothing, so only bind verifies that they exist.
   */
  public ItemIncomAndExpensesBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView icon, @NonNull KiwiText firstText, @NonNull KiwiText secondText,
      @NonNull KiwiText thirdText, @NonNull KiwiText fourthText) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomAndExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomAndExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout parameters for the root even though attachment is
    // deferred to the next step.
    View root = inflater.inflate(2131494588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomAndExpensesBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the icon is found but firstText is not, id takes firstText's ID and the
    // exception names only that view, even when later views are missing too.
    missingId: {
      KiwiImageView icon = rootView.findViewById(2131299648);
      if (icon == null) {
        id = 2131299648;
        break missingId;
      }
      KiwiText firstText = rootView.findViewById(2131303309);
      if (firstText == null) {
        id = 2131303309;
        break missingId;
      }
      KiwiText secondText = rootView.findViewById(2131303324);
      if (secondText == null) {
        id = 2131303324;
        break missingId;
      }
      KiwiText thirdText = rootView.findViewById(2131303894);
      if (thirdText == null) {
        id = 2131303894;
        break missingId;
      }
      KiwiText fourthText = rootView.findViewById(2131303928);
      if (fourthText == null) {
        id = 2131303928;
        break missingId;
      }
      // The root is cast only after all five children are found, so a root of the wrong type shows
      // up as ClassCastException only when every lookup succeeds.
      return new ItemIncomAndExpensesBinding((LinearLayout) rootView, icon, firstText, secondText,
          thirdText, fourthText);
    }
    // Resolves the recorded ID to its resource name, which gives the NullPointerException message
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
