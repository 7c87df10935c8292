/*
 * Binds the category_popup_window_item layout: a FrameLayout root with a KiwiText found by
 * text_view and a plain View found by dividing_border. bind looks them up in that order and
 * throws, naming the first one absent, and both inflate overloads go through it.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CategoryPopupWindowItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividingBorder;

  @NonNull
  public final KiwiText textView;

  /**
   * textView comes before dividingBorder here, the reverse of the field order; their types differ,
   * so swapping them does not compile.
   */
  public CategoryPopupWindowItemBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText textView, @NonNull View dividingBorder) {
    this.rootView = rootView;
    this.dividingBorder = dividingBorder;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView does any
    // attaching, so bind gets the inflated root.
    View root = inflater.inflate(R.layout.category_popup_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPopupWindowItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.text_view;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // dividing_border is looked up as a plain View, so it must exist but may be of any view
      // type; if text_view was already missing, this lookup never runs.
      id = R.id.dividing_border;
      View dividingBorder = rootView.findViewById(id);
      if (dividingBorder == null) {
        break missingId;
      }

      return new CategoryPopupWindowItemBinding((FrameLayout) rootView, textView, dividingBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
