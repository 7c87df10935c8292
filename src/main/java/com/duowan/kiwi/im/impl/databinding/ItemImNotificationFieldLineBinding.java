/*
 * Binds a small LinearLayout-rooted row holding a title text and a value text. Either inflate
 * overload inflates the layout and passes its root to bind, which finds both texts by id, title
 * first. If either one is missing, bind throws naming its resource; otherwise it wraps the root
 * and the two texts in the instance.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemImNotificationFieldLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText valueText;

  public ItemImNotificationFieldLineBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImNotificationFieldLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImNotificationFieldLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this row's root and not the parent; any
    // attaching happens in the next step.
    View root = inflater.inflate(2131494576, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImNotificationFieldLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The title is looked up first, so when both views are missing, only the title's id is
    // reported.
    missingId: {
      id = 2131303525;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303757;
      KiwiText valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ItemImNotificationFieldLineBinding((LinearLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
