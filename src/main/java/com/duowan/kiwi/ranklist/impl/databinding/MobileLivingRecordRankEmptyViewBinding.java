/*
 * Binds two text views of an inflated layout whose LinearLayout root is also exposed as container.
 * inflate forwards to bind, which checks the two IDs in order and throws, naming the first missing
 * one.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileLivingRecordRankEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  /**
   * When built through bind, this is the same object as rootView, so it is not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  public MobileLivingRecordRankEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileLivingRecordRankEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileLivingRecordRankEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent adds the root through addView and needs a
    // non-null parent.
    View root = inflater.inflate(2131495011, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileLivingRecordRankEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last attempted ID, so a break reports the first text view not found; with both
    // absent, only titleText's ID is named.
    missingId: {
      id = 2131297900;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297905;
      KiwiText subtitleText = (KiwiText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      // rootView fills both the root and container parameters, and the cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new MobileLivingRecordRankEmptyViewBinding((LinearLayout) rootView, titleText,
          subtitleText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
