/*
 * Wraps a layout whose only view is its HuyaImageView root, so the binding has a single field.
 * inflate creates the view detached and optionally adds it to a parent. bind validates and casts
 * it.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaImageView;

public final class VbItemHuyaImageBinding implements ViewBinding {
  @NonNull
  public final HuyaImageView rootView;

  public VbItemHuyaImageBinding(@NonNull HuyaImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HuyaImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VbItemHuyaImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbItemHuyaImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vb_item_huya_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbItemHuyaImageBinding bind(@NonNull View rootView) {
    // Rejects null up front with the message rootView, since no child lookup happens.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HuyaImageView throws ClassCastException.
    return new VbItemHuyaImageBinding((HuyaImageView) rootView);
  }
}
