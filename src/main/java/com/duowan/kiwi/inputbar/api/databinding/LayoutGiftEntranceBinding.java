/*
 * View binding for the gift entrance layout, holding the root view and its two KiwiImageView
 * children found by id. inflate adds the layout into a given parent and then binds that parent.
 * bind searches the view for both ids and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.duowan.kiwi.inputbar.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.api.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LayoutGiftEntranceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView giftEntranceIcon;

  @NonNull
  public final KiwiImageView giftEntranceLabel;

  public LayoutGiftEntranceBinding(@NonNull View rootView, @NonNull KiwiImageView giftEntranceIcon,
      @NonNull KiwiImageView giftEntranceLabel) {
    this.rootView = rootView;
    this.giftEntranceIcon = giftEntranceIcon;
    this.giftEntranceLabel = giftEntranceLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated directly into parent and parent is then bound, so the binding's
   * rootView is the parent itself rather than a new child view.
   */
  @NonNull
  public static LayoutGiftEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_gift_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup first stores its id in id, so breaking out of this block leaves the id of the
    // missing view, which is then resolved to its resource name for the error message.
    missingId: {
      id = R.id.gift_entrance_icon;
      KiwiImageView giftEntranceIcon = rootView.findViewById(id);
      if (giftEntranceIcon == null) {
        break missingId;
      }

      id = R.id.gift_entrance_label;
      KiwiImageView giftEntranceLabel = rootView.findViewById(id);
      if (giftEntranceLabel == null) {
        break missingId;
      }

      return new LayoutGiftEntranceBinding(rootView, giftEntranceIcon, giftEntranceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
