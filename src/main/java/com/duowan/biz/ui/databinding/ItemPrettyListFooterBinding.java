/*
 * Binds the list footer layout: a LinearLayout root with a CardView, a GradientButton2 and a
 * prompt text. Both inflate overloads inflate the layout and delegate to bind. bind resolves the
 * three children in the order button, go, prompt, and throws an exception naming the first ID it
 * fails to find. The binding only holds final references and adds no behaviour of its own.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.GradientButton2;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemPrettyListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed as the CardView container, not as the GradientButton2 held in go.
   */
  @NonNull
  public final CardView button;

  @NonNull
  public final GradientButton2 go;

  @NonNull
  public final KiwiText prompt;

  public ItemPrettyListFooterBinding(@NonNull LinearLayout rootView, @NonNull CardView button,
      @NonNull GradientButton2 go, @NonNull KiwiText prompt) {
    this.rootView = rootView;
    this.button = button;
    this.go = go;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrettyListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrettyListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching is done by hand below, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(2131494632, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrettyListFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the ID in id so that a null result can break out and report that
    // exact ID.
    missingId: {
      id = 2131301014;
      CardView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131301015;
      GradientButton2 go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = 2131301016;
      KiwiText prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      // The root cast comes after all three lookups succeed. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemPrettyListFooterBinding((LinearLayout) rootView, button, go, prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
