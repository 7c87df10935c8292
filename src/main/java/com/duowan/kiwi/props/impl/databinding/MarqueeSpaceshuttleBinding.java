/*
 * Binds a marquee layout that holds only a text view inside a FrameLayout root. inflate creates
 * the layout detached and attaches it if asked, and bind finds the text view by id before casting
 * the root.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class MarqueeSpaceshuttleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText text;

  public MarqueeSpaceshuttleBinding(@NonNull FrameLayout rootView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a single child, the only missing-view error possible names the text view's id. A root of
   * another type fails the FrameLayout cast instead, after the lookup.
   */
  @NonNull
  public static MarqueeSpaceshuttleBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = 2131303572;
      KiwiText text = (KiwiText) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new MarqueeSpaceshuttleBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns a detached marquee; adding it to a parent is left to the caller.
   */
  @NonNull
  public static MarqueeSpaceshuttleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static MarqueeSpaceshuttleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131494970, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
