/*
 * Binds the fragment_live_room_tab_page layout, whose root is a SmartRefreshLayout, to typed
 * fields for a header view, a tab strip, a search image and a view pager. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and call bind. bind reuses the
 * root as the refresh layout, then finds four children by ID in order and throws on the first that
 * is absent. rootView and refreshLayout point to the same object, so calls through either field
 * act on one widget.
 */
package com.dallevex.pitaya.home.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.astuetz.PitayaPagerSlidingTabStrip;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.dallevex.pitaya.home.fm.R;
import com.noober.background.view.BLView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLiveRoomTabPageBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * This field is the same instance as rootView; bind fills both from the single root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLView blView;

  @NonNull
  public final PitayaPagerSlidingTabStrip tabStrip;

  /**
   * Filled from the view with ID tabs_image; the field name does not match the layout ID.
   */
  @NonNull
  public final ImageView liveTabSearch;

  @NonNull
  public final BaseViewPager liveTabViewPager;

  public FragmentLiveRoomTabPageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLView blView,
      @NonNull PitayaPagerSlidingTabStrip tabStrip, @NonNull ImageView liveTabSearch,
      @NonNull BaseViewPager liveTabViewPager) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.blView = blView;
    this.tabStrip = tabStrip;
    this.liveTabSearch = liveTabSearch;
    this.liveTabViewPager = liveTabViewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the SmartRefreshLayout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_live_room_tab_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomTabPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup happens for the refresh layout: the root itself is cast, so a root of another
      // type throws ClassCastException here, before any missing-view check.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The children are looked up in the order bl_header, tabs, tabs_image, viewPager, and this
      // order decides which ID the error reports when several are missing.
      id = R.id.bl_header;
      BLView blView = rootView.findViewById(id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.tabs;
      PitayaPagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.tabs_image;
      ImageView liveTabSearch = rootView.findViewById(id);
      if (liveTabSearch == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the pager can sit at any depth
      // under the refresh layout.
      id = R.id.viewPager;
      BaseViewPager liveTabViewPager = rootView.findViewById(id);
      if (liveTabViewPager == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as refreshLayout.
      return new FragmentLiveRoomTabPageBinding((SmartRefreshLayout) rootView, refreshLayout,
          blView, tabStrip, liveTabSearch, liveTabViewPager);
    }
    // Reached only through a break; id then holds the ID of the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
