/*
 * Wraps a list fragment layout whose frame root holds a loading view, a nested scroll view, a
 * retry button and a recycler list. bind checks them in that order, binds the loading view through
 * PulltorefreshLoadingBinding, and uses the root itself as the content field. It shares the
 * loading and retry ids with the other pull bindings here, but finds its scroll view and recycler
 * list under ids of its own.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PullRecyclerviewListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout content;

  public PullRecyclerviewListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PulltorefreshLoadingBinding loading, @NonNull NestedScrollView scrollView,
      @NonNull Button retryButton, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.retryButton = retryButton;
    this.recyclerView = recyclerView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRecyclerviewListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRecyclerviewListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131495311, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRecyclerviewListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = 2131300306;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      PulltorefreshLoadingBinding binding_loading = PulltorefreshLoadingBinding.bind(loading);

      id = 2131301088;
      // A failure here comes after the loading view was already bound. That binding is discarded,
      // and the message names the scroll view's id.
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131301126;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131301713;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // content is the same object as rootView. This cast runs before the one in the return, so a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout content = (FrameLayout) rootView;

      return new PullRecyclerviewListFragmentBinding((FrameLayout) rootView, binding_loading,
          scrollView, retryButton, recyclerView, content);
    }
    // Reached only through a break, so id names a view for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
