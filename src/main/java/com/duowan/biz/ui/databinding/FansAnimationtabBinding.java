/*
 * Binds a layout that is inflated straight into a parent the caller supplies, so that parent
 * becomes the root and the binding keeps typed references to three required child views. inflate
 * adds the layout's views to the parent and then passes the parent to bind. bind looks up each
 * child in a fixed order and stops at the first one that is absent.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class FansAnimationtabBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final KiwiImageView iconView;

  public FansAnimationtabBinding(@NonNull View rootView, @NonNull View firstView,
      @NonNull LinearLayout tabLayout, @NonNull KiwiImageView iconView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.tabLayout = tabLayout;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FansAnimationtabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the one error path below. id is set before
    // each search, so after a break it still holds the ID that was not found, and the message
    // names that view.
    missingId: {
      id = 2131297747;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }
      id = 2131302889;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      id = 2131303028;
      KiwiImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      return new FansAnimationtabBinding(rootView, firstView, tabLayout, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FansAnimationtabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are added into it and it becomes the binding's
    // root. Without a parent there would be nothing to add the views to or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, the views are attached to it. The returned view is not used: bind
    // searches the parent, which now contains the new children.
    inflater.inflate(2131493478, parent);
    return bind(parent);
  }
}
