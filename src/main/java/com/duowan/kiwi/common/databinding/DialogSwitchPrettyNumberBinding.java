/*
 * Binds dialog_switch_pretty_number, a RelativeLayout root, to an OutlinedButton, two ViewStub
 * placeholders, a GradientButton2 and a CardView. inflate builds the tree and delegates to bind.
 * Bind resolves each child by id in a fixed order and either returns a complete binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.duowan.kiwi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.R;
import com.duowan.kiwi.ui.widget.GradientButton2;
import com.duowan.kiwi.ui.widget.OutlinedButton;

public final class DialogSwitchPrettyNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final OutlinedButton button;

  /**
   * Holds the stub object itself, not what it later inflates; the inflated content is what the
   * stub's own inflate call returns.
   */
  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ViewStub secondaryStub;

  @NonNull
  public final GradientButton2 gradientButton;

  @NonNull
  public final CardView cardView;

  public DialogSwitchPrettyNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull OutlinedButton button, @NonNull ViewStub stub, @NonNull ViewStub secondaryStub,
      @NonNull GradientButton2 gradientButton, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.button = button;
    this.stub = stub;
    this.secondaryStub = secondaryStub;
    this.gradientButton = gradientButton;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchPrettyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchPrettyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_switch_pretty_number, parent, false);
    if (attachToParent) {
      // parent.addView is called without a null check, so attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchPrettyNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      OutlinedButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // A ViewStub removes itself from its parent when inflated. Binding a tree whose stubs were
      // already inflated therefore finds nothing here and throws, unless the inflated view reuses
      // this id.
      id = R.id.stub;
      ViewStub stub = rootView.findViewById(id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.secondaryStub;
      ViewStub secondaryStub = rootView.findViewById(id);
      if (secondaryStub == null) {
        break missingId;
      }

      id = R.id.gradient_button;
      GradientButton2 gradientButton = rootView.findViewById(id);
      if (gradientButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      return new DialogSwitchPrettyNumberBinding((RelativeLayout) rootView, button, stub,
          secondaryStub, gradientButton, cardView);
    }
    // For a tree lacking only card_view, the message is the fixed prefix followed by the
    // package:id/card_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
