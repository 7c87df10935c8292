/*
 * Binds a layout whose views are merged directly into a parent supplied by the caller, and exposes
 * an icon, a FrameLayout container and two texts. inflate adds the layout's views to parent and
 * then binds against parent itself. rootView is therefore that parent rather than a new view, and
 * the lookups search the whole parent tree.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutGiftDecorationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KiwiText descriptionText;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText titleText;

  public LayoutGiftDecorationBinding(@NonNull View rootView, @NonNull KiwiImageView icon,
      @NonNull FrameLayout container, @NonNull KiwiText titleText,
      @NonNull KiwiText descriptionText) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionText = descriptionText;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because this layout can only be inflated into an
    // existing parent, and the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind receives parent rather than
    // the inflater's result.
    inflater.inflate(R.layout.layout_gift_decoration, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGiftDecorationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched. On a break, the message names the first of the four
    // views that was not found, checked in the order icon, container, titleText, descriptionText.
    missingId: {
      id = 2131299293;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131299950;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = 2131303301;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303634;
      KiwiText descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      return new LayoutGiftDecorationBinding(rootView, icon, container, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
