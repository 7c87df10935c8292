/*
 * Binds the vertical text variant of the two-button dialog layout, holding its root and two
 * TextViews looked up under first_button and second_button. inflate places the layout inside the
 * given parent and binds the parent as root. bind throws rather than return a binding with a
 * missing view.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;

public final class HyuiDialogButtonAlertDialogVerticalTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public HyuiDialogButtonAlertDialogVerticalTextBinding(@NonNull View rootView,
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
  public static HyuiDialogButtonAlertDialogVerticalTextBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the layout to parent because a parent is given. Its return value is
    // not needed, since bind starts from parent.
    inflater.inflate(R.layout.hyui_dialog_button_alert_dialog_vertical_text, parent);
    return bind(parent);
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogVerticalTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      return new HyuiDialogButtonAlertDialogVerticalTextBinding(rootView, firstText, secondText);
    }
    // Only the first missing id is reported. For example, if both views are absent, the message
    // names first_button alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
