/*
 * Wraps a match item whose root is an AutoAdjustFrameLayout and exposes two children: an
 * AutoAdjustImageView and a plain View. `bind` checks both children in order, throws an error
 * naming the first absent id, and casts the root to the frame type. `inflate` creates the tree
 * detached, adds it to a parent only when asked, and then binds it.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout;
import com.duowan.kiwi.ui.widget.AutoAdjustImageView;

public final class ItemWonderfulMatchComponentBinding implements ViewBinding {
  @NonNull
  public final AutoAdjustFrameLayout rootView;

  @NonNull
  public final AutoAdjustImageView imageView;

  @NonNull
  public final View overlayView;

  public ItemWonderfulMatchComponentBinding(@NonNull AutoAdjustFrameLayout rootView,
      @NonNull AutoAdjustImageView imageView, @NonNull View overlayView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public AutoAdjustFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWonderfulMatchComponentBinding bind(@NonNull View rootView) {
    int id;
    // `id` is updated before each lookup, so a break from this block reports the image id if the
    // first lookup fails and the overlay id if only the second fails.
    missingId: {
      id = 2131299842;
      AutoAdjustImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131304439;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      // The root must be an AutoAdjustFrameLayout, or this cast throws ClassCastException even
      // though both children were found.
      return new ItemWonderfulMatchComponentBinding((AutoAdjustFrameLayout) rootView, imageView,
          overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWonderfulMatchComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWonderfulMatchComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that `bind` expects, not the
    // parent.
    View root = inflater.inflate(2131494683, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
