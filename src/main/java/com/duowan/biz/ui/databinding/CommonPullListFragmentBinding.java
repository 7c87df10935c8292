/*
 * Binds the common_pull_list_fragment layout, whose views are inflated directly into a parent the
 * caller gives, so that parent is the root of the binding. inflate attaches the content, then bind
 * runs on parent. bind resolves the loading view, the no-data button, the PullToRefreshListView
 * and the no-data RelativeLayout in that order, and throws on the first absent id.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.duowan.biz.ui.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class CommonPullListFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button noDataBtn;

  @NonNull
  public final PullToRefreshListView pulltorefreshPullList;

  @NonNull
  public final RelativeLayout rlNoData;

  public CommonPullListFragmentBinding(@NonNull View rootView, @NonNull LoadingView loadingView,
      @NonNull Button noDataBtn, @NonNull PullToRefreshListView pulltorefreshPullList,
      @NonNull RelativeLayout rlNoData) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.noDataBtn = noDataBtn;
    this.pulltorefreshPullList = pulltorefreshPullList;
    this.rlNoData = rlNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPullListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent cannot be null here: it receives the inflated views and is handed to bind as the
    // root, so the check fails fast with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the views and returns parent itself,
    // which is why bind is run on parent; repeated calls on one parent add duplicate views.
    inflater.inflate(R.layout.common_pull_list_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonPullListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      LoadingView loadingView = rootView.findViewById(R.id.loadingView);
      if (loadingView == null) {
        id = R.id.loadingView;
        break missingId;
      }
      Button noDataBtn = rootView.findViewById(R.id.no_data_btn);
      if (noDataBtn == null) {
        id = R.id.no_data_btn;
        break missingId;
      }
      // Lookups search the whole tree under parent, so any view elsewhere in parent that shares
      // one of these ids could be picked up instead if it comes first in traversal.
      PullToRefreshListView pulltorefreshPullList = rootView.findViewById(R.id.pulltorefresh_pull_list);
      if (pulltorefreshPullList == null) {
        id = R.id.pulltorefresh_pull_list;
        break missingId;
      }
      RelativeLayout rlNoData = rootView.findViewById(R.id.rl_no_data);
      if (rlNoData == null) {
        id = R.id.rl_no_data;
        break missingId;
      }
      return new CommonPullListFragmentBinding(rootView, loadingView, noDataBtn,
          pulltorefreshPullList, rlNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
