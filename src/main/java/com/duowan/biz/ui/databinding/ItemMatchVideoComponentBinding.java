/*
 * Binds the match video component layout to its root ConstraintLayout and five required children:
 * a cover image, a photo, a name text, an input field and a status text. Both inflate overloads
 * inflate the layout and pass the root to bind, attaching it to the parent by hand only when
 * asked. bind casts the root, then looks up the children one by one, and throws an exception
 * naming the first one it cannot find.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemMatchVideoComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView cover;

  /**
   * Despite its name, this holds the root layout itself: bind passes the same cast root as both
   * rootView and this field.
   */
  @NonNull
  public final ConstraintLayout id;

  @NonNull
  public final EditText input;

  @NonNull
  public final KiwiText name;

  @NonNull
  public final AutoAdjustImageView photo;

  @NonNull
  public final KiwiText status;

  /**
   * The parameter order differs from the field declaration order. Anyone adding a view must keep
   * bind's argument list in step with this signature.
   */
  public ItemMatchVideoComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout id, @NonNull KiwiImageView cover,
      @NonNull AutoAdjustImageView photo, @NonNull KiwiText name, @NonNull EditText input,
      @NonNull KiwiText status) {
    this.rootView = rootView;
    this.cover = cover;
    this.id = id;
    this.input = input;
    this.name = name;
    this.photo = photo;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchVideoComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchVideoComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards if attachToParent
    // is true, and in that case the parent must be non-null.
    View root = inflater.inflate(2131494603, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchVideoComponentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-child check runs.
    ConstraintLayout id_ = (ConstraintLayout) rootView;

    int id;
    // Lookups run in the order cover, photo, name, input, status. Because id keeps the current ID,
    // the first absent view is the one reported and the ones after it are never checked.
    missingId: {
      id = 2131302415;
      KiwiImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131304228;
      AutoAdjustImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = 2131304230;
      KiwiText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = 2131304291;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = 2131304304;
      KiwiText status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new ItemMatchVideoComponentBinding(id_, id_, cover, photo, name, input, status);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
