/*
 * Binds a LinearLayout holding an icon, a title, a divider, a description and left and right image
 * views. The title, description and side-icon IDs are the same values ItemPayTypeHorizontalBinding
 * uses. bind resolves the six children in field order and throws on the first one missing. inflate
 * loads the layout without attaching it, adds it to the parent if asked, and then binds.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPayTypeVerticalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final KiwiText descriptionText;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final KiwiImageView rightIcon;

  /**
   * Stores the views unchecked, so passing them directly bypasses bind's existence checks.
   */
  public ItemPayTypeVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView icon, @NonNull KiwiText titleText, @NonNull View divider,
      @NonNull KiwiText descriptionText, @NonNull KiwiImageView leftIcon,
      @NonNull KiwiImageView rightIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root comes back directly because attachment happens separately, so bind always
    // receives the layout's LinearLayout.
    View root = inflater.inflate(2131494624, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Failures leave this labelled block with id set to the missing view's ID. Example: with the
    // icon and title present but the divider absent, the throw below names the divider, and the
    // last three views are never looked up.
    missingId: {
      KiwiImageView icon = rootView.findViewById(2131297266);
      if (icon == null) {
        id = 2131297266;
        break missingId;
      }
      KiwiText titleText = rootView.findViewById(2131297649);
      if (titleText == null) {
        id = 2131297649;
        break missingId;
      }
      // divider is typed as plain View, so a view of any class with this ID is accepted. The other
      // lookups are cast to their declared types when assigned and throw ClassCastException on a
      // mismatch.
      View divider = rootView.findViewById(2131297747);
      if (divider == null) {
        id = 2131297747;
        break missingId;
      }
      KiwiText descriptionText = rootView.findViewById(2131301044);
      if (descriptionText == null) {
        id = 2131301044;
        break missingId;
      }
      KiwiImageView leftIcon = rootView.findViewById(2131301363);
      if (leftIcon == null) {
        id = 2131301363;
        break missingId;
      }
      KiwiImageView rightIcon = rootView.findViewById(2131301960);
      if (rightIcon == null) {
        id = 2131301960;
        break missingId;
      }
      // Reached only after all six children are found. The LinearLayout cast fails if the root has
      // another type.
      return new ItemPayTypeVerticalBinding((LinearLayout) rootView, icon, titleText, divider,
          descriptionText, leftIcon, rightIcon);
    }
    // Builds the exception message from the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
