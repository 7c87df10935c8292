/*
 * Binds a layout whose only view is a KiwiBubble root, and exposes that one view as both rootView
 * and content. inflate creates it detached and attaches it on request. bind wraps the given view
 * after a null check, with no id lookups and so no missing-view error.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiBubble;

public final class LayoutUgcBubbleBinding implements ViewBinding {
  @NonNull
  public final KiwiBubble rootView;

  @NonNull
  public final KiwiBubble content;

  public LayoutUgcBubbleBinding(@NonNull KiwiBubble rootView, @NonNull KiwiBubble content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public KiwiBubble getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUgcBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUgcBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494873, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUgcBubbleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself. A root that is not a KiwiBubble fails here with
    // ClassCastException.
    KiwiBubble content = (KiwiBubble) rootView;

    return new LayoutUgcBubbleBinding((KiwiBubble) rootView, content);
  }
}
