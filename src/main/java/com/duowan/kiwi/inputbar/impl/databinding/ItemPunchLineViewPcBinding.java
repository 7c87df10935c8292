/*
 * Exposes a text view, a PunchLineView and an image of an inflated FrameLayout as final fields.
 * The inflate overloads inflate the layout and delegate to bind, which checks three IDs in order.
 * bind builds the binding when all three are found and otherwise throws naming the first missing
 * one. The IDs and fields match ItemPunchLineViewBinding.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.gag.view.PunchLineView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPunchLineViewPcBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final PunchLineView punchLineView;

  @NonNull
  public final KiwiImageView imageView;

  /**
   * Stores the references only; bind is the step that rules out nulls.
   */
  public ItemPunchLineViewPcBinding(@NonNull FrameLayout rootView, @NonNull KiwiText textView,
      @NonNull PunchLineView punchLineView, @NonNull KiwiImageView imageView) {
    this.rootView = rootView;
    this.textView = textView;
    this.punchLineView = punchLineView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchLineViewPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchLineViewPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only supplies layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131494640, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchLineViewPcBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break reports the view that failed. For example,
      // a missing 2131299431 stops at once, and the later IDs are never checked.
      id = 2131299431;
      KiwiText textView = (KiwiText) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131299432;
      // A view with this ID that is not a PunchLineView throws ClassCastException instead of the
      // missing-view message.
      PunchLineView punchLineView = (PunchLineView) rootView.findViewById(id);
      if (punchLineView == null) {
        break missingId;
      }

      id = 2131299672;
      KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemPunchLineViewPcBinding((FrameLayout) rootView, textView, punchLineView,
          imageView);
    }
    // getResourceName throws Resources.NotFoundException when id does not name a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
