/*
 * Binds the view_banner_item layout, which is a single RoundCornerImageView with no children to
 * look up. inflate creates the view and bind casts it into the only field.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.RoundCornerImageView;
import com.dallevex.pitaya.home.fm.R;

public final class ViewBannerItemBinding implements ViewBinding {
  @NonNull
  public final RoundCornerImageView rootView;

  /**
   * Stores the root only; the binding has no other fields.
   */
  public ViewBannerItemBinding(@NonNull RoundCornerImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the image view itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.view_banner_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on it throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerItemBinding bind(@NonNull View rootView) {
    // Null input fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a RoundCornerImageView, or this cast throws ClassCastException.
    return new ViewBannerItemBinding((RoundCornerImageView) rootView);
  }
}
