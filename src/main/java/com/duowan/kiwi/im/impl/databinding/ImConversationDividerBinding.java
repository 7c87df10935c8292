/*
 * Wraps a layout made only of a FrameLayout root, with no child views to bind. bind checks the
 * root for null and casts it; inflate supplies a newly inflated root.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ImConversationDividerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ImConversationDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImConversationDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure bind reports itself. The message
    // names the parameter rather than a resource id, and a root that is not a FrameLayout fails at
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImConversationDividerBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ImConversationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImConversationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request, so the result always wraps the inflated
    // root, never parent.
    View root = inflater.inflate(2131494473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
