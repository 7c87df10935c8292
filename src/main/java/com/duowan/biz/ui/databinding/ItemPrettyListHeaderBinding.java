/*
 * Binds the list header layout, a RelativeLayout root with one required child, a divider. Both
 * inflate overloads delegate to bind. bind checks that the divider exists and otherwise throws an
 * exception naming its resource.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPrettyListHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, because the binding needs the divider to exist and does not need any
   * widget-specific API from it.
   */
  @NonNull
  public final View divider;

  public ItemPrettyListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrettyListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrettyListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only. The parent must be non-null if
    // attachToParent is true, since the view is then added by hand.
    View root = inflater.inflate(2131494633, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrettyListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131301017;
      // A null result means the inflated layout has no view with this ID, and it leads to the
      // exception below.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after the divider is found.
      return new ItemPrettyListHeaderBinding((RelativeLayout) rootView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
