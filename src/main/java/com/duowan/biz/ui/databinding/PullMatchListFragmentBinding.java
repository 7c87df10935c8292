/*
 * Wraps a match list fragment layout with the same structure and child ids as
 * PullListFragmentBinding: a loading view bound through PulltorefreshLoadingBinding, an
 * empty-state text, a retry button and a pull-to-refresh list under a frame root, which also
 * serves as content. Only the inflated layout resource differs. bind returns a binding or throws
 * naming the first missing id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PullMatchListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText emptyText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final FrameLayout content;

  public PullMatchListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PulltorefreshLoadingBinding loading, @NonNull KiwiText emptyText,
      @NonNull Button retryButton, @NonNull PullToRefreshListView listView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.retryButton = retryButton;
    this.listView = listView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullMatchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullMatchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495310, parent, false);
    // With attachToParent true, the root is added as the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullMatchListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = 2131300306;
      // The loading view is looked up as a plain View so that its own binding class can resolve
      // its children. A null result breaks out before that binding is attempted.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      PulltorefreshLoadingBinding binding_loading = PulltorefreshLoadingBinding.bind(loading);

      id = 2131301101;
      // If this lookup fails, id already holds the empty-text id, so the message names it and not
      // the loading view checked earlier.
      KiwiText emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131301126;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131301721;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      FrameLayout content = (FrameLayout) rootView;

      return new PullMatchListFragmentBinding((FrameLayout) rootView, binding_loading, emptyText,
          retryButton, listView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
