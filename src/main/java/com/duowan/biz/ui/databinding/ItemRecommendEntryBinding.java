/*
 * Binds the recommend entry layout, a RelativeLayout root with an icon, a view for the disabled
 * icon and a title. Both inflate overloads delegate to bind. bind looks up icon and iconDisabled,
 * then casts the root, then looks up title. It throws an exception naming the first child it
 * cannot find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemRecommendEntryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  /**
   * Held as a plain View; the binding only requires that it exists.
   */
  @NonNull
  public final View iconDisabled;

  /**
   * This is the root layout itself: bind passes the same cast root as both rootView and layIcon.
   */
  @NonNull
  public final RelativeLayout layIcon;

  @NonNull
  public final KiwiText title;

  public ItemRecommendEntryBinding(@NonNull RelativeLayout rootView, @NonNull KiwiImageView icon,
      @NonNull View iconDisabled, @NonNull RelativeLayout layIcon, @NonNull KiwiText title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconDisabled = iconDisabled;
    this.layIcon = layIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(2131494644, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131299435;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299436;
      View iconDisabled = rootView.findViewById(id);
      if (iconDisabled == null) {
        break missingId;
      }

      // The cast sits between the lookups. A missing icon or iconDisabled is reported first; if
      // both exist and the root is not a RelativeLayout, ClassCastException is thrown before title
      // is checked.
      RelativeLayout layIcon = (RelativeLayout) rootView;

      id = 2131299438;
      KiwiText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The same root object fills both the rootView and the layIcon arguments.
      return new ItemRecommendEntryBinding(layIcon, icon, iconDisabled, layIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
