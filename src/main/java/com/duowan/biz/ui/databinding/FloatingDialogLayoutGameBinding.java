/*
 * Holds typed references to the views of a floating dialog layout whose root is a RelativeLayout
 * with five required children: four image views and one frame container. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and then pass the new
 * root to bind. bind resolves the children in a fixed order and throws a NullPointerException
 * naming the first missing one. All fields are final and are set once by the constructor.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FloatingDialogLayoutGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final KiwiImageView centerIcon;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KiwiImageView closeIcon;

  public FloatingDialogLayoutGameBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView leftIcon, @NonNull KiwiImageView centerIcon,
      @NonNull KiwiImageView rightIcon, @NonNull FrameLayout container,
      @NonNull KiwiImageView closeIcon) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingDialogLayoutGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingDialogLayoutGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it. attachToRoot is
    // false, so the call returns the layout's own root rather than the parent. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(2131493511, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDialogLayoutGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is written to id before its search, so a break leaves id at the view that was
      // missing.
      id = 2131297027;
      KiwiImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }
      id = 2131297028;
      KiwiImageView centerIcon = rootView.findViewById(id);
      if (centerIcon == null) {
        break missingId;
      }
      id = 2131299579;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }
      id = 2131299580;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = 2131299581;
      KiwiImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }
      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with a ClassCastException.
      return new FloatingDialogLayoutGameBinding((RelativeLayout) rootView, leftIcon, centerIcon,
          rightIcon, container, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
