/*
 * Wraps a fragment layout whose frame root holds a progress bar, a retry button and a
 * pull-to-refresh grid. The inflate overloads build the tree and pass it to bind. bind checks the
 * three children in that order and returns a binding of final references, or throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public final class PullGridFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final PullToRefreshGridView gridView;

  public PullGridFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull Button retryButton, @NonNull PullToRefreshGridView gridView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495303, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullGridFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = 2131300306;
      // This progress bar id is the same one the list bindings here resolve as their loading view.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131301126;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131301721;
      PullToRefreshGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      return new PullGridFragmentBinding((FrameLayout) rootView, progressBar, retryButton, gridView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
