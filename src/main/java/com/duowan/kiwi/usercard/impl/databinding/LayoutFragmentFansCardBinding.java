/*
 * Gives typed access to a LinearLayout-rooted layout holding a FanCardView with title, description
 * and icon views. inflate loads the layout and passes its root to bind. bind resolves five
 * children by ID in a fixed order and throws at the first missing one, while the root itself is
 * reused as contentLayout.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FanCardView;
import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutFragmentFansCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final FanCardView fanCardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * bind is the usual caller and reaches this only once every view was found; a direct caller must
   * supply non-null views itself.
   */
  public LayoutFragmentFansCardBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText descText, @NonNull KiwiImageView iconImage,
      @NonNull KiwiText titleText, @NonNull FanCardView fanCardView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.fanCardView = fanCardView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentFansCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root during inflation even if the root is not
   * attached. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutFragmentFansCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_fans_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as desc_text, icon_image, title_text, fan_card_view, footer_layout. If
   * fan_card_view is missing, id is set to R.id.fan_card_view and footer_layout is never checked.
   */
  @NonNull
  public static LayoutFragmentFansCardBinding bind(@NonNull View rootView) {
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

      FanCardView fanCardView = rootView.findViewById(R.id.fan_card_view);
      if (fanCardView == null) {
        id = R.id.fan_card_view;
        break missingId;
      }

      // Cast, not looked up, so rootView and contentLayout end up as one object; a root of another
      // type throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }

      return new LayoutFragmentFansCardBinding(contentLayout, descText, iconImage, titleText,
          fanCardView, contentLayout, footerLayout);
    }
    // Reached only by a break; the ID's resource name makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
