/*
 * Binds a LinearLayout row holding two KiwiText views. The inflate overloads load the layout
 * without attaching it, add it to the parent if asked, and then call bind. bind looks up firstText
 * and then secondText, and throws on the first one that is missing.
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

public final class ItemIncomeAndExpensesMonthTotalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  public ItemIncomeAndExpensesMonthTotalBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeAndExpensesMonthTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeAndExpensesMonthTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated row itself, which is what bind needs. A
    // non-null parent still provides layout parameters.
    View root = inflater.inflate(2131494589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeAndExpensesMonthTotalBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps a single exit for failures: each missing lookup records its ID and
    // breaks to the throw after the block.
    missingId: {
      KiwiText firstText = rootView.findViewById(2131303325);
      if (firstText == null) {
        id = 2131303325;
        break missingId;
      }
      KiwiText secondText = rootView.findViewById(2131303326);
      if (secondText == null) {
        id = 2131303326;
        break missingId;
      }
      // Reached only when both lookups succeed. The cast to LinearLayout fails with
      // ClassCastException if the layout root is another type.
      return new ItemIncomeAndExpensesMonthTotalBinding((LinearLayout) rootView, firstText,
          secondText);
    }
    // Example: if firstText is found but secondText is not, the message names secondText's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
