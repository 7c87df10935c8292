/*
 * Binds the layout_open_superfan_tip layout, giving direct access to its four required child views
 * found by id. inflate hands the inflated root to bind, which looks those children up and reuses
 * the root itself as the button container. As in the other bindings, the first absent id ends bind
 * with a NullPointerException naming it.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutOpenSuperfanTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FansLabelView fansLabel;

  /**
   * When built by bind, this is the same object as rootView, not a separate child of it.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final KiwiText tipText;

  public LayoutOpenSuperfanTipBinding(@NonNull LinearLayout rootView,
      @NonNull FansLabelView fansLabel, @NonNull LinearLayout buttonContainer,
      @NonNull Button actionButton, @NonNull CircleImageView avatarImage,
      @NonNull KiwiText tipText) {
    this.rootView = rootView;
    this.fansLabel = fansLabel;
    this.buttonContainer = buttonContainer;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenSuperfanTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenSuperfanTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_open_superfan_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenSuperfanTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fans_label;
      FansLabelView fansLabel = rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout buttonContainer = (LinearLayout) rootView;

      // The cast just above runs after only the fans_label lookup, so a root that is not a
      // LinearLayout throws ClassCastException before action_button and the later ids are checked.
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tip_text;
      KiwiText tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // buttonContainer is passed for both rootView and buttonContainer, so the two fields refer
      // to one object, and a change made through either one, such as hiding it, affects the whole
      // tip.
      return new LayoutOpenSuperfanTipBinding(buttonContainer, fansLabel, buttonContainer,
          actionButton, avatarImage, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
