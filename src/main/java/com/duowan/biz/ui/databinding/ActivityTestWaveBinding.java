/*
 * Binds the activity_test_wave layout, which exposes no child views: the binding holds only the
 * root RelativeLayout returned by getRoot.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;

public final class ActivityTestWaveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityTestWaveBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching is done by addView, so bind still
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_test_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestWaveBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only ways this can fail are this null check and the
    // RelativeLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTestWaveBinding((RelativeLayout) rootView);
  }
}
