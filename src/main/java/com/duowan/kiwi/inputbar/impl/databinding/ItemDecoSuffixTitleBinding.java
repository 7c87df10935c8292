/*
 * Wraps item_deco_suffix_title: a FrameLayout root with one required selected-state child. bind
 * finds that child by the same ID that ItemDecoSuffixBinding uses and wraps it with
 * ItemDecoSelectedStateBinding.bind before building this binding. A missing child raises a
 * NullPointerException naming it. The inflate overloads inflate the layout, attach it to a parent
 * only on request, and then call bind.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.inputbar.impl.R;

public final class ItemDecoSuffixTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The selected-state binding is a required argument, so a direct caller must already hold one to
   * construct this class.
   */
  public ItemDecoSuffixTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDecoSelectedStateBinding selectedState) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecoSuffixTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecoSuffixTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachment happens afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_deco_suffix_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecoSuffixTitleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // This is the only lookup, so a missing-view exception from this binding always names this
      // one ID.
      id = 2131297627;
      View selectedState = rootView.findViewById(id);
      if (selectedState == null) {
        break missingId;
      }
      ItemDecoSelectedStateBinding binding_selectedState = ItemDecoSelectedStateBinding.bind(selectedState);

      // Both the root and the child are cast to FrameLayout on this path; either cast fails with
      // ClassCastException if the view type differs.
      return new ItemDecoSuffixTitleBinding((FrameLayout) rootView, binding_selectedState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
