/*
 * Binds the barrage_message_style_item_fans_barrage layout: a FrameLayout root with icon and badge
 * images, a fans text, and a select-state view bound through ItemDecoSelectedStateBinding. inflate
 * creates the tree detached and optionally adds it to the parent. bind resolves the four ids in
 * order and throws with the resource name of the first one missing.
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
import com.dallevex.kiwiui.widget.KiwiText;

public final class BarrageMessageStyleItemFansBarrageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText fansText;

  /**
   * Arguments are positional and differ from the field order. bind passes the icon before the
   * badge, then the nested select-state binding, then the fans text.
   */
  public BarrageMessageStyleItemFansBarrageBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull KiwiImageView badgeImage,
      @NonNull ItemDecoSelectedStateBinding selectState, @NonNull KiwiText fansText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.fansText = fansText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrageMessageStyleItemFansBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrageMessageStyleItemFansBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view out of parent until addView runs, so a null parent works
    // only with attachToParent false.
    View root = inflater.inflate(R.layout.barrage_message_style_item_fans_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrageMessageStyleItemFansBarrageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      KiwiImageView badgeImage = (KiwiImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      // The nested binding is created before fans_text is checked, so if fans_text is missing,
      // select_state's children have already been bound. The reported id is still fans_text,
      // because id is reassigned just before that lookup.
      id = R.id.select_state;
      View selectState = rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }
      ItemDecoSelectedStateBinding binding_selectState = ItemDecoSelectedStateBinding.bind(selectState);

      id = R.id.fans_text;
      KiwiText fansText = (KiwiText) rootView.findViewById(id);
      if (fansText == null) {
        break missingId;
      }

      return new BarrageMessageStyleItemFansBarrageBinding((FrameLayout) rootView, iconImage,
          badgeImage, binding_selectState, fansText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
