/*
 * Binds the common_pull_gray_list_fragment layout by inflating its views straight into a parent
 * the caller gives, which then serves as the binding's root. inflate attaches the content and runs
 * bind on parent. bind finds the loading view, the no-data button, the pull-to-refresh list and
 * the no-data RelativeLayout, and throws naming the first one missing.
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

public final class CommonPullGrayListFragmentBinding implements ViewBinding {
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

  public CommonPullGrayListFragmentBinding(@NonNull View rootView,
      @NonNull LoadingView loadingView, @NonNull Button noDataBtn,
      @NonNull PullToRefreshListView pulltorefreshPullList, @NonNull RelativeLayout rlNoData) {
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
  public static CommonPullGrayListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check on the annotated parameter makes a null parent fail with the message
    // parent before inflating; the parent is both the attach target and the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; a second call on the same parent duplicates the
    // views, and bind would then take the first match for each id.
    inflater.inflate(R.layout.common_pull_gray_list_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonPullGrayListFragmentBinding bind(@NonNull View rootView) {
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
      // rootView stays an uncast View because the root is whatever parent the caller gave, so no
      // root-type precondition applies here.
      return new CommonPullGrayListFragmentBinding(rootView, loadingView, noDataBtn,
          pulltorefreshPullList, rlNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
