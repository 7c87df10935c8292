/*
 * Binds pulltorefresh_hint_view, a layout made of a single KiwiText. inflate loads it detached,
 * adds it to the parent on request, and calls bind, which null-checks the root and exposes it both
 * as the root and as hint.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PulltorefreshHintViewBinding implements ViewBinding {
  @NonNull
  public final KiwiText rootView;

  /**
   * This is the same object as rootView: the layout has only one view, so the root is the hint
   * text.
   */
  @NonNull
  public final KiwiText hint;

  public PulltorefreshHintViewBinding(@NonNull KiwiText rootView, @NonNull KiwiText hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public KiwiText getRoot() {
    return rootView;
  }

  @NonNull
  public static PulltorefreshHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulltorefreshHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when attachToParent is true, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.pulltorefresh_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulltorefreshHintViewBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from this root; if the root is not a KiwiText, this cast throws
    // ClassCastException.
    KiwiText hint = (KiwiText) rootView;

    return new PulltorefreshHintViewBinding((KiwiText) rootView, hint);
  }
}
