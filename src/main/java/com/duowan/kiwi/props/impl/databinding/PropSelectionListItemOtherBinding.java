/*
 * Binds the prop_selection_list_item_other row: a FrameLayout root with a title text and a nested
 * container view that is itself bound as a PropSelectionListItemBinding. bind finds the container
 * first, binds it, then finds tvTitle. Any id missing from the nested row therefore throws from
 * the nested bind before this title is checked.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PropSelectionListItemOtherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText tvTitle;

  public PropSelectionListItemOtherBinding(@NonNull FrameLayout rootView,
      @NonNull PropSelectionListItemBinding container, @NonNull KiwiText tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropSelectionListItemOtherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing tvTitle or tvContent,
      // and it needs container to be a LinearLayout.
      PropSelectionListItemBinding containerBinding = PropSelectionListItemBinding.bind(container);

      id = R.id.tvTitle;
      KiwiText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another class throws ClassCastException
      // here.
      return new PropSelectionListItemOtherBinding((FrameLayout) rootView, containerBinding, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropSelectionListItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropSelectionListItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent, so bind receives the FrameLayout row itself.
    View root = inflater.inflate(R.layout.prop_selection_list_item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
