/*
 * Binds the bitrate_tag layout: a FrameLayout root, also exposed as tagContainer, that contains
 * one KiwiImageView found by the id image_view. Both inflate overloads end in bind, which throws
 * naming image_view if it is absent.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class BitrateTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final FrameLayout tagContainer;

  /**
   * rootView and tagContainer are both FrameLayout and receive the same object from bind, so a
   * swap between them has no effect.
   */
  public BitrateTagBinding(@NonNull FrameLayout rootView, @NonNull KiwiImageView imageView,
      @NonNull FrameLayout tagContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BitrateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BitrateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView does any
    // attaching, so bind gets the inflated root.
    View root = inflater.inflate(R.layout.bitrate_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BitrateTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.image_view;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root serves as tagContainer without a lookup; the cast throws ClassCastException for a
      // root that is not a FrameLayout.
      FrameLayout tagContainer = (FrameLayout) rootView;

      return new BitrateTagBinding((FrameLayout) rootView, imageView, tagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
