/*
 * Binds a number spinner whose root is a LinearLayout holding an icon and a count label. Both
 * inflate overloads inflate the layout detached, add it to parent if asked, and pass the new root
 * to bind. bind finds the two children and casts the root to LinearLayout, and callers read icon
 * and countText from the binding to update the spinner.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LivingPropsNumberSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText countText;

  public LivingPropsNumberSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiImageView icon, @NonNull KiwiText countText) {
    this.rootView = rootView;
    this.icon = icon;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The icon lookup runs first, so when both children are absent the exception reports the icon's
   * id. The root cast happens only after both lookups succeed.
   */
  @NonNull
  public static LivingPropsNumberSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = 2131302656;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131302657;
      KiwiText countText = (KiwiText) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      return new LivingPropsNumberSpinnerBinding((LinearLayout) rootView, icon, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns a detached spinner; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LivingPropsNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps the new view as the return value instead of parent. With
   * attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static LivingPropsNumberSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
