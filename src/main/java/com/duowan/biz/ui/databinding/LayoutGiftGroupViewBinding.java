/*
 * Finds six gift image views by id and keeps them as fields, with the caller's parent container as
 * the root. The only inflate method adds the layout's views straight into the given parent and
 * then binds the parent itself, so getRoot returns that container rather than a view made by the
 * inflater. bind may also be called on any view whose tree holds the six ids.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class LayoutGiftGroupViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiImageView giftImage1;

  @NonNull
  public final KiwiImageView giftImage2;

  @NonNull
  public final KiwiImageView giftImage3;

  @NonNull
  public final KiwiImageView giftImage4;

  @NonNull
  public final KiwiImageView giftImage5;

  @NonNull
  public final KiwiImageView giftImage6;

  public LayoutGiftGroupViewBinding(@NonNull View rootView, @NonNull KiwiImageView giftImage1,
      @NonNull KiwiImageView giftImage2, @NonNull KiwiImageView giftImage3,
      @NonNull KiwiImageView giftImage4, @NonNull KiwiImageView giftImage5,
      @NonNull KiwiImageView giftImage6) {
    this.rootView = rootView;
    this.giftImage1 = giftImage1;
    this.giftImage2 = giftImage2;
    this.giftImage3 = giftImage3;
    this.giftImage4 = giftImage4;
    this.giftImage5 = giftImage5;
    this.giftImage6 = giftImage6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since this method adds the inflated views into the
   * parent and cannot work without one.
   */
  @NonNull
  public static LayoutGiftGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a NullPointerException carrying the message "parent"
    // before the inflater is touched, even though the parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131494764, parent);
    // Binding the parent means findViewById searches the whole parent, so views it held before
    // inflating are searched too. For each id, the first view found is the one bound.
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftGroupViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131299706;
      KiwiImageView giftImage1 = rootView.findViewById(id);
      if (giftImage1 == null) {
        break missingId;
      }

      id = 2131299707;
      KiwiImageView giftImage2 = rootView.findViewById(id);
      if (giftImage2 == null) {
        break missingId;
      }

      id = 2131299708;
      KiwiImageView giftImage3 = rootView.findViewById(id);
      if (giftImage3 == null) {
        break missingId;
      }

      id = 2131299709;
      KiwiImageView giftImage4 = rootView.findViewById(id);
      if (giftImage4 == null) {
        break missingId;
      }

      id = 2131299710;
      KiwiImageView giftImage5 = rootView.findViewById(id);
      if (giftImage5 == null) {
        break missingId;
      }

      id = 2131299711;
      KiwiImageView giftImage6 = rootView.findViewById(id);
      if (giftImage6 == null) {
        break missingId;
      }

      return new LayoutGiftGroupViewBinding(rootView, giftImage1, giftImage2, giftImage3,
          giftImage4, giftImage5, giftImage6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
