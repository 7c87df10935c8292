/*
 * Binds a RelativeLayout-rooted layout containing a ListView and an inner RelativeLayout. inflate
 * creates the tree and bind looks up both children, throwing a NullPointerException that names the
 * first one it cannot find.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopupWindowBillDetailMounthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ListView listView;

  /**
   * The argument order is listView then container, matching the lookups in bind rather than the
   * field order.
   */
  public PopupWindowBillDetailMounthBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.listView = listView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowBillDetailMounthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowBillDetailMounthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own top view; addView attaches
    // it only when asked and needs a non-null parent.
    View root = inflater.inflate(2131495283, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowBillDetailMounthBinding bind(@NonNull View rootView) {
    int id;
    // listView is checked first, so if both children are absent, only listView's id is reported.
    missingId: {
      id = 2131300430;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = 2131302148;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a RelativeLayout.
      return new PopupWindowBillDetailMounthBinding((RelativeLayout) rootView, listView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
