/*
 * Binds the normal tab layout to typed fields: a FrameLayout root holding an icon, a divider, a
 * label container and a label text. The inflate overloads inflate the layout detached, optionally
 * add it to a parent, and hand the root to bind. bind finds the four children by id in that order
 * and throws on the first one absent.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaImageView;

public final class LayoutHuyauiNormalTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HuyaImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout labelContainer;

  @NonNull
  public final TextView labelText;

  public LayoutHuyauiNormalTabBinding(@NonNull FrameLayout rootView, @NonNull HuyaImageView icon,
      @NonNull View divider, @NonNull RelativeLayout labelContainer,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.labelContainer = labelContainer;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiNormalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from any container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuyauiNormalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the return value the layout's own root, with parent only supplying
    // LayoutParams. If attachToParent is true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_huyaui_normal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuyauiNormalTabBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it holding the id of the first absent
    // child.
    missingId: {
      id = R.id.icon;
      HuyaImageView icon = (HuyaImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View, so any view type under this id is accepted without a cast.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      RelativeLayout labelContainer = (RelativeLayout) rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new LayoutHuyauiNormalTabBinding((FrameLayout) rootView, icon, divider, labelContainer,
          labelText);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
