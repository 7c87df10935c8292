/*
 * Binds two text views inside a LinearLayout root through the shared inflate-then-bind path. bind
 * returns only when both are found and otherwise throws with the resource name of the first
 * missing ID.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonRechargeContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText tv1;

  @NonNull
  public final KiwiText tv2;

  public CommonRechargeContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText tv1, @NonNull KiwiText tv2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRechargeContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRechargeContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never asks LayoutInflater to attach, so the root passed to bind is always this layout's own;
    // any requested attaching happens next through addView.
    View root = inflater.inflate(2131493300, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRechargeContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // tv1 is checked before tv2, so when both are absent only tv1's ID appears in the message.
      id = 2131297494;
      KiwiText tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = 2131303061;
      KiwiText tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new CommonRechargeContentLayoutBinding((LinearLayout) rootView, tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
