/*
 * Binds the second vertical two-button dialog layout, holding its root and two HuyaButton views
 * under first_button and second_button. Either inflate the layout into a parent, which then serves
 * as rootView, or call bind on a view that already holds both buttons. A missing button makes bind
 * throw instead of returning a partial binding.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaButton;

public final class HyuiDialogButtonAlertDialogVerticalSecondBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HuyaButton firstButton;

  @NonNull
  public final HuyaButton secondButton;

  public HyuiDialogButtonAlertDialogVerticalSecondBinding(@NonNull View rootView,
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
  public static HyuiDialogButtonAlertDialogVerticalSecondBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hyui_dialog_button_alert_dialog_vertical_second, parent);
    // Because the layout is attached to parent, the lookups in bind search the parent and
    // everything already inside it.
    return bind(parent);
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogVerticalSecondBinding bind(@NonNull View rootView) {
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

      // This line is reached only when both lookups succeeded, so the constructor never receives a
      // null view from bind.
      return new HyuiDialogButtonAlertDialogVerticalSecondBinding(rootView, firstButton,
          secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
