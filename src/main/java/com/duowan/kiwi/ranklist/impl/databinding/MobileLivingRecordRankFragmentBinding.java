/*
 * Binds five views of an inflated layout with a LinearLayout root: a plain View, a LoadingView, a
 * Button, a PullToRefreshListView and a FrameLayout. inflate creates the tree and forwards it to
 * bind. bind resolves the IDs in order and builds the binding only when all five are present;
 * otherwise it throws with the resource name of the first missing ID.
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

public final class MobileLivingRecordRankFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this ID is accepted without a cast.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final FrameLayout listContainer;

  public MobileLivingRecordRankFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View placeholder, @NonNull LoadingView loadingView, @NonNull Button refreshButton,
      @NonNull PullToRefreshListView listView, @NonNull FrameLayout listContainer) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.loadingView = loadingView;
    this.refreshButton = refreshButton;
    this.listView = listView;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileLivingRecordRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileLivingRecordRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied through addView below rather than passed to inflate; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(2131495012, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLivingRecordRankFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break names the view that was not found; if both
    // listView and listContainer are missing, only listView's ID appears.
    missingId: {
      id = 2131300006;
      View placeholder = rootView.findViewById(id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131300306;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131301126;
      Button refreshButton = (Button) rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = 2131301721;
      // The runtime cast throws ClassCastException if the view at this ID is not a
      // PullToRefreshListView.
      PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131301722;
      FrameLayout listContainer = (FrameLayout) rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new MobileLivingRecordRankFragmentBinding((LinearLayout) rootView, placeholder,
          loadingView, refreshButton, listView, listContainer);
    }
    // The missing view is reported as a NullPointerException whose message carries the resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
