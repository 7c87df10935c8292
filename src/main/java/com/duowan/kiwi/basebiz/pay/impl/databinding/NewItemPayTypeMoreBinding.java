/*
 * Binds a layout whose root is a LinearLayout and that has one required text child to typed
 * fields. Both inflate overloads build the view tree and pass it to bind, which finds the child,
 * wraps it with the root and holds no other state.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class NewItemPayTypeMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText text;

  public NewItemPayTypeMoreBinding(@NonNull LinearLayout rootView, @NonNull KiwiText text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemPayTypeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemPayTypeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout params;
    // addView attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131495063, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemPayTypeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131301374;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new NewItemPayTypeMoreBinding((LinearLayout) rootView, text);
    }
    // Reached only through the break, when findViewById returned null; id still holds the searched
    // id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
