/*
 * Gives typed access to a popup layout made of two KiwiText entries separated by a plain view, all
 * under a LinearLayout root. inflate produces the root, optionally attaches it, and delegates to
 * bind. bind checks the three children top to bottom and stores them with the root in a final
 * holder. It throws with the resource name of whichever child it could not find.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiText;

public final class PopupImActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final View dashLineId;

  @NonNull
  public final KiwiText secondText;

  public PopupImActionBinding(@NonNull LinearLayout rootView, @NonNull KiwiText firstText,
      @NonNull View dashLineId, @NonNull KiwiText secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.dashLineId = dashLineId;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it, not the parent; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(2131495267, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id equal to the missing view's id for
    // the message below.
    missingId: {
      id = 2131299182;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299183;
      // This child is typed as plain View, so any view type with this id satisfies the lookup;
      // only its absence fails.
      View dashLineId = rootView.findViewById(id);
      if (dashLineId == null) {
        break missingId;
      }

      id = 2131299184;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so a differently typed root throws
      // ClassCastException.
      return new PopupImActionBinding((LinearLayout) rootView, firstText, dashLineId, secondText);
    }
    // getResourceName converts the failing numeric id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
