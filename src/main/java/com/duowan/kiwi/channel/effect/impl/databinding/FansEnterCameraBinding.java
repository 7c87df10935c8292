/*
 * Wraps a layout with a RelativeLayout root holding a fans label, an image, a LinearLayout and two
 * text views. inflate builds the tree, attaches it to a parent only on request, and passes the
 * root to bind. bind looks up the five children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. The result is a holder of final references to
 * those views.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FansEnterCameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FansLabelView fansLabel;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final KiwiText nameText;

  /**
   * Arguments follow the lookup order in bind (container before countText), not the field order.
   */
  public FansEnterCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull FansLabelView fansLabel, @NonNull KiwiImageView icon,
      @NonNull LinearLayout container, @NonNull KiwiText countText, @NonNull KiwiText nameText) {
    this.rootView = rootView;
    this.fansLabel = fansLabel;
    this.icon = icon;
    this.countText = countText;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansEnterCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent for layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansEnterCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493487, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansEnterCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if the fans label is present but the image is not, id is left at the image's id and
    // the remaining checks are skipped, so the later views are never searched.
    missingId: {
      id = 2131298125;
      FansLabelView fansLabel = rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      id = 2131299570;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131300172;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131303376;
      KiwiText countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131303898;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast is the only check on the root type; a root other than RelativeLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new FansEnterCameraBinding((RelativeLayout) rootView, fansLabel, icon, container,
          countText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
