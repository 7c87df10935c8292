/*
 * Binds a game-card editing item with a FrameLayout root: a BLTextView action label and a nested
 * game-card kernel layout. bind needs both ids present. It finds the nested layout as a plain View
 * and wraps it with LayoutImGameCardKernelBinding.bind before building the binding. A missing id
 * ends in a NullPointerException naming that id.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class ItemImEditGameCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLTextView actionText;

  public ItemImEditGameCardBinding(@NonNull FrameLayout rootView, @NonNull BLTextView actionText,
      @NonNull LayoutImGameCardKernelBinding contentLayout) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImEditGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no LayoutParams from the XML, so the caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImEditGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only LayoutParams, and the root is added to it only on request. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(2131494563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImEditGameCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131299193;
      BLTextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131299194;
      // This id is looked up as a plain View so that the nested layout's own binding can take over
      // its subtree.
      View contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      LayoutImGameCardKernelBinding binding_contentLayout = LayoutImGameCardKernelBinding.bind(contentLayout);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemImEditGameCardBinding((FrameLayout) rootView, actionText, binding_contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
