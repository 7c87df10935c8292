/*
 * Binds the horizontal text variant of the two-button dialog layout, holding its root and two
 * TextViews. Both TextViews are looked up under the ids first_button and second_button, so bind
 * succeeds on any view that contains those ids as TextViews.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;

public final class HyuiDialogButtonAlertDialogHorizontalTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public HyuiDialogButtonAlertDialogHorizontalTextBinding(@NonNull View rootView,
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
  public static HyuiDialogButtonAlertDialogHorizontalTextBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hyui_dialog_button_alert_dialog_horizontal_text, parent);
    // The resulting rootView is the parent itself, not the top view of the inflated layout.
    return bind(parent);
  }

  @NonNull
  public static HyuiDialogButtonAlertDialogHorizontalTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are looked up in order. The first lookup that returns null breaks out with id still
    // set to that id, and the exception message gives its full resource name.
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

      return new HyuiDialogButtonAlertDialogHorizontalTextBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
