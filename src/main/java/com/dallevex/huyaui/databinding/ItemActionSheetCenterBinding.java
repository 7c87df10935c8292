/*
 * Binds an action-sheet row whose root is a FrameLayout holding an icon, a title and a subtitle.
 * The inflate overloads funnel into bind, which finds the three children by ID in order and throws
 * a NullPointerException naming the first one that is missing. On success, every field is non-null
 * and getRoot returns the row's FrameLayout.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

public final class ItemActionSheetCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HuyaImageView iconView;

  @NonNull
  public final HuyaText sheetItemSubtitle;

  @NonNull
  public final HuyaText sheetItemTitle;

  /**
   * Stores the views without checking them; bind is what ensures none is null.
   */
  public ItemActionSheetCenterBinding(@NonNull FrameLayout rootView,
      @NonNull HuyaImageView iconView, @NonNull HuyaText sheetItemSubtitle,
      @NonNull HuyaText sheetItemTitle) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.sheetItemSubtitle = sheetItemSubtitle;
    this.sheetItemTitle = sheetItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionSheetCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionSheetCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(2131494503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionSheetCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    // A failed lookup breaks out here, skipping the return with id still set to that view's ID.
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

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ItemActionSheetCenterBinding((FrameLayout) rootView, iconView, sheetItemSubtitle,
          sheetItemTitle);
    }
    // For example, if the subtitle is missing, id still holds 2131296467 and that resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
