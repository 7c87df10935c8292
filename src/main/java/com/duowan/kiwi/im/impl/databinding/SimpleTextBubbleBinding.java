/*
 * Gives typed access to a layout whose root is itself a BubbleTextView, so no child lookup is
 * needed. inflate inflates the layout, optionally attaches it, and calls bind. bind only checks
 * for null and casts the root, storing that single view as both rootView and textView.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cpiz.android.bubbleview.BubbleTextView;

public final class SimpleTextBubbleBinding implements ViewBinding {
  @NonNull
  public final BubbleTextView rootView;

  @NonNull
  public final BubbleTextView textView;

  public SimpleTextBubbleBinding(@NonNull BubbleTextView rootView,
      @NonNull BubbleTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root is returned; attaching with a null parent fails
    // in addView.
    View root = inflater.inflate(2131495426, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBubbleBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a direct exception on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView is the root itself, so both fields hold one object; a root of another type throws
    // ClassCastException.
    BubbleTextView textView = (BubbleTextView) rootView;

    return new SimpleTextBubbleBinding((BubbleTextView) rootView, textView);
  }
}
