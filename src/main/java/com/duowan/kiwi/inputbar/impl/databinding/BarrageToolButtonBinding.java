/*
 * Binds the barrage_tool_button layout, a RelativeLayout root with a label text and an icon image.
 * It inflates the layout detached and resolves the two ids in bind, throwing with the first
 * missing id's resource name.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class BarrageToolButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText labelText;

  public BarrageToolButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiText labelText, @NonNull KiwiImageView iconImage) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageToolButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageToolButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params until addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.barrage_tool_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageToolButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_text;
      KiwiText labelText = (KiwiText) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The iconImage field is filled from the id tool_icon_image, so if that id is absent the
      // exception names tool_icon_image, not icon_image.
      id = R.id.tool_icon_image;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The constructor order is root, label, icon. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new BarrageToolButtonBinding((RelativeLayout) rootView, labelText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
