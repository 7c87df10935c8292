/*
 * Binds a fan and guard badge layout. inflate merges its views into a required parent, and bind
 * then looks up five KiwiImageView children and the guardCertify FrameLayout in a fixed order. Any
 * missing view stops the lookups and raises a NullPointerException naming that view's resource, so
 * a returned binding never holds a null field.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

/**
 * Views are merged into parent, which becomes rootView; five images and the guardCertify frame are all
 * required.
 */
public final class LayoutSubscribeFanGuardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout guardCertify;

  @NonNull
  public final KiwiImageView imageFifth;

  @NonNull
  public final KiwiImageView fan;

  @NonNull
  public final KiwiImageView imageFourth;

  @NonNull
  public final KiwiImageView guard1;

  @NonNull
  public final KiwiImageView imageThird;

  public LayoutSubscribeFanGuardBinding(@NonNull View rootView,
      @NonNull KiwiImageView fan, @NonNull KiwiImageView guard1,
      @NonNull KiwiImageView imageThird, @NonNull FrameLayout guardCertify,
      @NonNull KiwiImageView imageFourth, @NonNull KiwiImageView imageFifth) {
    // The constructor takes views in lookup order, while the fields are declared in a different
    // order. Assignments go by name, so the field order has no effect.
    this.rootView = rootView;
    this.imageFifth = imageFifth;
    this.fan = fan;
    this.imageFourth = imageFourth;
    this.guard1 = guard1;
    this.imageThird = imageThird;
    this.guardCertify = guardCertify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscribeFanGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is dropped because the merged views live directly in parent,
    // which is what bind searches.
    inflater.inflate(R.layout.layout_subscribe_fan_guard, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSubscribeFanGuardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run fan, guard1, imageThird, guardCertify, imageFourth, imageFifth. For example,
      // with fan present but guard1 and imageFifth both absent, the break happens at guard1 and
      // the message names id 2131298790.
      id = 2131298058;
      KiwiImageView fan = rootView.findViewById(id);
      if (fan == null) {
        break missingId;
      }

      id = 2131298790;
      KiwiImageView guard1 = rootView.findViewById(id);
      if (guard1 == null) {
        break missingId;
      }

      id = 2131298791;
      KiwiImageView imageThird = rootView.findViewById(id);
      if (imageThird == null) {
        break missingId;
      }

      // The guardCertify id lies between image ids, so lookup order decides which missing view is
      // reported first.
      id = 2131298793;
      FrameLayout guardCertify = rootView.findViewById(id);
      if (guardCertify == null) {
        break missingId;
      }

      id = 2131302738;
      KiwiImageView imageFourth = rootView.findViewById(id);
      if (imageFourth == null) {
        break missingId;
      }

      id = 2131304089;
      KiwiImageView imageFifth = rootView.findViewById(id);
      if (imageFifth == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameter order. Five of them are KiwiImageView, so
      // a swapped pair compiles but binds the wrong views.
      return new LayoutSubscribeFanGuardBinding(rootView, fan, guard1, imageThird,
          guardCertify, imageFourth, imageFifth);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
