/*
 * Binds a LinearLayout-rooted layout that holds two texts and two KiwiImageViews, so callers get
 * typed views instead of repeated findViewById calls. The inflate overloads load the layout and
 * delegate to bind. bind resolves five children by ID in a fixed order, uses the root itself as
 * contentLayout, and throws naming the first ID it cannot find.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutFragmentDecorationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiImageView badgeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  public LayoutFragmentDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText descText, @NonNull KiwiImageView iconImage,
      @NonNull KiwiText titleText, @NonNull KiwiImageView badgeView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.badgeView = badgeView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The form without a parent: the root is not attached and its XML layout params are dropped, so
   * the caller must attach it with params of its own.
   */
  @NonNull
  public static LayoutFragmentDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root rather than the
    // parent. addView below does the attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_fragment_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as desc_text, icon_image, title_text, badge_view, footer_layout. Only the first
   * absent ID is reported, since each failure breaks out of the labeled block.
   */
  @NonNull
  public static LayoutFragmentDecorationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      KiwiText descText = rootView.findViewById(R.id.desc_text);
      if (descText == null) {
        id = R.id.desc_text;
        break missingId;
      }

      KiwiImageView iconImage = rootView.findViewById(R.id.icon_image);
      if (iconImage == null) {
        id = R.id.icon_image;
        break missingId;
      }

      KiwiText titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }

      KiwiImageView badgeView = rootView.findViewById(R.id.badge_view);
      if (badgeView == null) {
        id = R.id.badge_view;
        break missingId;
      }

      // The cast root becomes both rootView and contentLayout. A root that is not a LinearLayout
      // throws ClassCastException here, once the four earlier lookups pass.
      LinearLayout contentLayout = (LinearLayout) rootView;

      LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }

      return new LayoutFragmentDecorationBinding(contentLayout, descText, iconImage,
          titleText, badgeView, contentLayout, footerLayout);
    }
    // The integer ID is expanded into its resource name, so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
