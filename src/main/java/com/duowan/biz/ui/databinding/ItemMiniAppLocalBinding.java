/*
 * Binds the local mini-app item layout to its root ConstraintLayout plus an action image and an
 * action text. Inflation always goes through bind, which finds both children by ID and throws an
 * exception naming the first one it cannot find. The only state is the three final view
 * references, which are fixed at construction.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemMiniAppLocalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView actionImage;

  @NonNull
  public final KiwiText actionText;

  public ItemMiniAppLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView actionImage, @NonNull KiwiText actionText) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniAppLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniAppLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is then added by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131494608, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniAppLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs are constants read from the R class imported above rather than numeric literals.
      // findViewById searches the root and its descendants for a view with that ID.
      id = R.id.action_image;
      KiwiImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      KiwiText actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException.
      return new ItemMiniAppLocalBinding((ConstraintLayout) rootView, actionImage, actionText);
    }
    // Reached only through a break; id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
