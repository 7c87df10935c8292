/*
 * Binds a layout whose top view is itself a PropsSinglePage, so there are no child lookups. bind
 * casts the root and stores the same object as both rootView and page. Callers may inflate with or
 * without a parent, and the binding simply hands out that page.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.view.PropsSinglePage;

public final class LayoutPropsViewPagerItemBinding implements ViewBinding {
  @NonNull
  public final PropsSinglePage rootView;

  @NonNull
  public final PropsSinglePage page;

  public LayoutPropsViewPagerItemBinding(@NonNull PropsSinglePage rootView,
      @NonNull PropsSinglePage page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public PropsSinglePage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPropsViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPropsViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the PropsSinglePage itself rather than parent, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.layout_props_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPropsViewPagerItemBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null root would pass the cast unnoticed, so it is rejected up
    // front with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a PropsSinglePage. page and
    // rootView end up referring to one object.
    PropsSinglePage page = (PropsSinglePage) rootView;

    return new LayoutPropsViewPagerItemBinding((PropsSinglePage) rootView, page);
  }
}
