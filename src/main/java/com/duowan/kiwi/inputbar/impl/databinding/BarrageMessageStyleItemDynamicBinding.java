/*
 * Binds the barrage_message_style_item_dynamic layout: a FrameLayout root holding an icon image
 * and a select-state view bound through ItemDecoSelectedStateBinding. inflate creates the tree
 * detached. bind checks the two required ids in order and throws with the first missing id's
 * resource name.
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

public final class BarrageMessageStyleItemDynamicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  public BarrageMessageStyleItemDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull ItemDecoSelectedStateBinding selectState) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageMessageStyleItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageMessageStyleItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent is used for layout params and must be non-null only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.barrage_message_style_item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageMessageStyleItemDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.select_state;
      // select_state is fetched as a plain View, and its children are resolved by
      // ItemDecoSelectedStateBinding.bind only after this null check, so that call never receives
      // null.
      View selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }
      ItemDecoSelectedStateBinding binding_selectState = ItemDecoSelectedStateBinding.bind(selectState);

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here.
      return new BarrageMessageStyleItemDynamicBinding((FrameLayout) rootView, iconImage,
          binding_selectState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
