/*
 * Gives typed access to five tab text views inside a LinearLayout root. bind looks the tabs up one
 * after another, from tab one to tab five. It stops at the first missing tab, whose resource name
 * goes into the NullPointerException. inflate inflates the layout and delegates to bind.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class GreyRoundTabLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText tabText1;

  @NonNull
  public final KiwiText tabText2;

  @NonNull
  public final KiwiText tabText3;

  @NonNull
  public final KiwiText tabText4;

  @NonNull
  public final KiwiText tabText5;

  /**
   * Parameters are in tab order, matching the order in which bind finds them.
   */
  public GreyRoundTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull KiwiText tabText1,
      @NonNull KiwiText tabText2, @NonNull KiwiText tabText3, @NonNull KiwiText tabText4,
      @NonNull KiwiText tabText5) {
    this.rootView = rootView;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.tabText3 = tabText3;
    this.tabText4 = tabText4;
    this.tabText5 = tabText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreyRoundTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tabs one and two exist but tab three does not, id holds tab three's id at the
    // break. The message then names tab three, even if tabs four and five are also missing.
    missingId: {
      id = 2131296934;
      KiwiText tabText1 = (KiwiText) rootView.findViewById(id);
      if (tabText1 == null) {
        break missingId;
      }

      id = 2131296935;
      KiwiText tabText2 = (KiwiText) rootView.findViewById(id);
      if (tabText2 == null) {
        break missingId;
      }

      id = 2131296936;
      KiwiText tabText3 = (KiwiText) rootView.findViewById(id);
      if (tabText3 == null) {
        break missingId;
      }

      id = 2131296937;
      KiwiText tabText4 = (KiwiText) rootView.findViewById(id);
      if (tabText4 == null) {
        break missingId;
      }

      id = 2131296938;
      KiwiText tabText5 = (KiwiText) rootView.findViewById(id);
      if (tabText5 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new GreyRoundTabLayoutBinding((LinearLayout) rootView, tabText1, tabText2, tabText3,
          tabText4, tabText5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GreyRoundTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyRoundTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(2131493874, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
