/*
 * Binds the text variant of the second vertical dialog layout, holding its root and two TextViews
 * found under the ids first_button and second_button. inflate adds the layout to a parent and
 * binds that parent. bind checks both ids in order and throws if either is absent.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;

public final class HyuiDialogButtonAlertDialogVerticalSecondTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public HyuiDialogButtonAlertDialogVerticalSecondTextBinding(@NonNull View rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogVerticalSecondTextBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails at this point with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hyui_dialog_button_alert_dialog_vertical_second_text, parent);
    return bind(parent);
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogVerticalSecondTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block exits early on the first null lookup. id then names the missing view, and
    // getResourceName turns it into the readable name used in the thrown message.
    missingId: {
      id = R.id.first_button;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      return new HyuiDialogButtonAlertDialogVerticalSecondTextBinding(rootView, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
