package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dallevex.huyaui.widget.HuyaImageView;

import facebook.drawee.span.SimpleDraweeSpanTextView;

/**
 * View binding for the alert dialog layout, holding every child view that bind() resolved; each
 * field is non-null once construction succeeds.
 */
public final class HyuiDialogFragmentAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final Space actionSpace;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final HuyaImageView headerImage;

  @NonNull
  public final HuyaImageView iconImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final HuyaImageView bannerImage;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeSpanTextView messageText;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimpleDraweeSpanTextView subtitleText;

  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeSpanTextView titleText;

  /**
   * Assigns the views as given, with no checks; bind() is the path that guarantees none of them is
   * null.
   */
  public HyuiDialogFragmentAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull ConstraintLayout actionLayout,
      @NonNull Space actionSpace, @NonNull ConstraintLayout buttonLayout,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout confirmLayout,
      @NonNull HuyaImageView headerImage, @NonNull HuyaImageView iconImage,
      @NonNull ImageView closeIcon, @NonNull ImageView checkIcon,
      @NonNull HuyaImageView bannerImage, @NonNull View divider,
      @NonNull SimpleDraweeSpanTextView messageText, @NonNull ConstraintLayout dialogLayout,
      @NonNull ScrollView scrollView, @NonNull SimpleDraweeSpanTextView subtitleText,
      @NonNull Barrier textBarrier, @NonNull ConstraintLayout titleLayout,
      @NonNull Guideline guideline, @NonNull SimpleDraweeSpanTextView titleText) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.actionLayout = actionLayout;
    this.actionSpace = actionSpace;
    this.buttonLayout = buttonLayout;
    this.cancelLayout = cancelLayout;
    this.confirmLayout = confirmLayout;
    this.headerImage = headerImage;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.checkIcon = checkIcon;
    this.bannerImage = bannerImage;
    this.divider = divider;
    this.messageText = messageText;
    this.dialogLayout = dialogLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.textBarrier = textBarrier;
    this.titleLayout = titleLayout;
    this.guideline = guideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that bind() receives the layout's own root rather than
    // the parent that inflate would otherwise return.
    View root = inflater.inflate(2131493934, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent with true throws here before
      // bind() runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    // Every lookup breaks out of this block on null, so the code after it runs only when some view
    // was not found.
    missingId: {
      id = 2131299076;
      Barrier actionBarrier = (Barrier) rootView.findViewById(id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = 2131299077;
      ConstraintLayout actionLayout = (ConstraintLayout) rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131299078;
      Space actionSpace = (Space) rootView.findViewById(id);
      if (actionSpace == null) {
        break missingId;
      }

      id = 2131299081;
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131299082;
      ConstraintLayout cancelLayout = (ConstraintLayout) rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = 2131299083;
      ConstraintLayout confirmLayout = (ConstraintLayout) rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = 2131299084;
      HuyaImageView headerImage = (HuyaImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131299085;
      HuyaImageView iconImage = (HuyaImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131299086;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131299087;
      ImageView checkIcon = (ImageView) rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = 2131299088;
      HuyaImageView bannerImage = (HuyaImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131299089;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299090;
      SimpleDraweeSpanTextView messageText = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = 2131299092;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131299093;
      SimpleDraweeSpanTextView subtitleText = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299094;
      Barrier textBarrier = (Barrier) rootView.findViewById(id);
      if (textBarrier == null) {
        break missingId;
      }

      id = 2131299095;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131299096;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131299097;
      SimpleDraweeSpanTextView titleText = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // dialogLayout fills both the rootView and dialogLayout parameters.
      return new HyuiDialogFragmentAlertDialogBinding(dialogLayout, actionBarrier,
          actionLayout, actionSpace, buttonLayout, cancelLayout, confirmLayout, headerImage,
          iconImage, closeIcon, checkIcon, bannerImage, divider, messageText, dialogLayout,
          scrollView, subtitleText, textBarrier, titleLayout, guideline, titleText);
    }
    // id still holds the last value assigned, which is the view that was not found, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
