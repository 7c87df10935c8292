/*
 * Binds an editing dialog layout with a text field, a RecyclerView, a SmartRefreshLayout and a
 * NestedScrollView under a BLConstraintLayout root. The inflate methods build the view tree and
 * hand its root to bind. bind looks up the eight required children in a fixed order and returns a
 * binding only when all of them are found. A missing child ends the lookups at once with a
 * NullPointerException naming its id, and a root of another type fails the final cast with
 * ClassCastException.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogImGameCardEditBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final BLEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText fourthText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  public DialogImGameCardEditBinding(@NonNull BLConstraintLayout rootView,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText, @NonNull BLEditText editText,
      @NonNull RecyclerView recyclerView, @NonNull KiwiText thirdText,
      @NonNull KiwiText fourthText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView) {
    // Stores the views found by bind and checks nothing itself, so a direct caller must supply
    // non-null views to keep the @NonNull promise.
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImGameCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImGameCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root; when
    // attachToParent is true, the root is then added to parent by hand.
    View root = inflater.inflate(2131493415, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImGameCardEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches every level below rootView, so these children need not be direct
      // children of the root.
      id = 2131298526;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298527;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298528;
      BLEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = 2131298529;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298530;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131298531;
      KiwiText fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // If refreshLayout and scrollView are both missing, the check here breaks first, so only
      // refreshLayout's id reaches the exception message.
      id = 2131299197;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131299198;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups have passed, so no field of a returned
      // binding is null.
      return new DialogImGameCardEditBinding((BLConstraintLayout) rootView, firstText, secondText,
          editText, recyclerView, thirdText, fourthText, refreshLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
