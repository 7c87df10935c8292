/*
 * Binds a merged layout that contains a RecyclerView. inflate puts the layout's views inside a
 * required parent and binds against it, so rootView is the parent and recyclerView may be found at
 * any depth below it. A missing RecyclerView ends in a NullPointerException naming its resource.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;

public final class LayoutPropsSinglePageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutPropsSinglePageBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropsSinglePageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since the views are merged into parent, bind must search parent, and the inflater's return
    // value is not kept.
    inflater.inflate(R.layout.layout_props_single_page, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPropsSinglePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so id can hold no other value when the message is built.
      id = 2131301691;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutPropsSinglePageBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
