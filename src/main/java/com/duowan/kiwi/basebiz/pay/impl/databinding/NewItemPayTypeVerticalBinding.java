/*
 * Maps a LinearLayout-rooted row layout onto seven typed child views. Both inflate paths end in
 * bind, which resolves the children one at a time in a fixed order and throws at the first missing
 * id. Otherwise it returns an object holding only final view references, with every one of them
 * non-null.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class NewItemPayTypeVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView arrowIcon;

  @NonNull
  public final KiwiImageView badgeIcon;

  @NonNull
  public final KiwiImageView checkIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText subtitle;

  @NonNull
  public final KiwiText title;

  /**
   * Parameters follow the lookup order used in bind rather than the field declaration order, so
   * the call in bind must keep this same argument sequence.
   */
  public NewItemPayTypeVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView arrowIcon, @NonNull KiwiText subtitle,
      @NonNull View divider, @NonNull KiwiImageView icon, @NonNull KiwiText title,
      @NonNull KiwiImageView badgeIcon, @NonNull KiwiImageView checkIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.subtitle = subtitle;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.badgeIcon = badgeIcon;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemPayTypeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemPayTypeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131495064, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemPayTypeVerticalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still names the child whose
    // lookup failed.
    int id;
    // Each null result breaks out at once, so later children are never searched and only the first
    // missing one is reported. For example, if subtitle is absent, arrowIcon was already found and
    // id ends up holding subtitle's id.
    missingId: {
      id = 2131297266;
      KiwiImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131297649;
      KiwiText subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297747;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131300322;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131301044;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131301363;
      KiwiImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131301960;
      KiwiImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another class.
      return new NewItemPayTypeVerticalBinding((LinearLayout) rootView, arrowIcon, subtitle,
          divider, icon, title, badgeIcon, checkIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; bind
    // throws NullPointerException and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
