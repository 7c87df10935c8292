/*
 * Binds a FrameLayout root to one KiwiImageView and four KiwiText views found under it. inflate
 * creates the tree from a layout resource, optionally adds it to a parent, and passes the root to
 * bind. bind resolves the five children one after another and stops at the first missing one, so a
 * returned binding never holds a null child.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PunchLineSelectionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  @NonNull
  public final KiwiText fourthText;

  /**
   * Keeps the references exactly as passed; no check is made here, so callers building it by hand
   * must supply real views.
   */
  public PunchLineSelectionItemBinding(@NonNull FrameLayout rootView,
      @NonNull KiwiImageView iconImage, @NonNull KiwiText firstText, @NonNull KiwiText secondText,
      @NonNull KiwiText thirdText, @NonNull KiwiText fourthText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchLineSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchLineSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done by addView so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(2131495337, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchLineSelectionItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = 2131299542;
      // Lookups run in this order, and each null ends the block at once, so later lookups are
      // skipped.
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131303291;
      KiwiText firstText = (KiwiText) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131303332;
      KiwiText secondText = (KiwiText) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131303699;
      KiwiText thirdText = (KiwiText) rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // If the first four lookups succeed and this one returns null, id still holds this value
      // when the block ends, so the exception names fourthText's resource.
      id = 2131303915;
      KiwiText fourthText = (KiwiText) rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a FrameLayout throws
      // ClassCastException here even when all lookups succeeded.
      return new PunchLineSelectionItemBinding((FrameLayout) rootView, iconImage, firstText,
          secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
