/*
 * Binds a tab item layout into a container the caller supplies. inflate adds the layout's views
 * directly into the given parent, and bind then finds the indicator view and the text label inside
 * that parent. Because the parent itself becomes rootView, the binding wraps a container the
 * caller owns rather than a newly created view.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LivingPropTabItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final KiwiText text;

  public LivingPropTabItemLayoutBinding(@NonNull View rootView, @NonNull View tabIndicator,
      @NonNull KiwiText text) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Succeeds only when both children exist under rootView. For example, if the indicator is found
   * but the label is not, the thrown message carries the label's resource name.
   */
  @NonNull
  public static LivingPropTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = 2131299322;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.text;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new LivingPropTabItemLayoutBinding(rootView, tabIndicator, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent and returns
   * parent, so bind runs on parent itself. A null parent is rejected first because there would be
   * nothing to attach to.
   */
  @NonNull
  public static LivingPropTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131494930, parent);
    return bind(parent);
  }
}
