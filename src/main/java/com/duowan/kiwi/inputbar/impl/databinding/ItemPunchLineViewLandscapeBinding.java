/*
 * Exposes a PunchLineView and an image child of an inflated FrameLayout as final fields. The
 * inflate overloads inflate the layout and delegate to bind. bind checks the two IDs in order and
 * throws naming the first one missing. Both IDs equal the last two checked by
 * ItemPunchLineViewBinding; this layout checks no text view.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.gag.view.PunchLineView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ItemPunchLineViewLandscapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PunchLineView punchLineView;

  @NonNull
  public final KiwiImageView imageView;

  /**
   * Keeps the references as given; bind guarantees they are non-null.
   */
  public ItemPunchLineViewLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull PunchLineView punchLineView, @NonNull KiwiImageView imageView) {
    this.rootView = rootView;
    this.punchLineView = punchLineView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchLineViewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchLineViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and a non-null parent only provides layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(2131494639, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchLineViewLandscapeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Set before the lookup so a break leaves this ID for the error message.
      id = 2131299432;
      // A view with this ID of a class other than PunchLineView throws ClassCastException.
      PunchLineView punchLineView = (PunchLineView) rootView.findViewById(id);
      if (punchLineView == null) {
        break missingId;
      }

      id = 2131299672;
      // If the PunchLineView was found but this image is absent, id holds 2131299672 when the
      // block is left.
      KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemPunchLineViewLandscapeBinding((FrameLayout) rootView, punchLineView,
          imageView);
    }
    // getResourceName throws Resources.NotFoundException if id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
