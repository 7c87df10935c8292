/*
 * Binds the barrage_message_style_item_noble layout: a FrameLayout root with an icon image, a
 * select-state view bound through ItemDecoSelectedStateBinding, and a noble image. inflate builds
 * the tree detached and optionally attaches it. bind checks the ids in order and names the first
 * missing one in a NullPointerException.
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

public final class BarrageMessageStyleItemNobleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiImageView nobleImage;

  public BarrageMessageStyleItemNobleBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull ItemDecoSelectedStateBinding selectState,
      @NonNull KiwiImageView nobleImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nobleImage = nobleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageMessageStyleItemNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageMessageStyleItemNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent provide layout params; addView below needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.barrage_message_style_item_noble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageMessageStyleItemNobleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.select_state;
      View selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }
      // select_state's own children are bound before noble_image is looked up. Because id is
      // reassigned afterwards, a missing noble_image is reported under that name rather than
      // select_state.
      ItemDecoSelectedStateBinding binding_selectState = ItemDecoSelectedStateBinding.bind(selectState);

      id = R.id.noble_image;
      KiwiImageView nobleImage = (KiwiImageView) rootView.findViewById(id);
      if (nobleImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BarrageMessageStyleItemNobleBinding((FrameLayout) rootView, iconImage,
          binding_selectState, nobleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
