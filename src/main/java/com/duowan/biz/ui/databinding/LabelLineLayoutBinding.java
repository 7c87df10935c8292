/*
 * Binds a label line layout to typed fields for two texts, an image and a LinearLayout. `inflate`
 * attaches the layout to a required parent and binds that parent, so the parent becomes
 * `rootView`. `bind` looks up the four children in order and throws with the first absent id's
 * resource name.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LabelLineLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final KiwiImageView tvIcon;

  @NonNull
  public final KiwiText tvText;

  public LabelLineLayoutBinding(@NonNull View rootView, @NonNull KiwiText nameText,
      @NonNull LinearLayout rootLayout, @NonNull KiwiImageView tvIcon, @NonNull KiwiText tvText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.tvIcon = tvIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on any view containing the four ids, since the root is stored without a cast.
   */
  @NonNull
  public static LabelLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131300046;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // `rootLayout` is a child found by id and is a different object from `rootView`, which is
      // the view passed in.
      id = 2131302732;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131303066;
      KiwiImageView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = 2131304221;
      KiwiText tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new LabelLineLayoutBinding(rootView, nameText, rootLayout, tvIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent throws a NullPointerException with the message "parent", because the layout is
   * attached to the parent and cannot stand alone.
   */
  @NonNull
  public static LabelLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to `parent`, then binds `parent` so the lookups search its
    // subtree.
    inflater.inflate(2131494690, parent);
    return bind(parent);
  }
}
