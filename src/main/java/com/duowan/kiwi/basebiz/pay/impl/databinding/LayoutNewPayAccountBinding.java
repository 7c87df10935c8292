/*
 * Binds five text views that a layout places directly inside a caller-supplied parent. Unlike the
 * inflate methods that return a new root, inflate here adds the layout's content to parent and
 * then binds parent itself, so getRoot returns that parent. bind requires all five texts and
 * throws NullPointerException with the name of the first missing id.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutNewPayAccountBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever view was passed to bind; after inflate it is the
   * caller's parent ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText balanceText;

  @NonNull
  public final KiwiText typeText;

  @NonNull
  public final KiwiText hintText;

  @NonNull
  public final KiwiText actionText;

  public LayoutNewPayAccountBinding(@NonNull View rootView, @NonNull KiwiText nameText,
      @NonNull KiwiText balanceText, @NonNull KiwiText typeText, @NonNull KiwiText hintText,
      @NonNull KiwiText actionText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.balanceText = balanceText;
    this.typeText = typeText;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at runtime. This check fails early with the
    // message "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null,
    // so no separate addView is needed.
    inflater.inflate(2131494820, parent);
    // Binding parent rather than a new view means the lookups search all of parent's descendants,
    // including any views it already held before inflation.
    return bind(parent);
  }

  @NonNull
  public static LayoutNewPayAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131296441;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296442;
      KiwiText balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131300863;
      KiwiText typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = 2131300864;
      KiwiText hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131301926;
      KiwiText actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // No cast is needed because the root field accepts any View.
      return new LayoutNewPayAccountBinding(rootView, nameText, balanceText, typeText, hintText,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
