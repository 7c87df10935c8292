/*
 * Binds an action button, an included loading layout and a plain ListView under a FrameLayout
 * root. bind checks the three ids in a fixed order: button, then loading view, then list. If
 * several are missing, the exception names only the first one reached. Both inflate overloads end
 * in bind, and the constructor only keeps references.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentSubscribeSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ListView listView;

  public FragmentSubscribeSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton, @NonNull PulltorefreshLoadingBinding loadingView,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; a failure here is reported before the loading view or the list is checked at
      // all.
      id = 2131297900;
      Button actionButton = (Button) rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131300306;
      View loadingView = rootView.findViewById(id);
      // A missing loading view breaks out explicitly, so its id is the one named in the exception.
      if (loadingView == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class before the list lookup runs.
      PulltorefreshLoadingBinding binding_loadingView = PulltorefreshLoadingBinding.bind(loadingView);

      id = 2131301721;
      // The cast requires the view with this id to be a ListView or a subclass; any other type
      // raises a ClassCastException.
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new FragmentSubscribeSearchLayoutBinding((FrameLayout) rootView, actionButton,
          binding_loadingView, listView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentSubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the layout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(2131493797, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
