/*
 * Binds a floating-window permission dialog: a RelativeLayout root containing an icon, a cancel
 * button, a confirm button and a card view. inflate inflates the layout without attaching it, adds
 * it to the parent when requested and passes it to bind. bind looks up the four children in that
 * order and returns a binding only when every one is found. Otherwise it turns the first failed
 * lookup's id into its resource name and throws a NullPointerException.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.GradientButton;
import com.duowan.kiwi.ui.widget.OutlinedButton;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class DialogOpenFloatingPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final OutlinedButton cancelButton;

  @NonNull
  public final GradientButton confirmButton;

  @NonNull
  public final CardView cardView;

  public DialogOpenFloatingPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull OutlinedButton cancelButton,
      @NonNull GradientButton confirmButton, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenFloatingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenFloatingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout parameters for
    // the root. The addView call below is the only place the root joins the parent.
    View root = inflater.inflate(2131493425, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenFloatingPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The four ids are looked up in the order icon, cancel, confirm, card. For example, if both
      // buttons are missing, only the cancel button's id is reported, because the first break ends
      // the block.
      id = 2131298330;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298332;
      OutlinedButton cancelButton = (OutlinedButton) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131298333;
      GradientButton confirmButton = (GradientButton) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131298334;
      // The card view is found by id like the other children, so it may sit anywhere under the
      // root, not only as a direct child.
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Returning from inside the labelled block skips the error path. The RelativeLayout cast
      // assumes the layout root has that type.
      return new DialogOpenFloatingPermissionBinding((RelativeLayout) rootView, iconImage,
          cancelButton, confirmButton, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
