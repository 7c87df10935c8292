/*
 * Binds the landscape selection panel for the number spinner: a RelativeLayout root holding an
 * icon, a divider, title and value labels, a body layout and a close icon. inflate builds the
 * layout detached, adds it to parent if asked, and hands the root to bind. bind checks each child
 * in a fixed order and fails on the first absent one. containerLayout is not looked up; it is the
 * root cast again, so it and rootView refer to the same object.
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

public final class LivingPropsNumberSpinnerSelectionLandscapeBinding implements ViewBinding {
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
   * Same object as rootView, so a change to one's layout params or children shows in the other.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final KiwiImageView closeIcon;

  public LivingPropsNumberSpinnerSelectionLandscapeBinding(@NonNull RelativeLayout rootView,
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
   * Lookups run in the order icon, divider, title, value, body, close icon. For example, if every
   * view up to the body exists but the close icon does not, the message names the close icon's id.
   */
  @NonNull
  public static LivingPropsNumberSpinnerSelectionLandscapeBinding bind(@NonNull View rootView) {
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

      // The root doubles as the container, so no lookup or id update happens here. If the root is
      // not a RelativeLayout, this cast throws ClassCastException before the close icon is
      // searched.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = 2131302715;
      KiwiImageView closeIcon = (KiwiImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, which gives the same reference as
      // containerLayout.
      return new LivingPropsNumberSpinnerSelectionLandscapeBinding((RelativeLayout) rootView, icon,
          divider, titleText, valueText, bodyLayout, containerLayout, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivingPropsNumberSpinnerSelectionLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the panel root is returned. addView then attaches it only
   * when requested, which needs a non-null parent.
   */
  @NonNull
  public static LivingPropsNumberSpinnerSelectionLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
