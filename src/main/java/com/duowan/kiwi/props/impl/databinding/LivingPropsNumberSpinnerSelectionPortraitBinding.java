/*
 * Binds the portrait selection panel for the number spinner. It has the same fields, view ids and
 * lookup order as the landscape binding and differs only in the layout resource it inflates.
 * inflate creates the panel detached, attaches it on request, and passes the root to bind, which
 * resolves icon, divider, title, value, body and close icon in turn. containerLayout is the
 * RelativeLayout root itself.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LivingPropsNumberSpinnerSelectionPortraitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText valueText;

  @NonNull
  public final RelativeLayout bodyLayout;

  /**
   * Holds the same reference as rootView rather than a separate child view.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final KiwiImageView closeIcon;

  public LivingPropsNumberSpinnerSelectionPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView icon, @NonNull View divider, @NonNull KiwiText titleText,
      @NonNull KiwiText valueText, @NonNull RelativeLayout bodyLayout,
      @NonNull RelativeLayout containerLayout, @NonNull KiwiImageView closeIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.bodyLayout = bodyLayout;
    this.containerLayout = containerLayout;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Any absent child stops the search at that point. For example, a missing divider is reported
   * even if the title and later views are also absent, since id was last set to the divider's id.
   */
  @NonNull
  public static LivingPropsNumberSpinnerSelectionPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = 2131299427;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299428;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299429;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299443;
      KiwiText valueText = (KiwiText) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131300112;
      RelativeLayout bodyLayout = (RelativeLayout) rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      // Reuses the root without changing id, so a ClassCastException here, not a missing-view
      // error, is what a root of another type produces.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = 2131302715;
      KiwiImageView closeIcon = (KiwiImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // rootView and containerLayout both receive the root, so the binding exposes the same
      // container under two names.
      return new LivingPropsNumberSpinnerSelectionPortraitBinding((RelativeLayout) rootView, icon,
          divider, titleText, valueText, bodyLayout, containerLayout, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingPropsNumberSpinnerSelectionPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the panel root instead of parent. The root is added only
   * when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static LivingPropsNumberSpinnerSelectionPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494936, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
