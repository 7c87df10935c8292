/*
 * Binds the vertical two-button dialog layout, holding its root and two HuyaButton views found
 * under first_button and second_button. inflate attaches the layout to the given parent and then
 * binds that parent. bind can also be called directly on any view that already contains both ids.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaButton;

public final class HyuiDialogButtonAlertDialogVerticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HuyaButton firstButton;

  @NonNull
  public final HuyaButton secondButton;

  public HyuiDialogButtonAlertDialogVerticalBinding(@NonNull View rootView,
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
  public static HyuiDialogButtonAlertDialogVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused here with a NullPointerException, because the annotation alone does
    // not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hyui_dialog_button_alert_dialog_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogVerticalBinding bind(@NonNull View rootView) {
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

      return new HyuiDialogButtonAlertDialogVerticalBinding(rootView, firstButton, secondButton);
    }
    // For example, if first_button is found but second_button is not, id holds R.id.second_button
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
