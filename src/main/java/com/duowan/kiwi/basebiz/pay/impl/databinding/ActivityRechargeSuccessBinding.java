/*
 * Binds a result page with a root LinearLayout, three texts, an amount and a hint text, and a
 * button row with a confirm button. inflate builds the tree, adds it to a parent only on request,
 * and then calls bind. bind searches the six required children in order and stops at the first one
 * that is absent. It then throws a NullPointerException carrying that view's resource name rather
 * than returning a partial binding.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityRechargeSuccessBinding implements ViewBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final KiwiText amountText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final KiwiText messageText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final KiwiText titleText;

  /**
   * The fields are assigned in a different order from the parameters, but each one receives its
   * same-named argument.
   */
  public ActivityRechargeSuccessBinding(@NonNull LinearLayout rootLayout,
      @NonNull KiwiText titleText, @NonNull KiwiText messageText,
      @NonNull LinearLayout buttonLayout, @NonNull Button confirmButton,
      @NonNull KiwiText amountText, @NonNull KiwiText hintText) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.amountText = amountText;
    this.buttonLayout = buttonLayout;
    this.hintText = hintText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. addView below runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(2131493030, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If, say, the title and message are found but the
    // button row is not, the exception names the button row's resource.
    missingId: {
      id = 2131296437;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296752;
      KiwiText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131296753;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131297758;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131301925;
      KiwiText amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131302780;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // The cast assumes the tree's top view is a LinearLayout; all six children are known to be
      // non-null at this point.
      return new ActivityRechargeSuccessBinding((LinearLayout) rootView, titleText, messageText,
          buttonLayout, confirmButton, amountText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
