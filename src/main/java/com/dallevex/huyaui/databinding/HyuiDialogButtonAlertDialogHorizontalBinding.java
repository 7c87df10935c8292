/*
 * Binds the horizontal two-button dialog layout, holding its root and two HuyaButton views found
 * under the ids first_button and second_button. Use inflate to add the layout to a parent and bind
 * it, or call bind on a view that already contains both ids.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaButton;

public final class HyuiDialogButtonAlertDialogHorizontalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HuyaButton firstButton;

  @NonNull
  public final HuyaButton secondButton;

  public HyuiDialogButtonAlertDialogHorizontalBinding(@NonNull View rootView,
      @NonNull HuyaButton firstButton, @NonNull HuyaButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull mark is not checked at run time, so a null parent is rejected here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the inflated layout is attached to it, so bind searches the whole
    // parent and the parent becomes rootView.
    inflater.inflate(R.layout.hyui_dialog_button_alert_dialog_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.first_button;
      HuyaButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      HuyaButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      return new HyuiDialogButtonAlertDialogHorizontalBinding(rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
