/*
 * Gives typed access to the icon and three text views of a device row rooted in a LinearLayout.
 * inflate creates the row from its layout and delegates to bind. bind finds the four children by
 * ID in order and throws NullPointerException with the resource name of the first one missing.
 * Fields are final and set once in the constructor, so a binding keeps referring to the views it
 * was created with.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class TvscreenMultiDeviceListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText infoText;

  @NonNull
  public final KiwiText statusText;

  public TvscreenMultiDeviceListItemBinding(@NonNull LinearLayout root,
      @NonNull KiwiImageView icon, @NonNull KiwiText nameText, @NonNull KiwiText infoText,
      @NonNull KiwiText statusText) {
    this.root = root;
    this.icon = icon;
    this.nameText = nameText;
    this.infoText = infoText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TvscreenMultiDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvscreenMultiDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the row root. Attaching happens only when
    // attachToParent is true, and then a non-null parent is required.
    View root = inflater.inflate(2131495529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvscreenMultiDeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131299275;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131303337;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // infoText is read from the ID that TvscreenListItemBinding binds as priceText, so the view
      // under that ID in this layout must be a KiwiText.
      id = 2131303348;
      KiwiText infoText = (KiwiText) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131303621;
      KiwiText statusText = (KiwiText) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check.
      return new TvscreenMultiDeviceListItemBinding((LinearLayout) rootView, icon, nameText,
          infoText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
