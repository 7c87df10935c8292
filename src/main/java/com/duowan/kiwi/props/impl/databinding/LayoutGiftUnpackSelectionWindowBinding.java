/*
 * Binds a merged layout with a ListView and a FrameLayout container into a required parent, which
 * becomes rootView. The list is looked up first and the container second, so when both are missing
 * the list's id is the one reported.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;

public final class LayoutGiftUnpackSelectionWindowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ListView list;

  public LayoutGiftUnpackSelectionWindowBinding(@NonNull View rootView, @NonNull ListView list,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.list = list;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftUnpackSelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_gift_unpack_selection_window, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftUnpackSelectionWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This list id is the same one the gift selection window binding looks up. Lookups are
      // scoped to rootView, so each binding only finds the view under its own parent.
      id = 2131302374;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // If only the container is missing, id has already advanced to the container's value, so the
      // exception names the container rather than the list.
      id = 2131302375;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The constructor takes list before container, the reverse of the field declarations, so
      // keep this call matching the parameters, not the fields.
      return new LayoutGiftUnpackSelectionWindowBinding(rootView, list, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
