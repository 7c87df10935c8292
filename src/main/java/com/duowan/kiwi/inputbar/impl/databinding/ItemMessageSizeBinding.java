/*
 * Gives typed access to the views of one inflated layout through final fields. The inflate
 * overloads inflate the layout and then call bind, which can also be called on an existing root.
 * bind checks four child IDs in order and builds the binding only when all are found. The first
 * three IDs equal those used by ItemMessageModeBinding; here the image is a SafeSimpleDraweeView
 * and the text uses a different ID.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemMessageSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uncast View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View modeView;

  @NonNull
  public final SafeSimpleDraweeView imageView;

  @NonNull
  public final KiwiText textView;

  /**
   * Stores references only and checks none of them; bind is what guarantees each one is non-null.
   */
  public ItemMessageSizeBinding(@NonNull ConstraintLayout rootView, @NonNull View modeView,
      @NonNull ItemDecoSelectedStateBinding modeState, @NonNull SafeSimpleDraweeView imageView,
      @NonNull KiwiText textView) {
    this.rootView = rootView;
    this.modeView = modeView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a given parent only supplies layout params. Attaching
    // happens through the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(2131494607, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSizeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves the failing ID behind. For
      // example, a missing 2131303816 yields a message naming that resource.
      id = 2131296736;
      View modeView = rootView.findViewById(id);
      if (modeView == null) {
        break missingId;
      }

      id = 2131299441;
      View modeState = rootView.findViewById(id);
      if (modeState == null) {
        break missingId;
      }
      // Runs only once modeState is known to be non-null; an exception from this call bypasses the
      // missing-view message.
      ItemDecoSelectedStateBinding binding_modeState = ItemDecoSelectedStateBinding.bind(modeState);

      id = 2131299648;
      // A view that has this ID but a different class fails the cast with ClassCastException.
      SafeSimpleDraweeView imageView = (SafeSimpleDraweeView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131303816;
      KiwiText textView = (KiwiText) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemMessageSizeBinding((ConstraintLayout) rootView, modeView,
          binding_modeState, imageView, textView);
    }
    // getResourceName throws Resources.NotFoundException when id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
