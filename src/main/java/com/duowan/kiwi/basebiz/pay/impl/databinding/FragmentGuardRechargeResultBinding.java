/*
 * Binds fragment_guard_recharge_result, whose root is a RelativeLayout, unlike the FrameLayout
 * roots of the other bindings here. bind finds the title, subtitle, date, amount, a confirm button
 * and a tip text in that order. It builds the binding only when all six exist. The first absent
 * one ends the search, and its resource name goes into a NullPointerException. getRoot is declared
 * to return RelativeLayout, so callers get that type without casting.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.basebiz.pay.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentGuardRechargeResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText dateText;

  @NonNull
  public final KiwiText amountText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final KiwiText tipText;

  public FragmentGuardRechargeResultBinding(@NonNull RelativeLayout root,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText, @NonNull KiwiText dateText,
      @NonNull KiwiText amountText, @NonNull Button confirmButton, @NonNull KiwiText tipText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.confirmButton = confirmButton;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGuardRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params from it even when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_guard_recharge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardRechargeResultBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds that view's id.
    int id;
    missingId: {
      id = R.id.recharge_result_title_text;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recharge_result_subtitle_text;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.recharge_result_date_text;
      KiwiText dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.recharge_result_amount_text;
      KiwiText amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      // The confirm button comes from id btn_of_button_confirm and must be a Button.
      id = R.id.btn_of_button_confirm;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recharge_result_tip_text;
      KiwiText tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The cast to RelativeLayout means this binding fails with ClassCastException if the tree's
      // root is a FrameLayout or any other layout type.
      return new FragmentGuardRechargeResultBinding((RelativeLayout) rootView, titleText,
          subtitleText, dateText, amountText, confirmButton, tipText);
    }
    // This is reached only through a break, with id set to the missing view. For example, it names
    // recharge_result_date_text when the title and subtitle exist but the date does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
