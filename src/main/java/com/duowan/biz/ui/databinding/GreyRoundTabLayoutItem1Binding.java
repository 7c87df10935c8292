/*
 * Binds the one label text of a small item layout rooted at a FrameLayout. inflate inflates the
 * layout and calls bind, which finds the label by id. If the label is missing, bind throws a
 * NullPointerException naming its resource.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class GreyRoundTabLayoutItem1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText labelText;

  public GreyRoundTabLayoutItem1Binding(@NonNull FrameLayout rootView,
      @NonNull KiwiText labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreyRoundTabLayoutItem1Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set, so the exception below names the missing label.
    missingId: {
      id = 2131303916;
      KiwiText labelText = (KiwiText) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast fails with a ClassCastException.
      return new GreyRoundTabLayoutItem1Binding((FrameLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GreyRoundTabLayoutItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyRoundTabLayoutItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null unless attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(2131493875, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
