/*
 * Wraps the item_barrage_bubble layout, a FrameLayout root holding a bubble image and a nested
 * selected-state view. bind first finds the selected-state child and turns it into an
 * ItemDecoSelectedStateBinding, then finds the bubble image. A missing view aborts with a
 * NullPointerException naming it. The inflate overloads build the tree, attach it to a parent only
 * when asked, and then delegate to bind.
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

public final class ItemBarrageBubbleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView bubbleImage;

  /**
   * The constructor takes the nested selected-state binding alongside the root and image. Because
   * arguments are positional, callers must supply them in this order.
   */
  public ItemBarrageBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDecoSelectedStateBinding selectedState, @NonNull KiwiImageView bubbleImage) {
    this.rootView = rootView;
    this.bubbleImage = bubbleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarrageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarrageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached here.
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_barrage_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarrageBubbleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = 2131296775;
      // The selected-state child is null-checked before it is wrapped.
      // ItemDecoSelectedStateBinding.bind casts its argument to FrameLayout, so a child of another
      // type fails there with ClassCastException.
      View selectedState = rootView.findViewById(id);
      if (selectedState == null) {
        break missingId;
      }
      ItemDecoSelectedStateBinding binding_selectedState = ItemDecoSelectedStateBinding.bind(selectedState);

      id = 2131296776;
      KiwiImageView bubbleImage = rootView.findViewById(id);
      if (bubbleImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this binding works only on a tree whose top view is a
      // FrameLayout.
      return new ItemBarrageBubbleBinding((FrameLayout) rootView, binding_selectedState,
          bubbleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
