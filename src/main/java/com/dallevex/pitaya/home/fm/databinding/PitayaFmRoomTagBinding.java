/*
 * Binds the pitaya_fm_room_tag layout, whose root is itself a KiwiImageView. No child lookups
 * happen: bind casts the root and stores it as both rootView and tagImage, so both fields refer to
 * one view.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.pitaya.home.fm.R;

public final class PitayaFmRoomTagBinding implements ViewBinding {
  @NonNull
  public final KiwiImageView rootView;

  /**
   * Always the same instance as rootView; setting an image through either field changes the same
   * view.
   */
  @NonNull
  public final KiwiImageView tagImage;

  public PitayaFmRoomTagBinding(@NonNull KiwiImageView rootView, @NonNull KiwiImageView tagImage) {
    this.rootView = rootView;
    this.tagImage = tagImage;
  }

  @Override
  @NonNull
  public KiwiImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaFmRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaFmRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the image root itself, which bind then casts.
    View root = inflater.inflate(R.layout.pitaya_fm_room_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaFmRoomTagBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is "rootView", before
    // the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a KiwiImageView.
    KiwiImageView tagImage = (KiwiImageView) rootView;

    return new PitayaFmRoomTagBinding((KiwiImageView) rootView, tagImage);
  }
}
