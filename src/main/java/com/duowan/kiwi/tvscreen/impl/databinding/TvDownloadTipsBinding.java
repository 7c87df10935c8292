/*
 * Wraps a small layout with a RelativeLayout root and one KiwiText child. inflate produces the
 * tree, and bind either finds the text view and returns the binding or throws naming the missing
 * ID.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class TvDownloadTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText tipsText;

  public TvDownloadTipsBinding(@NonNull RelativeLayout rootView, @NonNull KiwiText tipsText) {
    this.rootView = rootView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDownloadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDownloadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495515, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDownloadTipsBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold 2131302867 when the throw below is reached.
    int id;
    missingId: {
      id = 2131302867;
      KiwiText tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookup, so a non-RelativeLayout root shows up
      // as ClassCastException rather than the missing-view error.
      return new TvDownloadTipsBinding((RelativeLayout) rootView, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
