/*
 * Binds a settings row that pairs a CheckBox with a TextView label under a RelativeLayout root.
 * inflate loads the layout and passes its root to bind. bind looks up the checkbox first and then
 * the label, and a missing view stops the process with a NullPointerException that carries its
 * resource name.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

public final class PitayaSettingItemCheckboxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView label;

  public PitayaSettingItemCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaSettingItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaSettingItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching lets the parent set layout params; addView
    // attaches the root only when attachToParent is true.
    View root = inflater.inflate(2131495227, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaSettingItemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips the return and id names the view that was not found.
    missingId: {
      // The checkbox ID comes from the imported androidx.constraintlayout R class, not from this
      // module's resources.
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The label shares its ID with the title lookup in PitayaSettingItemBinding.
      id = 2131301044;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PitayaSettingItemCheckboxBinding((RelativeLayout) rootView, checkbox, label);
    }
    // The resource name of the failing ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
