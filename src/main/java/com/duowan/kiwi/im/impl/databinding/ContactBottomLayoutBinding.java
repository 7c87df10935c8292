/*
 * Binds a footer layout made of a label and a divider Line under a LinearLayout root. Both inflate
 * methods end in bind, which looks up the label and then the divider by id. The object is built
 * only when both exist; otherwise bind throws a NullPointerException naming the first id that is
 * absent.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.Line;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ContactBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText labelText;

  @NonNull
  public final Line dividerLine;

  public ContactBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull KiwiText labelText,
      @NonNull Line dividerLine) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; when attachToParent is true it is added to parent
    // afterwards with addView.
    View root = inflater.inflate(2131493347, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = 2131297652;
      KiwiText labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131299995;
      Line dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      return new ContactBottomLayoutBinding((LinearLayout) rootView, labelText, dividerLine);
    }
    // Example: if only the divider is missing, the label lookup succeeds, id is left at the
    // divider's value, and the message names the divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
