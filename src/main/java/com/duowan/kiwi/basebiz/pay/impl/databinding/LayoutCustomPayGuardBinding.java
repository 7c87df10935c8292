/*
 * Binds a ConstraintLayout that contains a RecyclerView and a footer LinearLayout. inflate loads
 * the layout unattached, adds it to the parent if asked, and hands the root to bind. bind looks up
 * the recycler first and the footer second, and throws with the resource name of the first one
 * missing.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomPayGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Keeps the references as given. Only bind checks that the views exist.
   */
  public LayoutCustomPayGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPayGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPayGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout rather than the parent, because any attachment follows
    // in the next step.
    View root = inflater.inflate(2131494740, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPayGuardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks out, so the footer is not searched when the
    // recycler is missing.
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(2131298811);
      if (recyclerView == null) {
        id = 2131298811;
        break missingId;
      }
      LinearLayout footerLayout = rootView.findViewById(2131298820);
      if (footerLayout == null) {
        id = 2131298820;
        break missingId;
      }
      // Reached only when both children exist. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutCustomPayGuardBinding((ConstraintLayout) rootView, recyclerView,
          footerLayout);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
