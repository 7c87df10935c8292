/*
 * Binds an icon and a label for a button layout. inflate merges the layout directly into the given
 * parent. bind then resolves both children from the view the inflater returns and throws, naming
 * the missing ID, if either is absent.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ColorBarrageButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText label;

  public ColorBarrageButtonBinding(@NonNull View rootView, @NonNull KiwiImageView icon,
      @NonNull KiwiText label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorBarrageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so rootView becomes the
    // caller's container. This is why a null parent is rejected above.
    View view = inflater.inflate(2131493282, parent);
    return bind(view);
  }

  @NonNull
  public static ColorBarrageButtonBinding bind(@NonNull View rootView) {
    int id;
    // icon is looked up before label. If both are missing, the exception reports the icon's ID
    // only.
    missingId: {
      KiwiImageView icon = rootView.findViewById(2131299530);
      if (icon == null) {
        id = 2131299530;
        break missingId;
      }

      KiwiText label = rootView.findViewById(2131303277);
      if (label == null) {
        id = 2131303277;
        break missingId;
      }

      return new ColorBarrageButtonBinding(rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
