/*
 * Wraps the views of the opt_number layout so callers reach them as typed fields instead of
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds three required children by id and throws a NullPointerException naming the first one
 * absent. The root itself must be a MotionLayout and is stored twice, as rootView and
 * motionLayout.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class OptNumberBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final LinearLayout clOptions;

  @NonNull
  public final KiwiImageView ivBitu;

  @NonNull
  public final LinearLayout llInputBottomInfo;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final MotionLayout motionLayout;

  public OptNumberBinding(@NonNull MotionLayout rootView, @NonNull LinearLayout clOptions,
      @NonNull KiwiImageView ivBitu, @NonNull LinearLayout llInputBottomInfo, @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.clOptions = clOptions;
    this.ivBitu = ivBitu;
    this.llInputBottomInfo = llInputBottomInfo;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run in order and break out on the first null, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.cl_options;
      LinearLayout clOptions = rootView.findViewById(id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.iv_bitu;
      KiwiImageView ivBitu = rootView.findViewById(id);
      if (ivBitu == null) {
        break missingId;
      }

      id = R.id.ll_input_bottom_info;
      LinearLayout llInputBottomInfo = rootView.findViewById(id);
      if (llInputBottomInfo == null) {
        break missingId;
      }

      // A root that is not a MotionLayout fails here with a ClassCastException rather than the
      // missing-view message.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new OptNumberBinding((MotionLayout) rootView, clOptions, ivBitu, llInputBottomInfo, motionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the parent's
    // type, and the optional addView below does the attaching, so bind always receives the
    // inflated root.
    View root = inflater.inflate(R.layout.opt_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
