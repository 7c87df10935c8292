/*
 * Binds the activity_debug_mode layout: a RelativeLayout root, held as both rootView and
 * rootLayout, with a single FrameLayout found by the id content_frame. bind is the common path for
 * both inflate overloads and for views inflated elsewhere.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;

public final class ActivityDebugModeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout rootLayout;

  public ActivityDebugModeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; any attaching is done by addView, so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.activity_debug_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With only one lookup, a break here always means content_frame is absent, and its resource
    // name goes into the NullPointerException below.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root is reused as rootLayout without a lookup; the cast throws ClassCastException for
      // a non-RelativeLayout root.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityDebugModeBinding((RelativeLayout) rootView, contentFrame, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
