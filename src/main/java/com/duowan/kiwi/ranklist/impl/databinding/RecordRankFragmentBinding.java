/*
 * Binds a layout rooted at a LinearLayout that holds a placeholder, a LoadingView, a retry Button,
 * a PullToRefreshListView and a FrameLayout container. inflate creates the tree and passes it to
 * bind. bind looks the five children up in a fixed order and either returns a binding with all of
 * them or throws naming the first absent one, so no field of a returned binding is null.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class RecordRankFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final FrameLayout contentLayout;

  public RecordRankFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View placeholderView, @NonNull LoadingView loadingView,
      @NonNull Button retryButton, @NonNull PullToRefreshListView listView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.loadingView = loadingView;
    this.retryButton = retryButton;
    this.listView = listView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the next step, so this
    // call returns the inflated root.
    View root = inflater.inflate(2131495366, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordRankFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Any break from here skips the return, with id left at the failed lookup.
    missingId: {
      id = 2131300006;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131300306;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131301126;
      Button retryButton = (Button) rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131301721;
      // A view with this id but of another class fails the cast instead of giving null.
      PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131301722;
      FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast too, so bind must receive this layout's top-level LinearLayout.
      return new RecordRankFragmentBinding((LinearLayout) rootView, placeholderView, loadingView,
          retryButton, listView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
