package com.dallevex.huyaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the alert dialog layout using plain TextViews; it holds fewer views than the
 * other alert dialog binding but reuses the same IDs.
 */
public final class HyuiDialogFragmentAlertDialogNoFrescoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final Space actionSpace;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  public HyuiDialogFragmentAlertDialogNoFrescoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull Space actionSpace,
      @NonNull ConstraintLayout cancelLayout, @NonNull ConstraintLayout confirmLayout,
      @NonNull ImageView closeIcon, @NonNull ImageView checkIcon, @NonNull View divider,
      @NonNull TextView messageText, @NonNull ConstraintLayout dialogLayout,
      @NonNull ScrollView scrollView, @NonNull TextView subtitleText,
      @NonNull Barrier textBarrier, @NonNull Guideline guideline, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.actionSpace = actionSpace;
    this.cancelLayout = cancelLayout;
    this.confirmLayout = confirmLayout;
    this.closeIcon = closeIcon;
    this.checkIcon = checkIcon;
    this.divider = divider;
    this.messageText = messageText;
    this.dialogLayout = dialogLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.textBarrier = textBarrier;
    this.guideline = guideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogNoFrescoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogNoFrescoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind() gets its root; attaching happens separately and
    // only when requested.
    View root = inflater.inflate(2131493935, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogNoFrescoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    missingId: {
      id = 2131299076;
      Barrier actionBarrier = (Barrier) rootView.findViewById(id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = 2131299078;
      Space actionSpace = (Space) rootView.findViewById(id);
      if (actionSpace == null) {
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

      id = 2131299089;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299090;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = 2131299092;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131299093;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299094;
      Barrier textBarrier = (Barrier) rootView.findViewById(id);
      if (textBarrier == null) {
        break missingId;
      }

      id = 2131299096;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131299097;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new HyuiDialogFragmentAlertDialogNoFrescoBinding(dialogLayout, actionBarrier,
          actionSpace, cancelLayout, confirmLayout, closeIcon, checkIcon, divider, messageText,
          dialogLayout, scrollView, subtitleText, textBarrier, guideline, titleText);
    }
    // Reports the resource name of the first ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
