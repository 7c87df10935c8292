/*
 * Binds a layout whose ConstraintLayout root must contain one BLTextView. Both inflate overloads
 * end in bind, which resolves that view once and throws NullPointerException with its resource
 * name if it is absent.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

public final class DialogAvatarBottomLayoutABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLTextView actionText;

  public DialogAvatarBottomLayoutABinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvatarBottomLayoutABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarBottomLayoutABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(2131493386, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarBottomLayoutABinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297179;
      // The same id is also looked up by the two-button and score bindings in this package.
      // findViewById searches only rootView's subtree, so each binding finds the view in its own
      // layout.
      BLTextView actionText = (BLTextView) rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // Root cast happens after the lookup, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new DialogAvatarBottomLayoutABinding((ConstraintLayout) rootView, actionText);
    }
    // Reached only when the single lookup failed, so id is always that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
