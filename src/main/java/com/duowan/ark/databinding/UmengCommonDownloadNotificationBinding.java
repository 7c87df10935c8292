/*
 * Gives typed access to the views of a download notification layout with a LinearLayout root.
 * inflate builds the layout and calls bind, which looks up seven children by ID in order and stops
 * at the first missing one; the found views are kept in final fields. Several fields differ from
 * their IDs, so match fields to IDs by the lookups in bind.
 */
package com.duowan.ark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.ark.R;

public final class UmengCommonDownloadNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLayout;

  /**
   * installNow is the LinearLayout with ID install_now, not the button; the button is install_now,
   * bound from install_now_button.
   */
  @NonNull
  public final LinearLayout installNow;

  @NonNull
  public final ProgressBar downloadPb;

  @NonNull
  public final TextView installState;

  /**
   * cancel and title are bound from download_cancel and download_title.
   */
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button install_now;

  @NonNull
  public final TextView title;

  public UmengCommonDownloadNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout installNow,
      @NonNull ProgressBar downloadPb, @NonNull TextView installState, @NonNull Button cancel,
      @NonNull Button install_now, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.installNow = installNow;
    this.downloadPb = downloadPb;
    this.installState = installState;
    this.cancel = cancel;
    this.install_now = install_now;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is attached after inflation if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.umeng_common_download_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break jumps past the return with id still naming the lookup that failed; with a missing
    // download_pb, the check_layout and install_now lookups have already succeeded and the message
    // names download_pb.
    missingId: {
      id = R.id.check_layout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.install_now;
      LinearLayout installNow = rootView.findViewById(id);
      if (installNow == null) {
        break missingId;
      }

      id = R.id.download_pb;
      ProgressBar downloadPb = rootView.findViewById(id);
      if (downloadPb == null) {
        break missingId;
      }

      id = R.id.install_state;
      TextView installState = rootView.findViewById(id);
      if (installState == null) {
        break missingId;
      }

      id = R.id.download_cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.install_now_button;
      Button install_now = rootView.findViewById(id);
      if (install_now == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root view is not a LinearLayout.
      return new UmengCommonDownloadNotificationBinding((LinearLayout) rootView, checkLayout,
          installNow, downloadPb, installState, cancel, install_now, title);
    }
    // getResourceName gives the full package:id/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
