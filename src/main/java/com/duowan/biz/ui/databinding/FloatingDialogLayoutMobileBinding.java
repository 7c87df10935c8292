/*
 * Binds a second floating dialog layout. It looks up the same five child IDs, in the same order,
 * as FloatingDialogLayoutGameBinding, but it inflates a different layout resource. That layout
 * must therefore also declare all five IDs under a RelativeLayout root. inflate builds the view
 * tree and bind checks that every child is present. A missing child stops binding with a
 * NullPointerException that names it, so a partial binding is never returned.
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

public final class FloatingDialogLayoutMobileBinding implements ViewBinding {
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

  public FloatingDialogLayoutMobileBinding(@NonNull RelativeLayout rootView,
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
  public static FloatingDialogLayoutMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view unattached and gives it no parent layout params, so the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingDialogLayoutMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind needs.
    // Adding it to the parent is done separately and only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(2131493512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingDialogLayoutMobileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. The first one that returns null
    // breaks out with id still holding its ID, and any later views are never searched.
    missingId: {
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
      return new FloatingDialogLayoutMobileBinding((RelativeLayout) rootView, leftIcon, centerIcon,
          rightIcon, container, closeIcon);
    }
    // The numeric ID is turned into its resource name for the message, which makes the missing
    // view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
