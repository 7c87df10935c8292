/*
 * Gives typed access to the views of view_button_heart_room_match, which inflate places directly
 * inside a caller's parent. Unlike a binding over a freshly inflated root, this one treats the
 * parent itself as its root. inflate attaches the layout to parent, bind then searches parent for
 * six ids, and the constructor stores parent as rootView. bind throws at the first id it cannot
 * find.
 */
package com.duowan.kiwi.heartroom.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.heartroom.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ViewButtonHeartRoomMatchBinding implements ViewBinding {
  /**
   * This is the view given to bind, which after inflate is the caller's parent, not a view from
   * this layout; the ll_root view is looked up separately and kept in layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiRedDot redDot;

  @NonNull
  public final KiwiText tvPrimary;

  @NonNull
  public final KiwiText tvSecondary;

  @NonNull
  public final KiwiText tvTertiary;

  public ViewButtonHeartRoomMatchBinding(@NonNull View rootView, @NonNull ConstraintLayout layout,
      @NonNull KiwiImageView icon, @NonNull KiwiRedDot redDot, @NonNull KiwiText tvPrimary,
      @NonNull KiwiText tvSecondary, @NonNull KiwiText tvTertiary) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.redDot = redDot;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTertiary = tvTertiary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonHeartRoomMatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails before any inflation when parent is null; the annotation alone does
    // not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the inflater attaches the inflated content to it and returns parent,
    // which is why bind receives parent.
    inflater.inflate(R.layout.view_button_heart_room_match, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewButtonHeartRoomMatchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups search parent's whole subtree, so if parent already holds another view with one of
      // these ids, findViewById may return that one instead.
      id = R.id.ll_root;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      KiwiRedDot redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      KiwiText tvPrimary = rootView.findViewById(id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      KiwiText tvSecondary = rootView.findViewById(id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_tertiary;
      KiwiText tvTertiary = rootView.findViewById(id);
      if (tvTertiary == null) {
        break missingId;
      }

      return new ViewButtonHeartRoomMatchBinding(rootView, layout, icon, redDot, tvPrimary,
          tvSecondary, tvTertiary);
    }
    // The message names the first id in the order above that was not found; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
