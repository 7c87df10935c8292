/*
 * Binds the channelpage_presenter_info_announcement layout, whose root is a RelativeLayout, to
 * typed fields for two text views, an image and a nested LinearLayout. Callers inflate through one
 * of the two inflate methods or pass an existing tree to bind. Both paths end in bind, which finds
 * all four children and builds the holder only when every one is present.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpagePresenterInfoAnnouncementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText announcement;

  @NonNull
  public final KiwiImageView cancel;

  @NonNull
  public final LinearLayout providerInfo;

  @NonNull
  public final KiwiText title;

  public ChannelpagePresenterInfoAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiText announcement, @NonNull KiwiImageView cancel,
      @NonNull LinearLayout providerInfo, @NonNull KiwiText title) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.cancel = cancel;
    this.providerInfo = providerInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpagePresenterInfoAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpagePresenterInfoAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match the
    // parent type; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.channelpage_presenter_info_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpagePresenterInfoAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      KiwiText announcement = rootView.findViewById(R.id.announcement);
      if (announcement == null) {
        id = R.id.announcement;
        break missingId;
      }
      KiwiImageView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }
      // findViewById searches the root and all its descendants, so provider_info may sit at any
      // depth; the view found must be a LinearLayout or the assignment throws ClassCastException.
      LinearLayout providerInfo = rootView.findViewById(R.id.provider_info);
      if (providerInfo == null) {
        id = R.id.provider_info;
        break missingId;
      }
      KiwiText title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast requires the root itself to be a RelativeLayout; a tree with another root type
      // passed to bind fails here even though all children were found.
      return new ChannelpagePresenterInfoAnnouncementBinding((RelativeLayout) rootView, announcement,
          cancel, providerInfo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
