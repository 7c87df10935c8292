/*
 * Holds the root LinearLayout and its single required image child of one inflated layout. The
 * inflate overloads inflate the layout and then call bind, and bind either returns the binding or
 * throws naming the missing ID.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ItemPopUpPunchLineViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView imageView;

  public ItemPopUpPunchLineViewBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopUpPunchLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopUpPunchLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView. A non-null parent only supplies
    // layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131494630, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopUpPunchLineViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = 2131301044;
      // If a view has this ID but is not a KiwiImageView, the cast throws ClassCastException.
      KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemPopUpPunchLineViewBinding((LinearLayout) rootView, imageView);
    }
    // Reached only when the single lookup fails; the message carries the resource name of
    // 2131301044.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
