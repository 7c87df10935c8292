/*
 * Binds a list panel whose views are inflated straight into a caller-supplied container instead of
 * into a root of their own. inflate attaches the layout's views to the parent and then binds
 * against the parent itself, so rootView is that container. bind requires only the RecyclerView
 * and throws a NullPointerException naming its id if it is absent.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FmPropOrderPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView list;

  public FmPropOrderPanelBinding(@NonNull View rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPropOrderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check gives a clear "parent" message, because the inflated views cannot exist
    // without a container to receive them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views as children of
    // parent.
    inflater.inflate(2131493571, parent);
    // bind receives the parent rather than a new root, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static FmPropOrderPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131298401;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new FmPropOrderPanelBinding(rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
