/*
 * Wraps a layout whose FrameLayout root holds a single required NumberGroup: inflate builds the
 * tree and optionally adds it to a parent, and bind finds the NumberGroup by id, throwing a
 * NullPointerException with the id's resource name if it is absent.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NumberGroup;

public final class ChannelpageFlowGiftAnimNumberViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NumberGroup numberGroup;

  public ChannelpageFlowGiftAnimNumberViewBinding(@NonNull FrameLayout rootView,
      @NonNull NumberGroup numberGroup) {
    this.rootView = rootView;
    this.numberGroup = numberGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageFlowGiftAnimNumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageFlowGiftAnimNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a non-null parent gives the root layout params from
    // that parent; adding happens afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(2131493164, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageFlowGiftAnimNumberViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131300192;
      NumberGroup numberGroup = rootView.findViewById(id);
      if (numberGroup == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type ends in
      // ClassCastException here.
      return new ChannelpageFlowGiftAnimNumberViewBinding((FrameLayout) rootView, numberGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
