/*
 * Binds the red dot layout by inflating it straight into a caller's parent and then binding
 * against that parent, which becomes the root. bind finds the icon, the count text and the badge
 * container by id anywhere in the parent's subtree. It throws a NullPointerException naming the
 * first one absent.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaText;

public final class LayoutHuyauiReddotBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Filled from R.id.icon.
   */
  @NonNull
  public final HuyaImageView huyauiRedDotIcon;

  /**
   * Filled from R.id.countText.
   */
  @NonNull
  public final HuyaText huyauiRedDotInfo;

  /**
   * Filled from R.id.badgeContainer.
   */
  @NonNull
  public final ConstraintLayout huyauiReddotClContent;

  public LayoutHuyauiReddotBinding(@NonNull View rootView, @NonNull HuyaImageView huyauiRedDotIcon,
      @NonNull HuyaText huyauiRedDotInfo, @NonNull ConstraintLayout huyauiReddotClContent) {
    this.rootView = rootView;
    this.huyauiRedDotIcon = huyauiRedDotIcon;
    this.huyauiRedDotInfo = huyauiRedDotInfo;
    this.huyauiReddotClContent = huyauiReddotClContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiReddotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the views are added into it and bound from it. A null parent
    // fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent. Its
    // return value is not kept because bind reads from parent directly.
    inflater.inflate(R.layout.layout_huyaui_reddot, parent);
    // Binding the parent makes getRoot return the parent itself. Lookups search the parent's whole
    // subtree, including children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutHuyauiReddotBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the first absent child, checked
    // in field order.
    missingId: {
      id = R.id.icon;
      HuyaImageView huyauiRedDotIcon = (HuyaImageView) rootView.findViewById(id);
      if (huyauiRedDotIcon == null) {
        break missingId;
      }

      id = R.id.countText;
      HuyaText huyauiRedDotInfo = (HuyaText) rootView.findViewById(id);
      if (huyauiRedDotInfo == null) {
        break missingId;
      }

      id = R.id.badgeContainer;
      ConstraintLayout huyauiReddotClContent = (ConstraintLayout) rootView.findViewById(id);
      if (huyauiReddotClContent == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root here.
      return new LayoutHuyauiReddotBinding(rootView, huyauiRedDotIcon, huyauiRedDotInfo, huyauiReddotClContent);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
