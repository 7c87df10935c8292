/*
 * Binds fragment_bill_detail, a FrameLayout holding a loading view, a retry button and a
 * pull-to-refresh list. bind looks them up in that order and stops at the first missing one,
 * throwing a NullPointerException with its resource name. Otherwise all three fields are non-null.
 * Both inflate overloads end in bind, so a layout lacking any of these ids fails at inflate time
 * rather than later, when the view is used.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.LoadingView;
import com.duowan.kiwi.basebiz.pay.impl.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class FragmentBillDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final PullToRefreshListView listView;

  public FragmentBillDetailBinding(@NonNull FrameLayout root, @NonNull LoadingView loadingView,
      @NonNull Button retryButton, @NonNull PullToRefreshListView listView) {
    this.root = root;
    this.loadingView = loadingView;
    this.retryButton = retryButton;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * This builds a detached tree, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillDetailBinding bind(@NonNull View rootView) {
    // On the first missing required view, id holds that view's id.
    int id;
    // The order decides which id is reported when several are missing. With neither loading_view
    // nor retry_btn present, only loading_view is named.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.bill_detail_list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and it runs only after all three
      // lookups succeed.
      return new FragmentBillDetailBinding((FrameLayout) rootView, loadingView, retryButton,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
