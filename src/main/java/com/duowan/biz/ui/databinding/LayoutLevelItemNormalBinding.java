/*
 * Binds a level item whose root is a FrameLayout holding a level icon and a level text, keeping
 * both as typed fields next to the root. The inflate methods create the tree and pass it to bind,
 * which returns an instance only when both child views are found.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutLevelItemNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, not a separate child; bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final KiwiImageView levelIcon;

  @NonNull
  public final KiwiText levelText;

  public LayoutLevelItemNormalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull KiwiImageView levelIcon,
      @NonNull KiwiText levelText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494792, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelItemNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once instead of a missing-view error.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = 2131299727;
      KiwiImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = 2131303531;
      KiwiText levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      return new LayoutLevelItemNormalBinding((FrameLayout) rootView, containerLayout, levelIcon,
          levelText);
    }
    // For example, when the icon is found but the text is not, id still holds the text's id and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
