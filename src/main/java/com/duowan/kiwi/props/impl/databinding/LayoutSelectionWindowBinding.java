/*
 * Binds a window layout rooted in a FrameLayout that holds a ListView. Unlike the merged gift
 * selection window, it inflates into its own root, which callers may attach to a parent or not.
 * bind finds the list inside that root by id and throws a NullPointerException naming the id if it
 * is absent.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;

public final class LayoutSelectionWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView list;

  public LayoutSelectionWindowBinding(@NonNull FrameLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's return value is the FrameLayout root, because attaching is done by hand below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_selection_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This list id differs from the one the gift selection windows look up, so the two layouts
      // are not interchangeable through either bind.
      id = 2131296627;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The FrameLayout cast requires the layout's top view to be one. Any other root type throws
      // after the list has been found.
      return new LayoutSelectionWindowBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
