/*
 * Binds permission_desc_layout, a CardView root, to two KiwiText children for a title and a
 * description. inflate builds the tree and calls bind, which looks both children up by id. If
 * either is missing, bind throws a NullPointerException naming the first missing id rather than
 * returning a binding with a null field.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PermissionDescLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText descText;

  public PermissionDescLayoutBinding(@NonNull CardView rootView, @NonNull KiwiText titleText,
      @NonNull KiwiText descText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_desc_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // titleText is filled from permission_title, so the layout must define that id; if both
      // texts are missing, the message names permission_title.
      id = R.id.permission_title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      KiwiText descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, for example when a
      // child of the card is passed instead of the card itself.
      return new PermissionDescLayoutBinding((CardView) rootView, titleText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
