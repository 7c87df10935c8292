/*
 * Binds the dialog_modify_nick_charge layout into typed fields: a RelativeLayout root, three
 * KiwiText views, a LinearLayout and a KiwiImageView. inflate builds the tree and delegates to
 * bind. bind checks the five child ids in order and throws with the resource name of the first id
 * not found. The root is stored twice, as rootLayout and as contentLayout, so both fields refer to
 * one RelativeLayout.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.userinfo.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class DialogModifyNickChargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiImageView image;

  /**
   * Assigns without checks; bind is where the views are verified to exist.
   */
  public DialogModifyNickChargeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull KiwiText firstText,
      @NonNull KiwiText secondText, @NonNull LinearLayout linearLayout, @NonNull KiwiText thirdText,
      @NonNull KiwiImageView image) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.linearLayout = linearLayout;
    this.thirdText = thirdText;
    this.image = image;
  }

  @NonNull
  public static DialogModifyNickChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child exists.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = R.id.nick_first_text;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.nick_second_text;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nick_third_text;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.image;
      KiwiImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The same object is passed for rootLayout and contentLayout, so any change made through one
      // field is seen through the other.
      return new DialogModifyNickChargeBinding(rootLayout, rootLayout, firstText, secondText,
          linearLayout, thirdText, image);
    }
    // For example, if nick_first_text was found but nick_second_text was not, id still holds
    // R.id.nick_second_text here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogModifyNickChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyNickChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the inflated root. addView below attaches it only when
    // asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_nick_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, which is also the object held in contentLayout.
    return rootLayout;
  }
}
