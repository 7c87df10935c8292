/*
 * Binds a FrameLayout root that holds one PopupCustomView found by id. The inflate overloads
 * inflate the layout and pass the root to bind. bind returns the binding when the child exists,
 * and otherwise throws with that child's resource name.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.PopupCustomView;

public final class PopupFeedMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PopupCustomView popupView;

  public PopupFeedMoreBinding(@NonNull FrameLayout rootView,
      @NonNull PopupCustomView popupView) {
    this.rootView = rootView;
    this.popupView = popupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFeedMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFeedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(2131495262, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFeedMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only break leaves id at the popup view's id, which is the id the
    // exception names.
    missingId: {
      id = 2131297584;
      PopupCustomView popupView = rootView.findViewById(id);
      if (popupView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PopupFeedMoreBinding((FrameLayout) rootView, popupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
