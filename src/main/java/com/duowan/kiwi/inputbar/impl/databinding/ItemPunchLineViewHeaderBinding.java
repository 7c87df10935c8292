/*
 * Exposes the two text children of an inflated FrameLayout as final fields. The inflate overloads
 * inflate the layout and hand its root to bind. bind checks the title ID and then the subtitle ID,
 * and throws naming whichever it finds missing first.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPunchLineViewHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  /**
   * Stores the references only; null checks happen in bind.
   */
  public ItemPunchLineViewHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiText titleText, @NonNull KiwiText subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchLineViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchLineViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only shapes the layout params. Attaching is done
    // by the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(2131494638, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchLineViewHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id tracks the current lookup. If the title is present but the subtitle is not, id still
      // holds 2131299434 at the break, and the message names it.
      id = 2131299433;
      // A view with this ID that is not a KiwiText fails the cast with ClassCastException.
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299434;
      KiwiText subtitleText = (KiwiText) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPunchLineViewHeaderBinding((FrameLayout) rootView, titleText, subtitleText);
    }
    // getResourceName throws Resources.NotFoundException for an ID that is not a defined resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
