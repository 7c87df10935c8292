/*
 * Binds the eight views of a merge-style banner layout. inflate adds the layout's children
 * straight into a caller-supplied parent, and bind then looks up seven required children under
 * that parent, keeping the parent itself as the root. Lookups run in a fixed order and stop at the
 * first miss, which is reported as a NullPointerException naming that id's resource name. Once
 * built, the binding only holds final references and does no further work.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class BannerNobilityBinding implements ViewBinding {
  /**
   * Here the root is whatever view bind was given; through inflate it is the caller's parent, not
   * a view created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText subtitleText;

  /**
   * Parameters come in a different order than the fields (container before titleText), so callers
   * must follow this signature, as bind does.
   */
  public BannerNobilityBinding(@NonNull View rootView, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiText nameText, @NonNull KiwiImageView icon, @NonNull LinearLayout container,
      @NonNull KiwiText titleText, @NonNull KiwiText countText,
      @NonNull KiwiText subtitleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.icon = icon;
    this.titleText = titleText;
    this.countText = countText;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerNobilityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout has no root of its own to return; passing null
    // fails here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why the following
    // bind searches parent for them.
    inflater.inflate(2131493077, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerNobilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order decides the message: if both nameText and icon are absent, the nameText id is reported
    // because it is checked first.
    missingId: {
      id = 2131299500;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131299501;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299502;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131300123;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131303229;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303231;
      KiwiText countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131303645;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new BannerNobilityBinding(rootView, badgeImage, nameText, icon, container, titleText,
          countText, subtitleText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources,
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
