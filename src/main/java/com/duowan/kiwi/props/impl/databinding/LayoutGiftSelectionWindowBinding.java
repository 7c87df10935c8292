/*
 * Binds a merged layout that holds a single ListView. inflate adds the layout's views to a
 * required parent and then binds against that parent, so rootView is the parent and list is found
 * anywhere inside it. If the list is absent, bind throws a NullPointerException naming its
 * resource.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;

public final class LayoutGiftSelectionWindowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ListView list;

  public LayoutGiftSelectionWindowBinding(@NonNull View rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftSelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views attach directly to parent, the inflater's return value is ignored and
    // parent is what bind searches.
    inflater.inflate(R.layout.layout_gift_selection_window, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftSelectionWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131302374;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new LayoutGiftSelectionWindowBinding(rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
