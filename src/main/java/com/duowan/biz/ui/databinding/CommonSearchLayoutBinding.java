/*
 * Binds the common_search_layout layout, a FrameLayout root containing a LinearLayout, a plain
 * divider view, an inner FrameLayout and a search text. inflate creates the tree and passes it to
 * bind. bind finds the four children in order and either returns the populated binding or throws
 * naming the first id that could not be found.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final View searchSplitLine;

  @NonNull
  public final FrameLayout searchView;

  @NonNull
  public final KiwiText tvSearch;

  public CommonSearchLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull View searchSplitLine,
      @NonNull FrameLayout searchView, @NonNull KiwiText tvSearch) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.searchSplitLine = searchSplitLine;
    this.searchView = searchView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens below on request, and asking for
    // it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSearchLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        id = R.id.ll_search;
        break missingId;
      }
      // Typed as a plain View, so a view of any class under search_split_line satisfies the
      // lookup; the other three must match their declared types or the assignment throws
      // ClassCastException.
      View searchSplitLine = rootView.findViewById(R.id.search_split_line);
      if (searchSplitLine == null) {
        id = R.id.search_split_line;
        break missingId;
      }
      FrameLayout searchView = rootView.findViewById(R.id.search_view);
      if (searchView == null) {
        id = R.id.search_view;
        break missingId;
      }
      KiwiText tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        id = R.id.tv_search;
        break missingId;
      }
      // The cast requires the root of the tree given to bind to be a FrameLayout; any other root
      // throws ClassCastException here.
      return new CommonSearchLayoutBinding((FrameLayout) rootView, llSearch, searchSplitLine,
          searchView, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
