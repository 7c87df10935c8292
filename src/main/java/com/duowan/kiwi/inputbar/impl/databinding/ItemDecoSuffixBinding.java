/*
 * Wraps item_deco_suffix: a FrameLayout root with a nested selected-state view and a suffix image.
 * bind finds the selected-state child, wraps it with ItemDecoSelectedStateBinding.bind, and then
 * finds the image. The first missing view stops the process with a NullPointerException carrying
 * its resource name. Both inflate overloads end in bind, so every construction path runs the same
 * checks.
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
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class ItemDecoSuffixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView suffixImage;

  /**
   * Arguments are positional: root, nested selected-state binding, then image, matching the order
   * bind passes them.
   */
  public ItemDecoSuffixBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDecoSelectedStateBinding selectedState, @NonNull KiwiImageView suffixImage) {
    this.rootView = rootView;
    this.suffixImage = suffixImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecoSuffixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecoSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params, then added to parent by hand only if
    // attachToParent is set; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.item_deco_suffix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecoSuffixBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // ItemDecoSuffixTitleBinding looks up its selected-state child with this same ID, so both
      // layouts share that child's identifier.
      id = 2131297627;
      View selectedState = rootView.findViewById(id);
      if (selectedState == null) {
        break missingId;
      }
      // The nested bind casts the child to FrameLayout, so a found view of another type throws
      // ClassCastException instead of the missing-view error.
      ItemDecoSelectedStateBinding binding_selectedState = ItemDecoSelectedStateBinding.bind(selectedState);

      id = 2131297628;
      KiwiImageView suffixImage = rootView.findViewById(id);
      if (suffixImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so bind works only when the layout's top view is a
      // FrameLayout.
      return new ItemDecoSuffixBinding((FrameLayout) rootView, binding_selectedState,
          suffixImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
