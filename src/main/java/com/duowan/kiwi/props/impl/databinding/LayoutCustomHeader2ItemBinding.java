/*
 * Binds a layout with a single view, a KiwiText root that is exposed both as rootView and as
 * titleText. inflate creates the text view, optionally adds it to a parent, and passes it to bind,
 * which only checks the root for null and casts it.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeader2ItemBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  @NonNull
  public final KiwiText titleText;

  public LayoutCustomHeader2ItemBinding(@NonNull KiwiText rootView,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeader2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeader2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens below, and only
    // when asked.
    View root = inflater.inflate(2131494731, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeader2ItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done because the root itself is the title, so both fields point to the same
    // KiwiText; a root of any other type throws ClassCastException.
    KiwiText titleText = (KiwiText) rootView;

    return new LayoutCustomHeader2ItemBinding((KiwiText) rootView, titleText);
  }
}
