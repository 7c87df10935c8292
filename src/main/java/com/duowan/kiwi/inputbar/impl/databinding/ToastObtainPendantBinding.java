/*
 * Binds a LinearLayout root to a KiwiImageView and a KiwiText beneath it. inflate produces the
 * tree from a layout resource and passes its root to bind, which resolves both children in order
 * and throws if either is missing.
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
import com.dallevex.kiwiui.widget.KiwiText;

public final class ToastObtainPendantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText messageText;

  /**
   * Stores both children and the root without checks; bind is the path that guarantees they are
   * present.
   */
  public ToastObtainPendantBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastObtainPendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastObtainPendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below, and only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(2131495498, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastObtainPendantBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = 2131301392;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      // If this lookup fails the message lookup is skipped and id keeps the image's id, so the
      // exception names the image view.
      if (iconImage == null) {
        break missingId;
      }

      id = 2131301393;
      KiwiText messageText = (KiwiText) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ToastObtainPendantBinding((LinearLayout) rootView, iconImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
