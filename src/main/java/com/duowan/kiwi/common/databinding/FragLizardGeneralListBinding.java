/*
 * Binds frag_lizard_general_list, a FrameLayout root, to title and subtitle KiwiText views and a
 * PullToRefreshRecyclerView. It also requires a loadingLayout child, which is bound through
 * PulltorefreshLoadingBinding. inflate builds the tree and calls bind, which checks the four
 * children in order and throws a NullPointerException naming the first missing id.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.PullToRefreshRecyclerView;
import com.duowan.biz.ui.databinding.PulltorefreshLoadingBinding;
import com.duowan.kiwi.common.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragLizardGeneralListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final PullToRefreshRecyclerView recyclerView;

  public FragLizardGeneralListBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText,
      @NonNull PulltorefreshLoadingBinding loadingLayout,
      @NonNull PullToRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLizardGeneralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLizardGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_lizard_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLizardGeneralListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Check order is titleText, subtitleText, loadingLayout, pull_refresh_view. A tree lacking
      // both subtitleText and pull_refresh_view fails naming subtitleText.
      id = R.id.titleText;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Looked up as a plain View and then handed to PulltorefreshLoadingBinding.bind, which
      // resolves that sub-tree's own children.
      id = R.id.loadingLayout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      PulltorefreshLoadingBinding binding_loadingLayout = PulltorefreshLoadingBinding.bind(loadingLayout);

      // The field is called recyclerView, but the layout id is pull_refresh_view, so that is the
      // id the layout must define and the one a failure names.
      id = R.id.pull_refresh_view;
      PullToRefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a FrameLayout.
      return new FragLizardGeneralListBinding((FrameLayout) rootView, titleText, subtitleText,
          binding_loadingLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
