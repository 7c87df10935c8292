/*
 * Wraps a layout whose root is a single HuyaText, so the binding exposes just that view. inflate
 * creates it detached and may add it to a parent. bind checks for null and casts.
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

public final class VbBadgeTextBinding implements ViewBinding {
  @NonNull
  public final HuyaText rootView;

  public VbBadgeTextBinding(@NonNull HuyaText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HuyaText getRoot() {
    return rootView;
  }

  @NonNull
  public static VbBadgeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbBadgeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached at inflation; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.vb_badge_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbBadgeTextBinding bind(@NonNull View rootView) {
    // Explicit null check, because there are no child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a HuyaText throws ClassCastException.
    return new VbBadgeTextBinding((HuyaText) rootView);
  }
}
