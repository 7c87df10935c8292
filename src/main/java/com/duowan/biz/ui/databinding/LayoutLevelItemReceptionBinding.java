/*
 * Binds a background view, an icon image and a label text that are inflated directly into a
 * caller-supplied parent, which then serves as the root. inflate adds the layout to the parent
 * before bind searches it, so bind sees the new children. bind can also be used alone on a tree
 * that already contains them.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLView;

public final class LayoutLevelItemReceptionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BLView backgroundView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText labelText;

  public LayoutLevelItemReceptionBinding(@NonNull View rootView, @NonNull BLView backgroundView,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText labelText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelItemReceptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because the root is non-null, which is why the
    // result is ignored and the parent is bound instead.
    inflater.inflate(2131494793, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLevelItemReceptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131301906;
      BLView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = 2131301907;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131301908;
      KiwiText labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root here.
      return new LayoutLevelItemReceptionBinding(rootView, backgroundView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
