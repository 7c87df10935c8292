/*
 * Gives typed access to the views of the ark_root_view layout, whose root must be a LinearLayout.
 * inflate builds the layout and hands it to bind, which looks up each child by ID and fails fast
 * if one is missing. The resulting object keeps the views in final fields, so lookups happen once
 * per binding.
 */
package com.duowan.ark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.ark.R;

public final class ArkRootViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnLog;

  @NonNull
  public final ImageButton btnLogMinimize;

  @NonNull
  public final Button btnSwitchUri;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final ImageButton ted;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final FrameLayout util;

  public ArkRootViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLog,
      @NonNull ImageButton btnLogMinimize, @NonNull Button btnSwitchUri,
      @NonNull FrameLayout mainContainer, @NonNull ImageButton ted, @NonNull TextView tvLog,
      @NonNull FrameLayout util) {
    this.rootView = rootView;
    this.btnLog = btnLog;
    this.btnLogMinimize = btnLogMinimize;
    this.btnSwitchUri = btnSwitchUri;
    this.mainContainer = mainContainer;
    this.ted = ted;
    this.tvLog = tvLog;
    this.util = util;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArkRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArkRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.ark_root_view, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArkRootViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing ID,
    // skipping the constructor call.
    missingId: {
      id = R.id.btn_log;
      ImageView btnLog = rootView.findViewById(id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_log_minimize;
      ImageButton btnLogMinimize = rootView.findViewById(id);
      if (btnLogMinimize == null) {
        break missingId;
      }

      id = R.id.btn_switch_uri;
      Button btnSwitchUri = rootView.findViewById(id);
      if (btnSwitchUri == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.ted;
      ImageButton ted = rootView.findViewById(id);
      if (ted == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.util;
      FrameLayout util = rootView.findViewById(id);
      if (util == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ArkRootViewBinding((LinearLayout) rootView, btnLog, btnLogMinimize, btnSwitchUri,
          mainContainer, ted, tvLog, util);
    }
    // Turns the numeric ID into its resource name of the form package:id/entry, so a missing
    // tv_log gives a message ending in id/tv_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
