/*
 * Binds the navbar tab item layout to typed fields: a ConstraintLayout root, two Space views, two
 * HuyaImageView icons, a HuyaRedDot and two HuyaText labels. Both inflate overloads inflate the
 * layout detached and then pass its root to bind. bind finds each child by id and throws if any is
 * absent, so a binding returned by bind has every field set.
 */
package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.R;
import com.dallevex.huyaui.widget.HuyaImageView;
import com.dallevex.huyaui.widget.HuyaRedDot;
import com.dallevex.huyaui.widget.HuyaText;

public final class LayoutHuyauiNavbarTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root itself rather than by an id lookup,
   * so it names no separate nested layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space leadingSpace;

  @NonNull
  public final Space trailingSpace;

  @NonNull
  public final HuyaImageView icon;

  @NonNull
  public final HuyaImageView selectedIcon;

  @NonNull
  public final HuyaRedDot redDot;

  @NonNull
  public final HuyaText titleText;

  @NonNull
  public final HuyaText subtitleText;

  public LayoutHuyauiNavbarTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Space leadingSpace,
      @NonNull Space trailingSpace, @NonNull HuyaImageView icon,
      @NonNull HuyaImageView selectedIcon, @NonNull HuyaRedDot redDot,
      @NonNull HuyaText titleText, @NonNull HuyaText subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leadingSpace = leadingSpace;
    this.trailingSpace = trailingSpace;
    this.icon = icon;
    this.selectedIcon = selectedIcon;
    this.redDot = redDot;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuyauiNavbarTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuyauiNavbarTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's own root; parent, when given, only
    // supplies LayoutParams. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.layout_huyaui_navbar_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuyauiNavbarTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // child. Children are checked in field order, and only that first one is reported even if
    // several are absent.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.leadingSpace;
      // A view with this id but of another type throws ClassCastException instead of the
      // missing-id error.
      Space leadingSpace = (Space) rootView.findViewById(id);
      if (leadingSpace == null) {
        break missingId;
      }

      id = R.id.trailingSpace;
      Space trailingSpace = (Space) rootView.findViewById(id);
      if (trailingSpace == null) {
        break missingId;
      }

      id = R.id.icon;
      HuyaImageView icon = (HuyaImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      HuyaImageView selectedIcon = (HuyaImageView) rootView.findViewById(id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.redDot;
      HuyaRedDot redDot = (HuyaRedDot) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.titleText;
      HuyaText titleText = (HuyaText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      HuyaText subtitleText = (HuyaText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LayoutHuyauiNavbarTabItemBinding((ConstraintLayout) rootView, contentLayout,
          leadingSpace, trailingSpace, icon, selectedIcon, redDot, titleText, subtitleText);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
