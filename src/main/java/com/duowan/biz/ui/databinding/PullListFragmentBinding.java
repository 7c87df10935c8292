/*
 * Wraps a list fragment layout whose frame root holds a loading view, an empty-state text, a retry
 * button and a pull-to-refresh list. bind finds the loading view by id and binds it through
 * PulltorefreshLoadingBinding before checking the other three children in order. The root itself
 * serves as the content field. The inflate overloads only build the tree and delegate to bind.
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

public final class PullListFragmentBinding implements ViewBinding {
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

  public PullListFragmentBinding(@NonNull FrameLayout rootView,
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
  public static PullListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload lets the parent supply layout params, and attaches the root only when asked.
    View root = inflater.inflate(2131495304, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = 2131300306;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The loading view's own children are checked by PulltorefreshLoadingBinding.bind, so a
      // failure inside it comes from that call, not from this block's missing-id message.
      PulltorefreshLoadingBinding binding_loading = PulltorefreshLoadingBinding.bind(loading);

      id = 2131301101;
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

      // content needs no lookup. It is the root cast again, so content and rootView are the same
      // FrameLayout, and a root of another type throws ClassCastException here first.
      FrameLayout content = (FrameLayout) rootView;

      return new PullListFragmentBinding((FrameLayout) rootView, binding_loading, emptyText,
          retryButton, listView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
