/*
 * Binds a FrameLayout whose children are a title text, a content LinearLayout, a description text
 * and left and right image views. The title, description and both icons are looked up with the
 * same ID values that ItemPayTypeVerticalBinding uses. bind checks the children in field order and
 * throws on the first one missing. inflate loads the layout without attaching it, adds it to the
 * parent if asked, and then binds.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPayTypeHorizontalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final KiwiText descriptionText;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final KiwiImageView rightIcon;

  /**
   * Assigns the views without any lookup or null check. Instances built directly skip the checks
   * that bind performs.
   */
  public ItemPayTypeHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText, @NonNull LinearLayout contentLayout,
      @NonNull KiwiText descriptionText, @NonNull KiwiImageView leftIcon,
      @NonNull KiwiImageView rightIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout rather than the parent, because attachment is done
    // separately just below.
    View root = inflater.inflate(2131494622, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails sets id and leaves the block. Only the first absent view is reported,
    // because the remaining lookups never run.
    missingId: {
      KiwiText titleText = rootView.findViewById(2131297649);
      if (titleText == null) {
        id = 2131297649;
        break missingId;
      }
      LinearLayout contentLayout = rootView.findViewById(2131299448);
      if (contentLayout == null) {
        id = 2131299448;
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
      // The FrameLayout cast happens only after all five lookups succeed, so a mismatched root
      // type throws ClassCastException at this point.
      return new ItemPayTypeHorizontalBinding((FrameLayout) rootView, titleText, contentLayout,
          descriptionText, leftIcon, rightIcon);
    }
    // Converts the recorded numeric ID into a resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
