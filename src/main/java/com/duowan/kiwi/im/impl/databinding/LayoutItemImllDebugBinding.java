/*
 * Binds a view tree with a LinearLayout root to one text view and two buttons. The inflate
 * overloads delegate to bind, which checks the text first and then each button. It returns the
 * filled binding only when all three are present, and otherwise throws NullPointerException with
 * the first missing id's resource name.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiButton;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutItemImllDebugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText text;

  @NonNull
  public final KiwiButton firstButton;

  @NonNull
  public final KiwiButton secondButton;

  public LayoutItemImllDebugBinding(@NonNull LinearLayout rootView, @NonNull KiwiText text,
      @NonNull KiwiButton firstButton, @NonNull KiwiButton secondButton) {
    this.rootView = rootView;
    this.text = text;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImllDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImllDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it when asked, so a true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(2131494789, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImllDebugBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each lookup searches the root and all of its descendants, so these views may sit at any
      // depth under the LinearLayout.
      id = 2131300900;
      KiwiText text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131301871;
      KiwiButton firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131302019;
      KiwiButton secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new LayoutItemImllDebugBinding((LinearLayout) rootView, text, firstButton,
          secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
