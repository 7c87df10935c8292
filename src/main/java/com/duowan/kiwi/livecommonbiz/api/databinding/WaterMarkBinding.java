/*
 * Binds a watermark layout whose ConstraintLayout root carries an image and two text views.
 * inflate creates the tree and forwards it to bind, which finds the three children by ID and
 * reuses the root for liveRoomWaterMark instead of looking it up.
 */
package com.duowan.kiwi.livecommonbiz.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class WaterMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView imageRoomId;

  /**
   * Not a child view: bind assigns the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout liveRoomWaterMark;

  @NonNull
  public final KiwiText liveRoomWaterMarkCategory;

  @NonNull
  public final KiwiText liveRoomWaterMarkRoomId;

  public WaterMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView imageRoomId, @NonNull ConstraintLayout liveRoomWaterMark,
      @NonNull KiwiText liveRoomWaterMarkCategory,
      @NonNull KiwiText liveRoomWaterMarkRoomId) {
    this.rootView = rootView;
    this.imageRoomId = imageRoomId;
    this.liveRoomWaterMark = liveRoomWaterMark;
    this.liveRoomWaterMarkCategory = liveRoomWaterMarkCategory;
    this.liveRoomWaterMarkRoomId = liveRoomWaterMarkRoomId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(2131495789, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      id = 2131299274;
      KiwiImageView imageRoomId = (KiwiImageView) rootView.findViewById(id);
      if (imageRoomId == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left unchanged here and a later
      // failure still reports the correct ID.
      ConstraintLayout liveRoomWaterMark = (ConstraintLayout) rootView;

      id = 2131300097;
      KiwiText liveRoomWaterMarkCategory = (KiwiText) rootView.findViewById(id);
      if (liveRoomWaterMarkCategory == null) {
        break missingId;
      }

      id = 2131300098;
      KiwiText liveRoomWaterMarkRoomId = (KiwiText) rootView.findViewById(id);
      if (liveRoomWaterMarkRoomId == null) {
        break missingId;
      }

      return new WaterMarkBinding((ConstraintLayout) rootView, imageRoomId, liveRoomWaterMark,
          liveRoomWaterMarkCategory, liveRoomWaterMarkRoomId);
    }
    // Reached only after a break. If the category text is absent, for example, id still holds the
    // value set just before that lookup, so the message names that view and not the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
