/*
 * Wraps one inflated item layout whose root is a ConstraintLayout, holding a DotView, a
 * KiwiImageView and a TextView child in final fields. Both inflate overloads go through bind,
 * which resolves the three children in a fixed order and either constructs the binding or throws,
 * naming the first id not found. The constructor just stores the views that bind found.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.DotView;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class PitayaMyItemUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotView dot;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final TextView title;

  public PitayaMyItemUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull DotView dot,
      @NonNull KiwiImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.dot = dot;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyItemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached by the inflater, so bind always gets
    // the inflated root itself; attachToParent true with a null parent cannot work.
    View root = inflater.inflate(2131495185, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyItemUpdateBinding bind(@NonNull View rootView) {
    // Resolves every required child view; the first one missing aborts the bind.
    int id;
    // Checks run dot, icon, then title, so if several are missing, the exception names only the
    // dot's id.
    missingId: {
      id = 2131300901;
      DotView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = 2131300990;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131300991;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException before any
      // binding exists.
      return new PitayaMyItemUpdateBinding((ConstraintLayout) rootView, dot, icon, title);
    }
    // id still holds the failed lookup, because each step sets it just before its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
