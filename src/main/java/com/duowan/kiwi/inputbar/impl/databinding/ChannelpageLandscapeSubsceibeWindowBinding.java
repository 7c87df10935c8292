/*
 * Exposes the title text of the channelpage_landscape_subsceibe_window layout, whose root is a
 * FrameLayout. Inflation produces the root, and bind looks up the single required title view. It
 * throws a NullPointerException with that view's resource name if it is absent.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ChannelpageLandscapeSubsceibeWindowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the id title, not title_text.
   */
  @NonNull
  public final KiwiText titleText;

  public ChannelpageLandscapeSubsceibeWindowBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelpageLandscapeSubsceibeWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelpageLandscapeSubsceibeWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the R imported in this file is the ConstraintLayout library's, not
    // this module's.
    View root = inflater.inflate(
        com.duowan.kiwi.inputbar.impl.R.layout.channelpage_landscape_subsceibe_window, parent,
        false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelpageLandscapeSubsceibeWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This R is the imported androidx.constraintlayout.widget.R, so the id searched is that
      // library's title id.
      id = R.id.title;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ChannelpageLandscapeSubsceibeWindowBinding((FrameLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
