/*
 * Binds a layout whose root is a LinearLayout holding a DotMark, a KiwiViewPager, a RecyclerView
 * and a KiwiText, so callers reach those views through final fields instead of repeated lookups.
 * Either inflate overload inflates the layout detached, adds it to the parent if asked, and hands
 * the root to bind. bind looks each child up by id and builds the binding only when all four are
 * present. A missing child ends in a NullPointerException naming the resource of the first id not
 * found.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.DotMark;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.kiwiui.widget.KiwiViewPager;

public final class LayoutMiniAppComponentPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DotMark mark;

  @NonNull
  public final KiwiViewPager pager;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final KiwiText title;

  public LayoutMiniAppComponentPagerBinding(@NonNull LinearLayout rootView,
      @NonNull DotMark mark, @NonNull KiwiViewPager pager, @NonNull RecyclerView list,
      @NonNull KiwiText title) {
    this.rootView = rootView;
    this.mark = mark;
    this.pager = pager;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which bind takes to be the inflated root
    // itself.
    return rootView;
  }

  @NonNull
  public static LayoutMiniAppComponentPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniAppComponentPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the right view. Attaching is done by hand below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131494809, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniAppComponentPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131300788;
      DotMark mark = (DotMark) rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = 2131300790;
      KiwiViewPager pager = (KiwiViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = 2131300791;
      RecyclerView list = (RecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131300792;
      KiwiText title = (KiwiText) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutMiniAppComponentPagerBinding((LinearLayout) rootView, mark, pager, list,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
