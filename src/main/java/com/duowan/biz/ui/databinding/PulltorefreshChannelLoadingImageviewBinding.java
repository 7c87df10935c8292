/*
 * Binds pulltorefresh_channel_loading_imageview, a layout whose only view is a KiwiImageView root.
 * inflate loads it without attaching, adds it to the parent on request, and passes the result to
 * bind. bind rejects null and casts the root.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class PulltorefreshChannelLoadingImageviewBinding implements ViewBinding {
  @NonNull
  public final KiwiImageView rootView;

  public PulltorefreshChannelLoadingImageviewBinding(@NonNull KiwiImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KiwiImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshChannelLoadingImageviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshChannelLoadingImageviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards. When attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.pulltorefresh_channel_loading_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshChannelLoadingImageviewBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException("rootView") rather than failing later at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a KiwiImageView; any other type makes this cast throw
    // ClassCastException.
    return new PulltorefreshChannelLoadingImageviewBinding((KiwiImageView) rootView);
  }
}
