/*
 * Binds a layout whose root is itself an AlertNetworkView, so there are no child lookups. rootView
 * and networkView always point to the same view.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.AlertNetworkView;

public final class FmLayoutAlertnetworkviewBinding implements ViewBinding {
  @NonNull
  public final AlertNetworkView rootView;

  @NonNull
  public final AlertNetworkView networkView;

  public FmLayoutAlertnetworkviewBinding(@NonNull AlertNetworkView rootView,
      @NonNull AlertNetworkView networkView) {
    this.rootView = rootView;
    this.networkView = networkView;
  }

  @Override
  @NonNull
  public AlertNetworkView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLayoutAlertnetworkviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLayoutAlertnetworkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_layout_alertnetworkview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLayoutAlertnetworkviewBinding bind(@NonNull View rootView) {
    // A null root is rejected here because casting null would succeed and produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an AlertNetworkView.
    AlertNetworkView networkView = (AlertNetworkView) rootView;

    return new FmLayoutAlertnetworkviewBinding((AlertNetworkView) rootView, networkView);
  }
}
