/*
 * Wraps the root of the fans_landscape_item_footer layout as a LinearLayout, binding no child
 * views. inflate creates the layout and passes it to bind, which rejects null and casts before
 * constructing the binding.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;

public final class FansLandscapeItemFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FansLandscapeItemFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansLandscapeItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansLandscapeItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held at false for the inflater so the layout root comes back; addView
    // performs the attach when it is requested.
    View root = inflater.inflate(R.layout.fans_landscape_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansLandscapeItemFooterBinding bind(@NonNull View rootView) {
    // Without this check, a null root would survive the cast and end up stored, since nothing else
    // reads it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FansLandscapeItemFooterBinding((LinearLayout) rootView);
  }
}
