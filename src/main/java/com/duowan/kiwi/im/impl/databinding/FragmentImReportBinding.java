/*
 * Holds typed references to a report layout: the RelativeLayout root, exposed again as
 * mainContainer, and a RecyclerView found by id. bind performs that one lookup and throws a
 * NullPointerException naming the id if it is missing. inflate supplies a newly inflated root.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentImReportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RecyclerView reportList;

  public FragmentImReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull RecyclerView reportList) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.reportList = reportList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImReportBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a RelativeLayout fails with a
    // ClassCastException before the list is looked up.
    RelativeLayout mainContainer = (RelativeLayout) rootView;

    int id = 2131300521;
    RecyclerView reportList = (RecyclerView) rootView.findViewById(id);
    if (reportList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentImReportBinding((RelativeLayout) rootView, mainContainer, reportList);
  }

  @NonNull
  public static FragmentImReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(2131493712, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
