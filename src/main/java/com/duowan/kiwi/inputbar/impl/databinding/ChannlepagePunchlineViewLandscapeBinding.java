/*
 * Binds a layout with a FrameLayout root that contains one RecyclerView, which is looked up by ID.
 * Every inflation path goes through bind, which either returns the binding or throws a
 * NullPointerException naming the missing view.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChannlepagePunchlineViewLandscapeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView punchlineList;

  public ChannlepagePunchlineViewLandscapeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView punchlineList) {
    this.rootView = rootView;
    this.punchlineList = punchlineList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannlepagePunchlineViewLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannlepagePunchlineViewLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493280, parent, false);
    // The layout is always inflated detached. When attachToParent is true the root is added here,
    // which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannlepagePunchlineViewLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required child, so the block exits early only when the list cannot be
    // found anywhere under rootView.
    missingId: {
      RecyclerView punchlineList = rootView.findViewById(2131299925);
      if (punchlineList == null) {
        id = 2131299925;
        break missingId;
      }

      // The root is cast to FrameLayout only after the list is found. Binding a root of another
      // type fails with ClassCastException even though the lookup succeeded.
      return new ChannlepagePunchlineViewLandscapeBinding((FrameLayout) rootView, punchlineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
