/*
 * Binds the pitaya_my_subscribe_room_fragment layout, whose root is a SmartRefreshLayout wrapping
 * a RecyclerView. Only listView is searched by id, because the refresh layout is the root itself.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.pitaya.my.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PitayaMySubscribeRoomFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * refreshLayout and rootView refer to the same SmartRefreshLayout object, since bind passes the
   * root for both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PitayaMySubscribeRoomFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitayaMySubscribeRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitayaMySubscribeRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pitaya_my_subscribe_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitayaMySubscribeRoomFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // No lookup is made for the refresh layout, so it can never be reported missing. If the root
      // is not a SmartRefreshLayout, this cast throws a ClassCastException instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new PitayaMySubscribeRoomFragmentBinding((SmartRefreshLayout) rootView, listView,
          refreshLayout);
    }
    // Only the listView id can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
