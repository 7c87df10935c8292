/*
 * Binds the global_hint_view layout, whose root is itself the hint TextView, so rootView and
 * hintTextView refer to the same view.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;

public final class GlobalHintViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView hintTextView;

  public GlobalHintViewBinding(@NonNull TextView rootView, @NonNull TextView hintTextView) {
    this.rootView = rootView;
    this.hintTextView = hintTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.global_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalHintViewBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is cast directly, so a root that is not a
    // TextView throws ClassCastException.
    TextView hintTextView = (TextView) rootView;

    return new GlobalHintViewBinding((TextView) rootView, hintTextView);
  }
}
