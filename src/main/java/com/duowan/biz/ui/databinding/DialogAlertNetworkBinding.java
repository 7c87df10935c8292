/*
 * Binds the dialog_alert_network layout to typed fields. inflate builds the view tree, and bind
 * finds the image view and the network alert view by id and wraps them together with the root,
 * which it casts to RelativeLayout.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.duowan.kiwi.ui.widget.AlertNetworkView;

public final class DialogAlertNetworkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AlertNetworkView youthModeAlertNetworkView;

  public DialogAlertNetworkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull AlertNetworkView youthModeAlertNetworkView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.youthModeAlertNetworkView = youthModeAlertNetworkView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false still gives the root layout params
    // from that parent. The root is added only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertNetworkBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still holding that view's id, so a single
    // error path serves both lookups, and image_view is reported first when both views are
    // missing.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.youth_mode_alert_network_view;
      AlertNetworkView youthModeAlertNetworkView = rootView.findViewById(id);
      if (youthModeAlertNetworkView == null) {
        break missingId;
      }

      return new DialogAlertNetworkBinding((RelativeLayout) rootView, imageView,
          youthModeAlertNetworkView);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
