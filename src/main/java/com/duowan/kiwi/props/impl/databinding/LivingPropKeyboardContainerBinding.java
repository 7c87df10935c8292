/*
 * Attaches the living_prop_keyboard_container layout into a caller-supplied parent and binds its
 * single required view, the numeric key pad found by id numeric_key_pad. The binding's root is the
 * parent passed to inflate, not a view created by it. bind throws a NullPointerException naming
 * numeric_key_pad when the pad is absent.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.numberic.pad.MobileNumericKeyPad;

public final class LivingPropKeyboardContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MobileNumericKeyPad numericKeyPad;

  public LivingPropKeyboardContainerBinding(@NonNull View rootView,
      @NonNull MobileNumericKeyPad numericKeyPad) {
    this.rootView = rootView;
    this.numericKeyPad = numericKeyPad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingPropKeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating, because the inflated views are attached
    // to, and then found through, parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.living_prop_keyboard_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LivingPropKeyboardContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.numeric_key_pad;
      // A view under numeric_key_pad that is not a MobileNumericKeyPad throws ClassCastException
      // here.
      MobileNumericKeyPad numericKeyPad = rootView.findViewById(id);
      if (numericKeyPad == null) {
        break missingId;
      }

      return new LivingPropKeyboardContainerBinding(rootView, numericKeyPad);
    }
    // Only numeric_key_pad can be reported here, as it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
