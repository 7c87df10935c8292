/*
 * Gives typed access to the views of one inflated layout by holding each required child in a final
 * field. Both inflate overloads inflate the layout and then pass its root to bind, and callers
 * that already have a root can call bind directly. bind looks up four child IDs in a fixed order.
 * If all four are present it returns a new binding. Otherwise it throws, naming the first ID it
 * could not find.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemMessageModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept as a plain View with no cast, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View modeView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiText textView;

  /**
   * Only stores the references it is given and checks none of them; the null guarantees come from
   * bind.
   */
  public ItemMessageModeBinding(@NonNull ConstraintLayout rootView, @NonNull View modeView,
      @NonNull ItemDecoSelectedStateBinding modeState, @NonNull KiwiImageView imageView,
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
  public static ItemMessageModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still used by the inflater to build
    // the root's layout params, and attaching is left to the addView below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(2131494606, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ItemMessageModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it holding the failing ID. For
      // example, if 2131296736 is found but 2131299441 is not, the message names 2131299441.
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
      // The child is wrapped only after its presence is confirmed; anything thrown inside that
      // call propagates as is, not as the missing-view message.
      ItemDecoSelectedStateBinding binding_modeState = ItemDecoSelectedStateBinding.bind(modeState);

      id = 2131299648;
      // A view that has this ID but is not a KiwiImageView throws ClassCastException, not the
      // missing-view message.
      KiwiImageView imageView = (KiwiImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131303591;
      KiwiText textView = (KiwiText) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMessageModeBinding((ConstraintLayout) rootView, modeView,
          binding_modeState, imageView, textView);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
