/*
 * Binds the landscape form of the unlock popup. It uses the same seven child IDs, in the same
 * lookup order, as the portrait binding, but inflates a different layout resource and types
 * integralInfo as a RelativeLayout. Every inflation path ends in bind, which either returns a
 * binding holding all seven children or throws a NullPointerException naming the first one
 * missing.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class EmoticonUnlockPopupLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout confirmButton;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final RelativeLayout integralInfo;

  @NonNull
  public final SimpleDraweeSpanTextView itemDesc;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final KiwiText itemPrice;

  @NonNull
  public final KiwiText pendantConfirm;

  public EmoticonUnlockPopupLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout confirmButton,
      @NonNull View contentLayout, @NonNull RelativeLayout integralInfo,
      @NonNull SimpleDraweeSpanTextView itemDesc, @NonNull RecyclerView itemList,
      @NonNull KiwiText itemPrice, @NonNull KiwiText pendantConfirm) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.integralInfo = integralInfo;
    this.itemDesc = itemDesc;
    this.itemList = itemList;
    this.itemPrice = itemPrice;
    this.pendantConfirm = pendantConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonUnlockPopupLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout parameters generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonUnlockPopupLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493465, parent, false);
    // The inflater is told not to attach. A true attachToParent adds the root here and requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonUnlockPopupLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order, and the first null ends the search. For example, if
    // only pendantConfirm is absent, the other six lookups succeed and the message names
    // pendantConfirm's resource entry.
    missingId: {
      FrameLayout confirmButton = rootView.findViewById(2131296797);
      if (confirmButton == null) {
        id = 2131296797;
        break missingId;
      }

      View contentLayout = rootView.findViewById(2131296857);
      if (contentLayout == null) {
        id = 2131296857;
        break missingId;
      }

      // Here integralInfo must be a RelativeLayout, unlike the LinearLayout in the portrait
      // binding. A view of another class under this ID raises ClassCastException at this
      // assignment.
      RelativeLayout integralInfo = rootView.findViewById(2131297495);
      if (integralInfo == null) {
        id = 2131297495;
        break missingId;
      }

      SimpleDraweeSpanTextView itemDesc = rootView.findViewById(2131298727);
      if (itemDesc == null) {
        id = 2131298727;
        break missingId;
      }

      RecyclerView itemList = rootView.findViewById(2131302252);
      if (itemList == null) {
        id = 2131302252;
        break missingId;
      }

      KiwiText itemPrice = rootView.findViewById(2131303513);
      if (itemPrice == null) {
        id = 2131303513;
        break missingId;
      }

      KiwiText pendantConfirm = rootView.findViewById(2131303669);
      if (pendantConfirm == null) {
        id = 2131303669;
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new EmoticonUnlockPopupLandscapeBinding((LinearLayout) rootView,
          confirmButton, contentLayout, integralInfo, itemDesc, itemList, itemPrice,
          pendantConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
