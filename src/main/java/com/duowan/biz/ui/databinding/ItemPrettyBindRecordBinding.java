/*
 * Binds the record row layout, a LinearLayout root holding two KiwiText children named first and
 * second. Both inflate overloads finish in bind, which looks up first and then second. If either
 * is absent, bind throws an exception naming the missing resource instead of returning a partial
 * binding.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPrettyBindRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText first;

  @NonNull
  public final KiwiText second;

  public ItemPrettyBindRecordBinding(@NonNull LinearLayout rootView, @NonNull KiwiText first,
      @NonNull KiwiText second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrettyBindRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrettyBindRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added to the parent by hand after inflation, so the
    // parent must not be null in that case.
    View root = inflater.inflate(2131494631, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrettyBindRecordBinding bind(@NonNull View rootView) {
    int id;
    // If first is missing, the block exits before second is looked up, so the error always names
    // the first view that failed.
    missingId: {
      id = 2131301006;
      KiwiText first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = 2131301007;
      KiwiText second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      // The cast happens only once both children exist. A non-LinearLayout root throws
      // ClassCastException at this point.
      return new ItemPrettyBindRecordBinding((LinearLayout) rootView, first, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
