/*
 * Wraps a layout whose root is a single KiwiText and exposes that text view both as the root and
 * as contentText.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageCertifyAnchorLabelEnterItemBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  @NonNull
  public final KiwiText contentText;

  public FmBarrageCertifyAnchorLabelEnterItemBinding(@NonNull KiwiText rootView,
      @NonNull KiwiText contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageCertifyAnchorLabelEnterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageCertifyAnchorLabelEnterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageCertifyAnchorLabelEnterItemBinding bind(@NonNull View rootView) {
    // bind runs no ID lookups, so this explicit check is what reports a null view, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a KiwiText, and the same instance then fills both fields.
    KiwiText view = (KiwiText) rootView;
    return new FmBarrageCertifyAnchorLabelEnterItemBinding(view, view);
  }
}
