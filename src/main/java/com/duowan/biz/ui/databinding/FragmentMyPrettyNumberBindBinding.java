/*
 * Binds the views of one inflated layout into typed fields, so callers can reach an action button,
 * a pull-to-refresh list and the root frame without repeated lookups. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and passes the results to the constructor, which only stores references. A missing
 * child stops binding with a NullPointerException that names the resource of the id that failed.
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

public final class FragmentMyPrettyNumberBindBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PullToRefreshListView listView;

  public FragmentMyPrettyNumberBindBinding(@NonNull FrameLayout rootView,
      @NonNull PulltorefreshLoadingBinding loadingView, @NonNull Button actionButton,
      @NonNull PullToRefreshListView listView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.listView = listView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPrettyNumberBindBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that failed, so the
    // code after the block can report it. A full success returns from inside the block.
    missingId: {
      id = 2131300306;
      View loadingView = rootView.findViewById(id);
      // A null loading view skips the rest of the block without an explicit break and reaches the
      // same throw, with id still set to the loading view's id.
      if (loadingView != null) {
        PulltorefreshLoadingBinding binding_loadingView = PulltorefreshLoadingBinding.bind(loadingView);
        id = 2131301126;
        Button actionButton = (Button) rootView.findViewById(id);
        if (actionButton == null) {
          break missingId;
        }

        id = 2131301721;
        PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
        if (listView == null) {
          break missingId;
        }

        FrameLayout frameLayout = (FrameLayout) rootView;

        return new FragmentMyPrettyNumberBindBinding((FrameLayout) rootView, binding_loadingView,
            actionButton, listView, frameLayout);
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMyPrettyNumberBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPrettyNumberBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always receives the layout root itself. When
    // attachToParent is true, the root is added afterwards by addView, so parent must then be
    // non-null.
    View root = inflater.inflate(2131493753, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
