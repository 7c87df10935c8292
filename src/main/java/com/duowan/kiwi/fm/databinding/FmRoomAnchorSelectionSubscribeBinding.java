/*
 * Binds a LinearLayout that holds a KiwiImageView icon and a KiwiText label. inflate produces the
 * layout from one resource and passes it to bind. bind finds the icon and then the text by id, and
 * the binding is created only if both are found.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmRoomAnchorSelectionSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText text;

  public FmRoomAnchorSelectionSubscribeBinding(@NonNull LinearLayout root,
      @NonNull KiwiImageView icon, @NonNull KiwiText text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmRoomAnchorSelectionSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRoomAnchorSelectionSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching happens separately so
    // that it follows attachToParent, which means a true flag needs a non-null parent.
    View root = inflater.inflate(2131493584, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRoomAnchorSelectionSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing, id still holds the icon's id at the break, so the message names the
    // icon even when the text is missing too.
    missingId: {
      id = 2131302746;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131302770;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FmRoomAnchorSelectionSubscribeBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
