/*
 * Wraps a LinearLayout root and the single text view inside it, which bind resolves by ID; if that
 * view is absent, bind throws with the ID's resource name.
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

public final class CommonPayLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText payPromptTxt;

  public CommonPayLoadingBinding(@NonNull LinearLayout rootView, @NonNull KiwiText payPromptTxt) {
    this.rootView = rootView;
    this.payPromptTxt = payPromptTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking to attach with a null parent fails at addView, so callers that attach must pass a
    // parent.
    View root = inflater.inflate(2131493293, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPayLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131303552;
      KiwiText payPromptTxt = rootView.findViewById(id);
      if (payPromptTxt == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new CommonPayLoadingBinding((LinearLayout) rootView, payPromptTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
