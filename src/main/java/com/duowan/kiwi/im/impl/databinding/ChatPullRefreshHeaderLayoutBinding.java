/*
 * Binds a pull-to-refresh header layout whose FrameLayout root holds one KiwiAnimationView. bind
 * does not look the root up; it treats the root itself as containerLayout. It then finds the
 * animation view by id and throws a NullPointerException naming that id if the view is missing.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.KiwiAnimationView;

public final class ChatPullRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root view for both.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final KiwiAnimationView animationView;

  public ChatPullRefreshHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull KiwiAnimationView animationView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPullRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPullRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493281, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPullRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when the animation view exists.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = 2131301651;
      KiwiAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      return new ChatPullRefreshHeaderLayoutBinding((FrameLayout) rootView, containerLayout,
          animationView);
    }
    // Only the animation view lookup can break here, so the message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
