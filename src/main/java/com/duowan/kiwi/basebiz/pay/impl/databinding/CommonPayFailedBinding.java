/*
 * Binds a button, an image view and a text view under a ConstraintLayout root, following the same
 * path as the other bindings. inflate creates the view tree, bind looks up each child by ID and
 * throws naming the first one missing, and the constructor only stores the references.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class CommonPayFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final KiwiImageView payFailImg;

  @NonNull
  public final KiwiText payPromptTxt;

  public CommonPayFailedBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull KiwiImageView payFailImg, @NonNull KiwiText payPromptTxt) {
    this.rootView = rootView;
    this.button = button;
    this.payFailImg = payFailImg;
    this.payPromptTxt = payPromptTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately so that bind gets
    // the inflated root, not the parent.
    View root = inflater.inflate(2131493292, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks button, then payFailImg, then payPromptTxt. The first one absent ends the lookups and
   * is the only one reported, and a root that is not a ConstraintLayout fails the cast at the
   * return.
   */
  @NonNull
  public static CommonPayFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296954;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131299569;
      KiwiImageView payFailImg = rootView.findViewById(id);
      if (payFailImg == null) {
        break missingId;
      }

      id = 2131303369;
      KiwiText payPromptTxt = rootView.findViewById(id);
      if (payPromptTxt == null) {
        break missingId;
      }

      return new CommonPayFailedBinding((ConstraintLayout) rootView, button, payFailImg,
          payPromptTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
