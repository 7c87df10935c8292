/*
 * Wraps a popup layout whose frame root holds one required child view. The inflate overloads build
 * the tree and call bind, which looks the child up by id and returns the binding, or throws a
 * NullPointerException carrying the id's resource name when the child is absent.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopupTvTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View contentView;

  public PopupTvTagBinding(@NonNull FrameLayout rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTvTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTvTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495280, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTvTagBinding bind(@NonNull View rootView) {
    View contentView = rootView.findViewById(2131302415);
    if (contentView == null) {
      // With a single lookup no id variable is needed; the same literal is passed to
      // getResourceName for the message.
      String missingId = rootView.getResources().getResourceName(2131302415);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new PopupTvTagBinding((FrameLayout) rootView, contentView);
  }
}
