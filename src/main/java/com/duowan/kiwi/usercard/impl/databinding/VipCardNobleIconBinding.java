/*
 * Binds the icon image and icon text that vip_card_noble_icon inflates into a caller-supplied
 * parent. inflate attaches the layout's children to parent and binds on parent, so rootView is
 * that parent. bind finds the image, then the text, and throws a NullPointerException naming the
 * first absent id.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class VipCardNobleIconBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText iconText;

  public VipCardNobleIconBinding(@NonNull View rootView, @NonNull KiwiImageView iconImage,
      @NonNull KiwiText iconText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardNobleIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not reject null at run time, so this explicit check does.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, so bind searches everything parent holds,
    // including any earlier icon_image or icon_text.
    inflater.inflate(R.layout.vip_card_noble_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static VipCardNobleIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon_image;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_text;
      KiwiText iconText = rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      return new VipCardNobleIconBinding(rootView, iconImage, iconText);
    }
    // Names the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
