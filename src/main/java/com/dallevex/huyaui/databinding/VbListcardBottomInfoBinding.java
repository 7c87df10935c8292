/*
 * Wraps a layout made of one HuyaText root, so the binding exposes only that view. inflate
 * inflates it detached and may add it to a parent. bind checks for null and casts.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaText;

public final class VbListcardBottomInfoBinding implements ViewBinding {
  @NonNull
  public final HuyaText rootView;

  public VbListcardBottomInfoBinding(@NonNull HuyaText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HuyaText getRoot() {
    return rootView;
  }

  @NonNull
  public static VbListcardBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbListcardBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.vb_listcard_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbListcardBottomInfoBinding bind(@NonNull View rootView) {
    // Rejected explicitly with the message rootView, because no child lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a HuyaText throws ClassCastException.
    return new VbListcardBottomInfoBinding((HuyaText) rootView);
  }
}
