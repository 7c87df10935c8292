/*
 * Binds a root LinearLayout to its two required children, an account view and a content frame.
 * inflate either creates a detached tree or adds it to a given parent, then passes the root to
 * bind. bind looks up both children in order. If either is missing, it throws with that view's
 * resource name.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.base.view.NewPayAccountView;

public final class ActivityNewPayBinding implements ViewBinding {
  @NonNull
  public final NewPayAccountView accountView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  public ActivityNewPayBinding(@NonNull LinearLayout rootLayout,
      @NonNull NewPayAccountView accountView, @NonNull FrameLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.accountView = accountView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here. Attaching happens only through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(2131493001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPayBinding bind(@NonNull View rootView) {
    int id;
    // If the account view is missing, the break skips the content lookup and id keeps the account
    // view's ID for the message.
    missingId: {
      id = 2131296443;
      NewPayAccountView accountView = rootView.findViewById(id);
      if (accountView == null) {
        break missingId;
      }

      id = 2131301923;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityNewPayBinding((LinearLayout) rootView, accountView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
