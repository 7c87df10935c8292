/*
 * Binds the noble promotion message item, whose whole layout is a single KiwiText. bind checks the
 * root for null and casts it. It then stores the same object both as rootView and as primaryText.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class FmBarrageNoblePromoteMessageItemBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  @NonNull
  public final KiwiText primaryText;

  public FmBarrageNoblePromoteMessageItemBinding(@NonNull KiwiText rootView,
      @NonNull KiwiText primaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static FmBarrageNoblePromoteMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmBarrageNoblePromoteMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the returned view is the KiwiText itself, which
    // is what bind expects.
    View root = inflater.inflate(2131493541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmBarrageNoblePromoteMessageItemBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so a null root is rejected explicitly with the message
    // rootView. A root that is not a KiwiText fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text view.
    KiwiText primaryText = (KiwiText) rootView;

    return new FmBarrageNoblePromoteMessageItemBinding(primaryText, primaryText);
  }
}
