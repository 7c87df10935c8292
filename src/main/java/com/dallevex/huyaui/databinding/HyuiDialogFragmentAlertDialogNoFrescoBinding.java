/*
 * Keeps direct references to the views of a second alert-dialog layout, in which the title,
 * message and sub-content are plain TextViews. This layout has fewer required views than
 * HyuiDialogFragmentAlertDialogBinding, with no top, bottom or center containers and no image
 * views besides the two close icons. The inflate overloads both end in bind, and bind can also be
 * given an existing root. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing ID; otherwise every field is non-null. The root
 * ConstraintLayout is exposed both through getRoot and as dialogLayout.
 */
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

public final class HyuiDialogFragmentAlertDialogNoFrescoBinding implements ViewBinding {
  /**
   * Same object as dialogLayout when built by bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Space actionSpace;

  @NonNull
  public final ConstraintLayout hyuiDialogContentContainer;

  @NonNull
  public final ConstraintLayout hyuiDialogDialogBtn;

  @NonNull
  public final ImageView hyuiDialogIvCloseInside;

  @NonNull
  public final ImageView hyuiDialogIvCloseOutside;

  @NonNull
  public final View divider;

  /**
   * A plain TextView here, unlike the SimpleDraweeSpanTextView held for the same ID by the other
   * dialog binding.
   */
  @NonNull
  public final TextView hyuiDialogMessage;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ScrollView hyuiDialogScrollMessage;

  @NonNull
  public final TextView hyuiDialogTitle;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final Guideline hyuiDialogTopGuideline;

  @NonNull
  public final TextView hyuiDialogTvSubContent;

  /**
   * Assigns the views without checks; bind is the path that ensures none is null.
   */
  public HyuiDialogFragmentAlertDialogNoFrescoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull Space actionSpace,
      @NonNull ConstraintLayout hyuiDialogContentContainer, @NonNull ConstraintLayout hyuiDialogDialogBtn,
      @NonNull ImageView hyuiDialogIvCloseInside, @NonNull ImageView hyuiDialogIvCloseOutside, @NonNull View divider,
      @NonNull TextView hyuiDialogMessage, @NonNull ConstraintLayout dialogLayout,
      @NonNull ScrollView hyuiDialogScrollMessage, @NonNull TextView hyuiDialogTitle,
      @NonNull Barrier titleBarrier, @NonNull Guideline hyuiDialogTopGuideline, @NonNull TextView hyuiDialogTvSubContent) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.actionSpace = actionSpace;
    this.hyuiDialogContentContainer = hyuiDialogContentContainer;
    this.hyuiDialogDialogBtn = hyuiDialogDialogBtn;
    this.hyuiDialogIvCloseInside = hyuiDialogIvCloseInside;
    this.hyuiDialogIvCloseOutside = hyuiDialogIvCloseOutside;
    this.divider = divider;
    this.hyuiDialogMessage = hyuiDialogMessage;
    this.dialogLayout = dialogLayout;
    this.hyuiDialogScrollMessage = hyuiDialogScrollMessage;
    this.hyuiDialogTitle = hyuiDialogTitle;
    this.titleBarrier = titleBarrier;
    this.hyuiDialogTopGuideline = hyuiDialogTopGuideline;
    this.hyuiDialogTvSubContent = hyuiDialogTvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogNoFrescoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogNoFrescoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, and only when asked.
    View root = inflater.inflate(2131493935, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyuiDialogFragmentAlertDialogNoFrescoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so that a missing one can be reported by name
    int id;
    // A break from this block skips the return and reports the ID last stored in id.
    missingId: {
      id = 2131299076;
      Barrier buttonBarrier = (Barrier) rootView.findViewById(id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = 2131299078;
      Space actionSpace = (Space) rootView.findViewById(id);
      if (actionSpace == null) {
        break missingId;
      }

      // The IDs are checked in ascending order, and the IDs for the containers absent from this
      // layout are skipped, so a missing view is reported by the first gap in this sequence.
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

      id = 2131299089;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299090;
      TextView hyuiDialogMessage = (TextView) rootView.findViewById(id);
      if (hyuiDialogMessage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = 2131299092;
      ScrollView hyuiDialogScrollMessage = (ScrollView) rootView.findViewById(id);
      if (hyuiDialogScrollMessage == null) {
        break missingId;
      }

      id = 2131299093;
      TextView hyuiDialogTitle = (TextView) rootView.findViewById(id);
      if (hyuiDialogTitle == null) {
        break missingId;
      }

      id = 2131299094;
      Barrier titleBarrier = (Barrier) rootView.findViewById(id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = 2131299096;
      Guideline hyuiDialogTopGuideline = (Guideline) rootView.findViewById(id);
      if (hyuiDialogTopGuideline == null) {
        break missingId;
      }

      id = 2131299097;
      TextView hyuiDialogTvSubContent = (TextView) rootView.findViewById(id);
      if (hyuiDialogTvSubContent == null) {
        break missingId;
      }

      // dialogLayout fills both the rootView and dialogLayout parameters.
      return new HyuiDialogFragmentAlertDialogNoFrescoBinding(dialogLayout, buttonBarrier,
          actionSpace, hyuiDialogContentContainer, hyuiDialogDialogBtn, hyuiDialogIvCloseInside, hyuiDialogIvCloseOutside, divider, hyuiDialogMessage,
          dialogLayout, hyuiDialogScrollMessage, hyuiDialogTitle, titleBarrier, hyuiDialogTopGuideline, hyuiDialogTvSubContent);
    }
    // For example, if the title lookup returns null, id is still 2131299093 and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
