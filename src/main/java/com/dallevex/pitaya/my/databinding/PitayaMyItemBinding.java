/*
 * Wraps one inflated item layout whose root is a ConstraintLayout, keeping its KiwiImageView and
 * TextView children in final fields so callers never repeat the lookups. Both inflate overloads
 * end in bind, which looks up each child by id and either builds the binding or throws with the
 * resource name of the first id it could not find. The constructor only stores what bind has
 * already resolved.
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

import com.dallevex.kiwiui.widget.KiwiImageView;

public final class PitayaMyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final TextView title;

  public PitayaMyItemBinding(@NonNull ConstraintLayout rootView, @NonNull KiwiImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params for the root, and the view is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, while attaching
    // stays false so the call returns the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(2131495182, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMyItemBinding bind(@NonNull View rootView) {
    // Resolves every required child view; the first one missing aborts the bind.
    int id;
    // The labeled block gives every missing view one exit: a break leaves id holding the lookup
    // that failed, and only a complete set of children reaches the return.
    missingId: {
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

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PitayaMyItemBinding((ConstraintLayout) rootView, icon, title);
    }
    // Turns the failed numeric id into its resource name so the exception text says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
