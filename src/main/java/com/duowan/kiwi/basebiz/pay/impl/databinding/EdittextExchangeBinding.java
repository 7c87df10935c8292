/*
 * Binds one EditText inside a FrameLayout root through the shared inflate-then-bind path; bind
 * throws with the ID's resource name if the field is absent.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EdittextExchangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText tftAddressEt;

  public EdittextExchangeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText tftAddressEt) {
    this.rootView = rootView;
    this.tftAddressEt = tftAddressEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done afterwards so that bind gets this
    // layout's root.
    View root = inflater.inflate(2131493460, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Only one lookup, so a failure message always names this ID; a view found under it that is
      // not an EditText throws ClassCastException instead.
      id = 2131297862;
      EditText tftAddressEt = rootView.findViewById(id);
      if (tftAddressEt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the lookup succeeds.
      return new EdittextExchangeBinding((FrameLayout) rootView, tftAddressEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
