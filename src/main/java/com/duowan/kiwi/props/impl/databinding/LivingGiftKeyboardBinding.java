/*
 * Gives typed access to the views of the living_gift_keyboard layout, whose root is a LinearLayout
 * holding a content view, a numeric key view and a numeric text view. Both inflate overloads end
 * in bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find. The one-argument inflate passes a null parent and asks for no
 * attaching.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.api.numberic.key.MobileNumericKeyView;
import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.numberic.text.GiftNumericTextView;

public final class LivingGiftKeyboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final MobileNumericKeyView numericKeyView;

  @NonNull
  public final GiftNumericTextView numericTextView;

  public LivingGiftKeyboardBinding(@NonNull LinearLayout rootView, @NonNull View contentView,
      @NonNull MobileNumericKeyView numericKeyView, @NonNull GiftNumericTextView numericTextView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.numericKeyView = numericKeyView;
    this.numericTextView = numericTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingGiftKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingGiftKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, so bind always
    // sees the layout's own root. If parent is null and attachToParent is true, parent.addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.living_gift_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingGiftKeyboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.first_view;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.numeric_key_view;
      MobileNumericKeyView numericKeyView = rootView.findViewById(id);
      if (numericKeyView == null) {
        break missingId;
      }

      id = R.id.numeric_text_view;
      GiftNumericTextView numericTextView = rootView.findViewById(id);
      if (numericTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind needs the
      // layout's own root, not a parent that merely contains it.
      return new LivingGiftKeyboardBinding((LinearLayout) rootView, contentView, numericKeyView,
          numericTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
