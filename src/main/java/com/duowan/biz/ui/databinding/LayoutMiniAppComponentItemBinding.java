/*
 * Binds a RelativeLayout item with an icon image, a divider view and a label text, holding them as
 * fields. The inflate methods produce the tree and call bind. bind searches the tree for the three
 * ids in order and returns an instance only when all are found.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutMiniAppComponentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted here without a cast
   * failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final KiwiText labelText;

  public LayoutMiniAppComponentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull View dividerView, @NonNull KiwiText labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniAppComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniAppComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494808, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniAppComponentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon and label ids come from R.id.icon and R.id.text of the imported
      // androidx.constraintlayout.widget.R class, while the divider uses a numeric id.
      id = R.id.icon;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131301993;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.text;
      KiwiText labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new LayoutMiniAppComponentItemBinding((RelativeLayout) rootView, iconImage, dividerView,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
