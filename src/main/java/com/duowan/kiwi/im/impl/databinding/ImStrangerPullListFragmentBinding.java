/*
 * Holds typed references to the views of one inflated layout with a RelativeLayout root: a content
 * LinearLayout, a refresh Button, a pull-to-refresh list, a tab layout and a KiwiText title. Both
 * inflate overloads end in bind. bind looks up each required child by resource id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The fields are final and
 * set once in the constructor, so a binding reflects the view tree as it was at bind time.
 * container and getRoot both refer to the root view itself.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.databinding.PulltorefreshLoadingBinding;
import com.duowan.kiwi.ui.widget.GreyRoundTabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ImStrangerPullListFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final GreyRoundTabLayout tabLayout;

  @NonNull
  public final KiwiText titleText;

  public ImStrangerPullListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull PulltorefreshLoadingBinding errorLayout,
      @NonNull Button refreshButton, @NonNull PullToRefreshListView listView,
      @NonNull RelativeLayout container, @NonNull GreyRoundTabLayout tabLayout,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.refreshButton = refreshButton;
    this.listView = listView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImStrangerPullListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must supply them when it adds the root to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImStrangerPullListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent is still used to build the root's LayoutParams.
    // The root is then added by hand below, so bind always gets the layout's own root rather than
    // parent. parent must be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(2131494484, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImStrangerPullListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view, and the exception below names that view.
    missingId: {
      id = 2131299243;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131300306;
      // The nested layout is found as a plain View and then handed to its own binding's bind,
      // which works on that subtree.
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      PulltorefreshLoadingBinding binding_errorLayout = PulltorefreshLoadingBinding.bind(errorLayout);

      id = 2131301126;
      Button refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = 2131301721;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // This needs no lookup because container is the root view. This cast, like the one in the
      // constructor call, throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = 2131302868;
      GreyRoundTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131303501;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ImStrangerPullListFragmentBinding((RelativeLayout) rootView, contentLayout,
          binding_errorLayout, refreshButton, listView, container, tabLayout, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
