/*
 * Wraps a layout with a RelativeLayout root holding a fans label, a Space, an image and two text
 * views. inflate creates the tree and attaches it only on request. bind looks up each child by id
 * in a fixed order, failing at the first absent one with a NullPointerException that names its
 * resource.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Same ids as FansEnterCameraBinding for fansLabel, ivFansBg, countText and tvFansName, plus a required
 * Space in place of the LinearLayout.
 */
public final class FmFansEnterCameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FansLabelView fansLabel;

  @NonNull
  public final KiwiImageView ivFansBg;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final KiwiText tvFansName;

  /**
   * Required even though a Space draws nothing: bind fails if the layout lacks it.
   */
  @NonNull
  public final Space spacer;

  /**
   * spacer comes second among the views here but last among the fields; callers follow this
   * signature, not the field order.
   */
  public FmFansEnterCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull FansLabelView fansLabel, @NonNull Space spacer, @NonNull KiwiImageView ivFansBg,
      @NonNull KiwiText countText, @NonNull KiwiText tvFansName) {
    this.rootView = rootView;
    this.fansLabel = fansLabel;
    this.ivFansBg = ivFansBg;
    this.countText = countText;
    this.tvFansName = tvFansName;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFansEnterCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFansEnterCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is not attached until the check
    // below, which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(2131493561, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFansEnterCameraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run label, spacer, image, count, name; if both the spacer and the name are missing,
      // the message names the spacer's id.
      id = 2131298125;
      FansLabelView fansLabel = rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      id = 2131298126;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131299570;
      KiwiImageView ivFansBg = rootView.findViewById(id);
      if (ivFansBg == null) {
        break missingId;
      }

      id = 2131303376;
      KiwiText countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131303898;
      KiwiText tvFansName = rootView.findViewById(id);
      if (tvFansName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException once all five
      // lookups succeed.
      return new FmFansEnterCameraBinding((RelativeLayout) rootView, fansLabel, spacer, ivFansBg,
          countText, tvFansName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
