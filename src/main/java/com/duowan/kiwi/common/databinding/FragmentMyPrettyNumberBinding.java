/*
 * Binds fragment_my_pretty_number, a FrameLayout root, to a Button, a PullToRefreshListView and a
 * content layout. It first requires a loadingLayout child, which is bound through
 * PulltorefreshLoadingBinding. inflate builds the tree and calls bind, which checks the children
 * in order and throws a NullPointerException naming the first missing id.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.PulltorefreshLoadingBinding;
import com.duowan.kiwi.common.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class FragmentMyPrettyNumberBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final PullToRefreshListView listView;

  /**
   * Set from the root in bind, so it is the same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout contentLayout;

  public FragmentMyPrettyNumberBinding(@NonNull FrameLayout rootView,
      @NonNull PulltorefreshLoadingBinding loadingView, @NonNull Button button,
      @NonNull PullToRefreshListView listView, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.listView = listView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPrettyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPrettyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_pretty_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPrettyNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The loading view is checked first, so a tree missing it fails on loadingLayout before the
      // button or list is examined. The found view goes to PulltorefreshLoadingBinding.bind to
      // resolve its own children.
      id = R.id.loadingLayout;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      PulltorefreshLoadingBinding binding_loadingView = PulltorefreshLoadingBinding.bind(loadingView);

      // Field names differ from ids here: button comes from pretty_number_button and listView from
      // pull_refresh_view.
      id = R.id.pretty_number_button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // No lookup is needed because the root is reused, so this step cannot break out. A
      // non-FrameLayout root would throw ClassCastException here.
      FrameLayout contentLayout = (FrameLayout) rootView;

      return new FragmentMyPrettyNumberBinding((FrameLayout) rootView, binding_loadingView, button,
          listView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
