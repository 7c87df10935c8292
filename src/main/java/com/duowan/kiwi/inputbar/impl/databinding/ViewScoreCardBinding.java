/*
 * Binds a small layout whose root is a ConstraintLayout and exposes the icon and background views
 * found inside it. inflate inflates the layout and calls bind, which looks up both children by id,
 * casts the root, and either constructs the binding or throws naming the first missing id.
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
import com.noober.background.view.BLView;

public final class ViewScoreCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView cardIcon;

  @NonNull
  public final BLView cardBackground;

  public ViewScoreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView cardIcon, @NonNull BLView cardBackground) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardBackground = cardBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by the addView below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131495752, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297031;
      KiwiImageView cardIcon = rootView.findViewById(2131297031);
      if (cardIcon == null) {
        break missingId;
      }

      id = 2131299377;
      BLView cardBackground = rootView.findViewById(2131299377);
      if (cardBackground == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view message.
      return new ViewScoreCardBinding((ConstraintLayout) rootView, cardIcon, cardBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
