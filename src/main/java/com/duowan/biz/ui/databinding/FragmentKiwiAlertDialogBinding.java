/*
 * Binds a large alert dialog layout with a RelativeLayout root and eighteen required children:
 * text views, image views, frame containers, two Space views, a row LinearLayout, a CardView and
 * two button widgets. The inflate overloads create the tree, optionally attach it to a parent, and
 * hand it to bind. bind resolves every child in the constructor's parameter order and only then
 * builds the binding, so callers never receive a binding with a null field. If any child is
 * missing, binding stops with a NullPointerException that names that view's resource.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.GradientButton2;
import com.duowan.kiwi.ui.widget.OutlinedButton;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FragmentKiwiAlertDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * The Space fields are bound like the others, so a layout that drops either spacer fails bind
   * even though Space views draw nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final KiwiImageView iconView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final KiwiText buttonText;

  @NonNull
  public final KiwiImageView closeIcon;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final OutlinedButton cancelButton;

  @NonNull
  public final KiwiText cancelText;

  @NonNull
  public final GradientButton2 confirmButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final KiwiText bodyText;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final Space bottomSpace;

  /**
   * The constructor does no lookups or checks and only stores the views it is given. It is bind
   * that guarantees each view exists and that each one came from the same root.
   */
  public FragmentKiwiAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull KiwiText titleText, @NonNull FrameLayout iconContainer, @NonNull Space spacer,
      @NonNull KiwiImageView iconView, @NonNull LinearLayout buttonRow,
      @NonNull KiwiText buttonText, @NonNull KiwiImageView closeIcon,
      @NonNull KiwiText subtitleText, @NonNull FrameLayout footerContainer,
      @NonNull OutlinedButton cancelButton, @NonNull KiwiText cancelText,
      @NonNull GradientButton2 confirmButton, @NonNull CardView cardView,
      @NonNull KiwiImageView imageView, @NonNull KiwiText bodyText,
      @NonNull FrameLayout bodyContainer, @NonNull FrameLayout overlayContainer,
      @NonNull Space bottomSpace) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconContainer = iconContainer;
    this.spacer = spacer;
    this.iconView = iconView;
    this.buttonRow = buttonRow;
    this.buttonText = buttonText;
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
    this.footerContainer = footerContainer;
    this.cancelButton = cancelButton;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.cardView = cardView;
    this.imageView = imageView;
    this.bodyText = bodyText;
    this.bodyContainer = bodyContainer;
    this.overlayContainer = overlayContainer;
    this.bottomSpace = bottomSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiwiAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no parent layout params and leaves it detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiwiAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root for bind. The parent only
    // supplies layout params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(2131493718, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKiwiAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the next ID to id before searching. The first null breaks out with id set
    // to that ID, and the views after it are never looked up.
    missingId: {
      id = 2131299874;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299875;
      FrameLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131299876;
      // Each lookup returns a view of the declared type. If the layout holds a different widget
      // under an ID, the assignment throws ClassCastException instead of taking the missing-view
      // path.
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131299877;
      KiwiImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131299878;
      LinearLayout buttonRow = rootView.findViewById(id);
      if (buttonRow == null) {
        break missingId;
      }

      id = 2131299879;
      KiwiText buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = 2131299880;
      KiwiImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131299881;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299882;
      FrameLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131299883;
      // The two button widgets are custom classes, so the layout must use exactly those classes
      // under these IDs, not a stock button.
      OutlinedButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131299884;
      KiwiText cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131299885;
      GradientButton2 confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131299886;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131299887;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131299888;
      KiwiText bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131299889;
      FrameLayout bodyContainer = rootView.findViewById(id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = 2131299890;
      FrameLayout overlayContainer = rootView.findViewById(id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = 2131299891;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The root cast is unchecked and comes only after all eighteen lookups succeed. A root that
      // is not a RelativeLayout therefore fails here, after every child has been found.
      return new FragmentKiwiAlertDialogBinding((RelativeLayout) rootView, titleText, iconContainer,
          spacer, iconView, buttonRow, buttonText, closeIcon, subtitleText, footerContainer,
          cancelButton, cancelText, confirmButton, cardView, imageView, bodyText, bodyContainer,
          overlayContainer, bottomSpace);
    }
    // The numeric ID is resolved to its resource name, so the message points to the missing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
