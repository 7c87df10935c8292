/*
 * Binds a marquee notice row for a lottery game: a FrameLayout root with an icon and a text view.
 * Both inflate overloads create the view detached and route through bind, which finds the icon and
 * text by id and casts the root. Code that holds the binding updates the notice through icon and
 * text.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MarqueeLotteryGameNoticeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiText text;

  public MarqueeLotteryGameNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView icon, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A missing icon stops the search before the text lookup, so the error names the icon's id. The
   * text id here is the same one MarqueeSpaceshuttleBinding searches for.
   */
  @NonNull
  public static MarqueeLotteryGameNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = 2131299600;
      KiwiImageView icon = (KiwiImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131303572;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new MarqueeLotteryGameNoticeBinding((FrameLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MarqueeLotteryGameNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false returns the new root, which is then added to parent only on
   * request; parent is required in that case.
   */
  @NonNull
  public static MarqueeLotteryGameNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494969, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
