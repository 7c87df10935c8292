/*
 * Binds a layout rooted at a LinearLayout that holds a title text, a PropertyItemView and an icon
 * image. Both inflate overloads create the tree and hand its root to bind. bind looks up the three
 * children by id and wraps them with the root in an immutable holder. Children are read only once,
 * at bind time, so later changes to the hierarchy do not update the fields.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.view.selection.PropertyItemView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutAnchorSelectionViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final PropertyItemView itemView;

  @NonNull
  public final KiwiText titleText;

  /**
   * Parameters arrive as titleText, itemView, iconImage, matching the lookup order in bind rather
   * than the field order.
   */
  public LayoutAnchorSelectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText titleText, @NonNull PropertyItemView itemView,
      @NonNull KiwiImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemView = itemView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; the view is added below, and only when requested,
    // so bind always receives the inflated LinearLayout.
    View root = inflater.inflate(2131494700, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnchorSelectionViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The first id that is not found stays in id, and that view is named in the exception below.
    missingId: {
      id = 2131296626;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131302372;
      PropertyItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      id = 2131302373;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutAnchorSelectionViewBinding((LinearLayout) rootView, titleText, itemView,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
