/*
 * Binds an icon image and a reason text inside a LinearLayout root, and exposes that same root a
 * second time as reasonContainer. bind needs only two child lookups, icon first, then text.
 * reasonContainer is a cast of the root, not a lookup, so it can never be the view reported
 * missing.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class GuessYouLikeReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout reasonContainer;

  @NonNull
  public final KiwiText reasonText;

  /**
   * Parameter order is icon, text, container, which differs from field order; positional callers
   * must follow this signature.
   */
  public GuessYouLikeReasonBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText reasonText,
      @NonNull LinearLayout reasonContainer) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.reasonContainer = reasonContainer;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessYouLikeReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131299759;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131301952;
      KiwiText reasonText = (KiwiText) rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      // The root is reused as the container; no id lookup is done, so there is nothing to fail
      // here.
      LinearLayout reasonContainer = (LinearLayout) rootView;

      return new GuessYouLikeReasonBinding((LinearLayout) rootView, iconImage, reasonText,
          reasonContainer);
    }
    // Reached only if the icon or the text lookup returned null; id names whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuessYouLikeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessYouLikeReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees the root; with attachToParent true a non-null parent
    // is needed for addView.
    View root = inflater.inflate(2131493889, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
