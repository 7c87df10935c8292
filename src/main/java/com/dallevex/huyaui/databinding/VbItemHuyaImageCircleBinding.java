/*
 * Wraps a layout whose root is a single HuyaImageView with no bound children. inflate inflates it
 * detached and may add it to a parent. bind throws on null, then casts the view into the binding's
 * only field.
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

public final class VbItemHuyaImageCircleBinding implements ViewBinding {
  @NonNull
  public final HuyaImageView rootView;

  public VbItemHuyaImageCircleBinding(@NonNull HuyaImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HuyaImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VbItemHuyaImageCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbItemHuyaImageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies LayoutParams. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vb_item_huya_image_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbItemHuyaImageCircleBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView, as there are no lookups that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type throws ClassCastException.
    return new VbItemHuyaImageCircleBinding((HuyaImageView) rootView);
  }
}
