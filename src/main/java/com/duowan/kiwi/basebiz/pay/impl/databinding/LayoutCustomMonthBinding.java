/*
 * Binds a ConstraintLayout that contains a KiwiText label and an AppCompatEditText input. The
 * inflate overloads load the layout without attaching it, add it to the parent if asked, and then
 * call bind. bind finds the label first and the input second, and throws naming the first one that
 * is absent.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomMonthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText labelText;

  @NonNull
  public final AppCompatEditText inputField;

  public LayoutCustomMonthBinding(@NonNull ConstraintLayout rootView, @NonNull KiwiText labelText,
      @NonNull AppCompatEditText inputField) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout itself, and a non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(2131494739, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomMonthBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share one failure exit. Whichever lookup is missing first sets id and breaks to
    // the throw after the block.
    missingId: {
      KiwiText labelText = rootView.findViewById(2131297132);
      if (labelText == null) {
        id = 2131297132;
        break missingId;
      }
      // The input is cast to AppCompatEditText when assigned, so a view of another class with this
      // ID throws ClassCastException instead of the missing-view error.
      AppCompatEditText inputField = rootView.findViewById(2131297958);
      if (inputField == null) {
        id = 2131297958;
        break missingId;
      }
      // The root is cast to ConstraintLayout only after both children are found.
      return new LayoutCustomMonthBinding((ConstraintLayout) rootView, labelText, inputField);
    }
    // The resource name of the missing ID makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
