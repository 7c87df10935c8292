/*
 * Gives typed access to an interaction list screen: an error Button, a PullToRefreshListView and
 * the RelativeLayout root, which is also exposed as mainContainer. bind looks up three children in
 * order and throws naming the first id it cannot find. The first child found is wrapped through
 * PulltorefreshLoadingBinding.bind before the other two are looked up. inflate feeds bind with a
 * freshly inflated tree.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.PulltorefreshLoadingBinding;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class FragmentImInteractBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button error;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RelativeLayout mainContainer;

  public FragmentImInteractBinding(@NonNull RelativeLayout rootView,
      @NonNull PulltorefreshLoadingBinding loading, @NonNull Button error,
      @NonNull PullToRefreshListView listView, @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.error = error;
    this.listView = listView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImInteractBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The order is loading view, error button, list view. For example, if the button is absent, id
    // still holds the button's id when the block exits, and the list view is never looked up.
    missingId: {
      id = 2131300306;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // This call is reached only after the loading view was found, since a null exits the block
      // first.
      PulltorefreshLoadingBinding binding_loading = PulltorefreshLoadingBinding.bind(loading);

      id = 2131301126;
      Button error = (Button) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = 2131301721;
      PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // mainContainer is the root cast again rather than a lookup, so it never takes the
      // missing-view path.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      return new FragmentImInteractBinding((RelativeLayout) rootView, binding_loading, error,
          listView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentImInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; a null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(2131493709, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
