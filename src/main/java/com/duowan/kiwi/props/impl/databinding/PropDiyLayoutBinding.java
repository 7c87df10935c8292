/*
 * Gives typed access to the views of prop_diy_layout: a confirm button, an editable text field, a
 * guideline and a shadow view under a ConstraintLayout root. The inflate overloads create the
 * layout and pass its root to bind. bind finds the four children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;

public final class PropDiyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText EditText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View viewShadow;

  public PropDiyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirmButton,
      @NonNull EditText EditText, @NonNull Guideline guideline, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.EditText = EditText;
    this.guideline = guideline;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropDiyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The field is called confirmButton but is found under R.id.btn_ok, so renaming either side
      // means keeping this lookup in step.
      id = R.id.btn_ok;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText EditText = rootView.findViewById(id);
      if (EditText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view of another class
      // throws ClassCastException, and only after all four lookups have succeeded.
      return new PropDiyLayoutBinding((ConstraintLayout) rootView, confirmButton, EditText, guideline, viewShadow);
    }
    // getResourceName gives a package:type/name string, so a missing guideline is reported with a
    // name ending in id/guideline rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropDiyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropDiyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. When attachToParent is
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.prop_diy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
