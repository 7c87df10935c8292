/*
 * Holds typed references to the icon and five text views of a list-row layout under a LinearLayout
 * root. inflate creates the row from its layout and passes the root to bind. bind can also be
 * called on a row view that already exists. bind looks the six views up in a fixed order and
 * throws NullPointerException naming the first one absent, so a binding is returned only when all
 * six are found.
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

public final class TvscreenListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText infoText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiText statusText;

  @NonNull
  public final KiwiText timeText;

  public TvscreenListItemBinding(@NonNull LinearLayout root, @NonNull KiwiImageView icon,
      @NonNull KiwiText nameText, @NonNull KiwiText infoText, @NonNull KiwiText priceText,
      @NonNull KiwiText statusText, @NonNull KiwiText timeText) {
    this.root = root;
    this.icon = icon;
    this.nameText = nameText;
    this.infoText = infoText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TvscreenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvscreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row root itself. A given parent only supplies
    // layout params, unless attachToParent adds the row to it.
    View root = inflater.inflate(2131495528, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvscreenListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, name, info, price, status, time. If both infoText and
    // timeText are missing, only infoText's ID is reported, because the block is left at the first
    // null.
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

      id = 2131303346;
      KiwiText infoText = (KiwiText) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131303348;
      KiwiText priceText = (KiwiText) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131303621;
      KiwiText statusText = (KiwiText) rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131303722;
      KiwiText timeText = (KiwiText) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root is not looked up; it is cast to LinearLayout and must be one.
      return new TvscreenListItemBinding((LinearLayout) rootView, icon, nameText, infoText,
          priceText, statusText, timeText);
    }
    // The message uses the resource name rather than the raw integer, so a failure points at the
    // layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
