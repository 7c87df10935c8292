/*
 * Binds a LinearLayout root that holds a text view and a ViewStub, and also exposes the root as
 * contentLayout. Both inflate overloads pass the inflated root to bind, which casts the root first
 * and then looks up the two children by id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class PitayaPulltorefreshBaseLoadingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final KiwiText loadingText;

  @NonNull
  public final ViewStub loadingStub;

  public PitayaPulltorefreshBaseLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull KiwiText loadingText,
      @NonNull ViewStub loadingStub) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingText = loadingText;
    this.loadingStub = loadingStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaPulltorefreshBaseLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaPulltorefreshBaseLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null
    // for the addView call.
    View root = inflater.inflate(2131495216, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaPulltorefreshBaseLoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as contentLayout, so it needs no lookup and id is not set yet. Every
      // break below follows an id assignment, so the error path always has an id. A root that is
      // not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131299901;
      KiwiText loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = 2131301658;
      ViewStub loadingStub = rootView.findViewById(id);
      if (loadingStub == null) {
        break missingId;
      }

      return new PitayaPulltorefreshBaseLoadingLayoutBinding((LinearLayout) rootView, contentLayout,
          loadingText, loadingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
