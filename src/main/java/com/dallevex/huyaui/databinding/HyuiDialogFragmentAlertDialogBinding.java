/*
 * Keeps direct references to the views of one alert-dialog layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that ID's resource. Otherwise it builds an instance whose every
 * field is non-null. getRoot returns the root ConstraintLayout, which is also exposed as
 * dialogLayout.
 */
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

public final class HyuiDialogFragmentAlertDialogBinding implements ViewBinding {
  /**
   * The inflated root; bind passes the same object for dialogLayout, so the two fields always
   * refer to one view when the instance comes from bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ConstraintLayout hyuiDialogBottomContainer;

  @NonNull
  public final Space actionSpace;

  @NonNull
  public final ConstraintLayout hyuiDialogCenterContainer;

  @NonNull
  public final ConstraintLayout hyuiDialogContentContainer;

  @NonNull
  public final ConstraintLayout hyuiDialogDialogBtn;

  @NonNull
  public final HuyaImageView avatarImage;

  @NonNull
  public final HuyaImageView iconImage;

  @NonNull
  public final ImageView hyuiDialogIvCloseInside;

  @NonNull
  public final ImageView hyuiDialogIvCloseOutside;

  @NonNull
  public final HuyaImageView closeImage;

  @NonNull
  public final View divider;

  /**
   * Typed as SimpleDraweeSpanTextView here, while the NoFresco binding holds a plain TextView for
   * the same ID, so code shared between the two dialogs can only rely on TextView behaviour.
   */
  @NonNull
  public final SimpleDraweeSpanTextView hyuiDialogMessage;

  @NonNull
  public final ConstraintLayout dialogLayout;

  /**
   * Looked up separately from hyuiDialogMessage; the two are distinct references even if the
   * message sits inside this scroll view.
   */
  @NonNull
  public final ScrollView hyuiDialogScrollMessage;

  @NonNull
  public final SimpleDraweeSpanTextView hyuiDialogTitle;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final ConstraintLayout hyuiDialogTopContainer;

  @NonNull
  public final Guideline hyuiDialogTopGuideline;

  @NonNull
  public final SimpleDraweeSpanTextView hyuiDialogTvSubContent;

  /**
   * Stores each view as given without checking it; only bind guarantees non-null, matching
   * references, so code that calls this constructor directly must supply real views itself.
   */
  public HyuiDialogFragmentAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull ConstraintLayout hyuiDialogBottomContainer,
      @NonNull Space actionSpace, @NonNull ConstraintLayout hyuiDialogCenterContainer,
      @NonNull ConstraintLayout hyuiDialogContentContainer, @NonNull ConstraintLayout hyuiDialogDialogBtn,
      @NonNull HuyaImageView avatarImage, @NonNull HuyaImageView iconImage,
      @NonNull ImageView hyuiDialogIvCloseInside, @NonNull ImageView hyuiDialogIvCloseOutside,
      @NonNull HuyaImageView closeImage, @NonNull View divider,
      @NonNull SimpleDraweeSpanTextView hyuiDialogMessage, @NonNull ConstraintLayout dialogLayout,
      @NonNull ScrollView hyuiDialogScrollMessage, @NonNull SimpleDraweeSpanTextView hyuiDialogTitle,
      @NonNull Barrier titleBarrier, @NonNull ConstraintLayout hyuiDialogTopContainer,
      @NonNull Guideline hyuiDialogTopGuideline, @NonNull SimpleDraweeSpanTextView hyuiDialogTvSubContent) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.hyuiDialogBottomContainer = hyuiDialogBottomContainer;
    this.actionSpace = actionSpace;
    this.hyuiDialogCenterContainer = hyuiDialogCenterContainer;
    this.hyuiDialogContentContainer = hyuiDialogContentContainer;
    this.hyuiDialogDialogBtn = hyuiDialogDialogBtn;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.hyuiDialogIvCloseInside = hyuiDialogIvCloseInside;
    this.hyuiDialogIvCloseOutside = hyuiDialogIvCloseOutside;
    this.closeImage = closeImage;
    this.divider = divider;
    this.hyuiDialogMessage = hyuiDialogMessage;
    this.dialogLayout = dialogLayout;
    this.hyuiDialogScrollMessage = hyuiDialogScrollMessage;
    this.hyuiDialogTitle = hyuiDialogTitle;
    this.titleBarrier = titleBarrier;
    this.hyuiDialogTopContainer = hyuiDialogTopContainer;
    this.hyuiDialogTopGuideline = hyuiDialogTopGuideline;
    this.hyuiDialogTvSubContent = hyuiDialogTvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it; attaching is then done by hand below.
    View root = inflater.inflate(2131493934, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // ID of the view that was not found.
    missingId: {
      id = 2131299076;
      // If the view with this ID has another type, the cast throws ClassCastException instead of
      // the missing-view error below.
      Barrier buttonBarrier = (Barrier) rootView.findViewById(id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = 2131299077;
      ConstraintLayout hyuiDialogBottomContainer = (ConstraintLayout) rootView.findViewById(id);
      if (hyuiDialogBottomContainer == null) {
        break missingId;
      }

      id = 2131299078;
      Space actionSpace = (Space) rootView.findViewById(id);
      if (actionSpace == null) {
        break missingId;
      }

      id = 2131299081;
      ConstraintLayout hyuiDialogCenterContainer = (ConstraintLayout) rootView.findViewById(id);
      if (hyuiDialogCenterContainer == null) {
        break missingId;
      }

      id = 2131299082;
      ConstraintLayout hyuiDialogContentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (hyuiDialogContentContainer == null) {
        break missingId;
      }

      id = 2131299083;
      ConstraintLayout hyuiDialogDialogBtn = (ConstraintLayout) rootView.findViewById(id);
      if (hyuiDialogDialogBtn == null) {
        break missingId;
      }

      id = 2131299084;
      HuyaImageView avatarImage = (HuyaImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131299085;
      HuyaImageView iconImage = (HuyaImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131299086;
      ImageView hyuiDialogIvCloseInside = (ImageView) rootView.findViewById(id);
      if (hyuiDialogIvCloseInside == null) {
        break missingId;
      }

      id = 2131299087;
      ImageView hyuiDialogIvCloseOutside = (ImageView) rootView.findViewById(id);
      if (hyuiDialogIvCloseOutside == null) {
        break missingId;
      }

      id = 2131299088;
      HuyaImageView closeImage = (HuyaImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131299089;
      // Kept as a plain View, so any view type with this ID is accepted without a cast.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299090;
      SimpleDraweeSpanTextView hyuiDialogMessage = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (hyuiDialogMessage == null) {
        break missingId;
      }

      // The root is used as dialogLayout instead of being looked up, so it needs no null check;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = 2131299092;
      ScrollView hyuiDialogScrollMessage = (ScrollView) rootView.findViewById(id);
      if (hyuiDialogScrollMessage == null) {
        break missingId;
      }

      id = 2131299093;
      SimpleDraweeSpanTextView hyuiDialogTitle = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (hyuiDialogTitle == null) {
        break missingId;
      }

      id = 2131299094;
      Barrier titleBarrier = (Barrier) rootView.findViewById(id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = 2131299095;
      ConstraintLayout hyuiDialogTopContainer = (ConstraintLayout) rootView.findViewById(id);
      if (hyuiDialogTopContainer == null) {
        break missingId;
      }

      id = 2131299096;
      Guideline hyuiDialogTopGuideline = (Guideline) rootView.findViewById(id);
      if (hyuiDialogTopGuideline == null) {
        break missingId;
      }

      id = 2131299097;
      SimpleDraweeSpanTextView hyuiDialogTvSubContent = (SimpleDraweeSpanTextView) rootView.findViewById(id);
      if (hyuiDialogTvSubContent == null) {
        break missingId;
      }

      // dialogLayout is passed twice, once as rootView and once as dialogLayout.
      return new HyuiDialogFragmentAlertDialogBinding(dialogLayout, buttonBarrier,
          hyuiDialogBottomContainer, actionSpace, hyuiDialogCenterContainer, hyuiDialogContentContainer, hyuiDialogDialogBtn, avatarImage,
          iconImage, hyuiDialogIvCloseInside, hyuiDialogIvCloseOutside, closeImage, divider, hyuiDialogMessage, dialogLayout,
          hyuiDialogScrollMessage, hyuiDialogTitle, titleBarrier, hyuiDialogTopContainer, hyuiDialogTopGuideline, hyuiDialogTvSubContent);
    }
    // Reached only through a break. For example, if every lookup up to the message succeeds but
    // the scroll view is absent, id still holds 2131299092 and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
