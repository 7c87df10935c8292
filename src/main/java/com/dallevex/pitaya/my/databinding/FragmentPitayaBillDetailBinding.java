/*
 * Binds the bill detail fragment layout, whose root is itself a SmartRefreshLayout, to typed
 * fields. inflate builds the tree detached, optionally attaches it, and calls bind. bind casts the
 * root first, then looks up eight children in order and throws on the first one missing. The root
 * is exposed twice, as rootView and as refreshLayout.
 */
package com.dallevex.pitaya.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.pitaya.my.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPitayaBillDetailBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BLTextView blTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout viewShadow;

  @NonNull
  public final ImageView viewPitayaNoordr;

  @NonNull
  public final RecyclerView rvPitayaOrder;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView billTabFilter;

  @NonNull
  public final RecyclerView orderReceiptList;

  public FragmentPitayaBillDetailBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLTextView blTextView,
      @NonNull TextView textView, @NonNull RelativeLayout viewShadow,
      @NonNull ImageView viewPitayaNoordr, @NonNull RecyclerView rvPitayaOrder,
      @NonNull ImageView navBack, @NonNull TextView billTabFilter,
      @NonNull RecyclerView orderReceiptList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.blTextView = blTextView;
    this.textView = textView;
    this.viewShadow = viewShadow;
    this.viewPitayaNoordr = viewPitayaNoordr;
    this.rvPitayaOrder = rvPitayaOrder;
    this.navBack = navBack;
    this.billTabFilter = billTabFilter;
    this.orderReceiptList = orderReceiptList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPitayaBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPitayaBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the parent must be non-null, since the root is added with addView
    // after inflation.
    View root = inflater.inflate(2131493763, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPitayaBillDetailBinding bind(@NonNull View rootView) {
    // The root view doubles as the refresh layout.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids come both as literal values and from the module's R.id. Either way, id is set before its
    // lookup so the exception names the exact view: a missing bill_tab_filter leaves id at
    // R.id.bill_tab_filter.
    missingId: {
      id = 2131296845;
      BLTextView blTextView = (BLTextView) rootView.findViewById(id);
      if (blTextView == null) {
        break missingId;
      }

      id = 2131296846;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131298158;
      RelativeLayout viewShadow = (RelativeLayout) rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      id = 2131301049;
      ImageView viewPitayaNoordr = (ImageView) rootView.findViewById(id);
      if (viewPitayaNoordr == null) {
        break missingId;
      }

      id = 2131301291;
      RecyclerView rvPitayaOrder = (RecyclerView) rootView.findViewById(id);
      if (rvPitayaOrder == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = (ImageView) rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.bill_tab_filter;
      TextView billTabFilter = (TextView) rootView.findViewById(id);
      if (billTabFilter == null) {
        break missingId;
      }

      id = R.id.order_receipt_list;
      RecyclerView orderReceiptList = (RecyclerView) rootView.findViewById(id);
      if (orderReceiptList == null) {
        break missingId;
      }

      // refreshLayout fills both the rootView and the refreshLayout parameters, so getRoot and the
      // refreshLayout field return the same view.
      return new FragmentPitayaBillDetailBinding(refreshLayout, refreshLayout, blTextView,
          textView, viewShadow, viewPitayaNoordr, rvPitayaOrder, navBack, billTabFilter,
          orderReceiptList);
    }
    // The id is rendered as its full resource name so the message identifies the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
