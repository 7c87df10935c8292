/*
 * Binds a row layout whose root ConstraintLayout carries two icons, a text, an arrow and two
 * divider views. inflate inflates the layout and calls bind; bind first takes the root itself as
 * contentLayout, then looks up the six children in order. It either constructs the binding or
 * throws naming the first missing id, and the only state kept is the set of final view references.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class WidgetInputBulletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one root, so there is no separate content
   * container to look up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final KiwiImageView rightIcon;

  /**
   * Typed as plain View, as is bottomDivider, so any view class under these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final KiwiText bulletText;

  @NonNull
  public final KiwiImageView rightArrow;

  @NonNull
  public final View bottomDivider;

  public WidgetInputBulletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull KiwiImageView leftIcon,
      @NonNull KiwiImageView rightIcon, @NonNull View leftDivider, @NonNull KiwiText bulletText,
      @NonNull KiwiImageView rightArrow, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftDivider = leftDivider;
    this.bulletText = bulletText;
    this.rightArrow = rightArrow;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495818, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputBulletBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing child could be reported. The other bindings here cast
    // only after some or all of their lookups.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = 2131296677;
      KiwiImageView leftIcon = rootView.findViewById(2131296677);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131297170;
      KiwiImageView rightIcon = rootView.findViewById(2131297170);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131297171;
      View leftDivider = rootView.findViewById(2131297171);
      if (leftDivider == null) {
        break missingId;
      }

      id = 2131297173;
      KiwiText bulletText = rootView.findViewById(2131297173);
      if (bulletText == null) {
        break missingId;
      }

      id = 2131302366;
      KiwiImageView rightArrow = rootView.findViewById(2131302366);
      if (rightArrow == null) {
        break missingId;
      }

      id = 2131302367;
      View bottomDivider = rootView.findViewById(2131302367);
      if (bottomDivider == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; since contentLayout came from the
      // same root, the two fields always refer to one object.
      return new WidgetInputBulletBinding((ConstraintLayout) rootView, contentLayout, leftIcon,
          rightIcon, leftDivider, bulletText, rightArrow, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
