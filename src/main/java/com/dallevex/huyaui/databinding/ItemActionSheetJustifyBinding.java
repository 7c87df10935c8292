/*
 * Binds an action-sheet row that has the same icon, title and subtitle IDs as
 * ItemActionSheetCenterBinding, plus an arrow image. inflate leads into bind, which resolves the
 * four children in order and throws a NullPointerException naming the first missing ID. The arrow
 * is the last constructor parameter and the last lookup, although it is the first field declared.
 * getRoot returns the row's FrameLayout.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

public final class ItemActionSheetJustifyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final HuyaImageView iconView;

  @NonNull
  public final HuyaText sheetItemSubtitle;

  @NonNull
  public final HuyaText sheetItemTitle;

  /**
   * The parameter order (icon, subtitle, title, arrow) differs from the field order, so positional
   * callers must follow this signature.
   */
  public ItemActionSheetJustifyBinding(@NonNull FrameLayout rootView,
      @NonNull HuyaImageView iconView, @NonNull HuyaText sheetItemSubtitle,
      @NonNull HuyaText sheetItemTitle, @NonNull ImageView arrowView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.sheetItemSubtitle = sheetItemSubtitle;
    this.sheetItemTitle = sheetItemTitle;
    this.arrowView = arrowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionSheetJustifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionSheetJustifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(2131494504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionSheetJustifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    // Breaking out leaves id on the view that was not found.
    missingId: {
      id = 2131296465;
      HuyaImageView iconView = (HuyaImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296467;
      HuyaText sheetItemSubtitle = (HuyaText) rootView.findViewById(id);
      if (sheetItemSubtitle == null) {
        break missingId;
      }

      id = 2131296468;
      HuyaText sheetItemTitle = (HuyaText) rootView.findViewById(id);
      if (sheetItemTitle == null) {
        break missingId;
      }

      // The arrow is the only required child that is not shared with the centered row, and it is
      // checked last, so a centered-row layout bound here fails on this ID.
      id = 2131299535;
      ImageView arrowView = (ImageView) rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemActionSheetJustifyBinding((FrameLayout) rootView, iconView,
          sheetItemSubtitle, sheetItemTitle, arrowView);
    }
    // For example, if only the arrow is absent, id is 2131299535 and that resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
