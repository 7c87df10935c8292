/*
 * Wraps a layout whose root is a single HuyaImageView, so the binding holds only that view.
 * inflate creates it detached and optionally adds it to a parent. bind only checks for null and
 * casts, with no child lookups.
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

public final class VbAvatarDecorationsImageviewBinding implements ViewBinding {
  @NonNull
  public final HuyaImageView rootView;

  public VbAvatarDecorationsImageviewBinding(@NonNull HuyaImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HuyaImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VbAvatarDecorationsImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VbAvatarDecorationsImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.vb_avatar_decorations_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbAvatarDecorationsImageviewBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no id lookup would otherwise fail; the message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new VbAvatarDecorationsImageviewBinding((HuyaImageView) rootView);
  }
}
