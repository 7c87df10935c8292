/*
 * Fills a caller-supplied parent with an agreement row and binds its checkbox area, agreement text
 * and check image. inflate adds the content to the parent and then binds the parent itself. bind
 * looks up the three required children in order. If one is missing, it throws a
 * NullPointerException with that view's resource name.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonPayAgreeViewBinding implements ViewBinding {
  @NonNull
  public final KiwiImageView checkImage;

  @NonNull
  public final View checkboxView;

  @NonNull
  public final KiwiText agreeText;

  @NonNull
  public final View rootView;

  public CommonPayAgreeViewBinding(@NonNull View rootView, @NonNull View checkboxView,
      @NonNull KiwiText agreeText, @NonNull KiwiImageView checkImage) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.agreeText = agreeText;
    this.checkImage = checkImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPayAgreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here explicitly, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131493290, parent);
    // The parent becomes the binding's root, so the lookups search every descendant of parent, not
    // only the newly inflated views.
    return bind(parent);
  }

  @NonNull
  public static CommonPayAgreeViewBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found ends the block; id still holds that child's ID for the message
    // below.
    missingId: {
      id = 2131296534;
      View checkboxView = rootView.findViewById(id);
      if (checkboxView == null) {
        break missingId;
      }

      id = 2131301873;
      KiwiText agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = 2131301874;
      KiwiImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      // rootView is passed through uncast, so the root may be any View.
      return new CommonPayAgreeViewBinding(rootView, checkboxView, agreeText, checkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
