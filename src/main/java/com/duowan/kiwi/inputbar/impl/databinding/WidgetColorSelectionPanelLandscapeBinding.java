/*
 * Same binding shape as WidgetColorSelectionPanelBinding, differing only in the layout resource
 * that inflate loads: a LinearLayout root holding one required InputViewTopBar, found by bind
 * under the same id. The two classes share no code, so a change to one is not reflected in the
 * other.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.view.inputtopbar.InputViewTopBar;

public final class WidgetColorSelectionPanelLandscapeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InputViewTopBar topBar;

  public WidgetColorSelectionPanelLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull InputViewTopBar topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetColorSelectionPanelLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetColorSelectionPanelLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495803, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetColorSelectionPanelLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297352;
      InputViewTopBar topBar = rootView.findViewById(2131297352);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the top bar is found; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new WidgetColorSelectionPanelLandscapeBinding((LinearLayout) rootView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
