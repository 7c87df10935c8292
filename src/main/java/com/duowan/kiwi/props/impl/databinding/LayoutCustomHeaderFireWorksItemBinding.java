/*
 * Holds the two child views of a RelativeLayout-rooted item layout, an image and a count text,
 * both of them required. inflate builds the layout, optionally adds it to a parent, and hands the
 * root to bind, which checks both children and then casts the root.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeaderFireWorksItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText giftCount;

  /**
   * Never null in a binding built by bind, because both child lookups there are checked.
   */
  @NonNull
  public final KiwiImageView propImage;

  public LayoutCustomHeaderFireWorksItemBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiText giftCount, @NonNull KiwiImageView propImage) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.propImage = propImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeaderFireWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeaderFireWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, when asked for, is the next step.
    View root = inflater.inflate(2131494734, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeaderFireWorksItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run giftCount first, then propImage, so if both are missing the exception names
    // giftCount.
    missingId: {
      id = 2131296464;
      KiwiText giftCount = (KiwiText) rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = 2131299460;
      KiwiImageView propImage = (KiwiImageView) rootView.findViewById(id);
      if (propImage == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind was given a view of
      // another type.
      return new LayoutCustomHeaderFireWorksItemBinding((RelativeLayout) rootView, giftCount,
          propImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
