/*
 * Wraps a FrameLayout root with an icon KiwiImageView, a plain View named divider, and a KiwiText.
 * Each inflate overload inflates the layout detached and optionally attaches it, then delegates to
 * bind. bind resolves the three children by id in a fixed order and constructs the binding only
 * when none is missing. If a child is missing, bind throws a NullPointerException naming the first
 * absent id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutTvTagItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final KiwiText text;

  public LayoutTvTagItemBinding(@NonNull FrameLayout rootView, @NonNull KiwiImageView icon,
      @NonNull View divider, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself rather than the parent,
    // which is what bind expects. The parent still supplies layout params, and it must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(2131494871, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvTagItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131296833;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131303262;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131303878;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new LayoutTvTagItemBinding((FrameLayout) rootView, icon, divider, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when icon and divider are found but text is not, id was last set to the text's id,
    // so that resource name ends up in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
