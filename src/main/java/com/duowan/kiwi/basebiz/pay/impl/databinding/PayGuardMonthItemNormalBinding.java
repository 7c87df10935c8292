/*
 * Binds a ConstraintLayout-rooted item layout to eleven typed children. Both inflate overloads
 * produce the view tree and pass it to bind. bind resolves each child by id in a fixed order and
 * either throws for the first missing one or returns a binding with all fields non-null. The class
 * keeps no state beyond these final view references.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PayGuardMonthItemNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView badgeIcon;

  @NonNull
  public final AlternateBoldTextView boldText;

  @NonNull
  public final View divider;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final KiwiText noteText;

  @NonNull
  public final KiwiText priceText;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final Space rightSpacer;

  @NonNull
  public final Space spacer;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText titleText;

  /**
   * Arguments arrive in bind's lookup order; since several parameters share a type, such as the
   * KiwiText and Space ones, a swapped argument compiles but binds the wrong view.
   */
  public PayGuardMonthItemNormalBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull KiwiText titleText, @NonNull Space spacer, @NonNull KiwiText subtitleText,
      @NonNull KiwiText priceText, @NonNull KiwiImageView badgeIcon,
      @NonNull AlternateBoldTextView boldText, @NonNull KiwiText noteText,
      @NonNull KiwiImageView rightIcon, @NonNull Space leftSpacer, @NonNull Space rightSpacer) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.spacer = spacer;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeIcon = badgeIcon;
    this.boldText = boldText;
    this.noteText = noteText;
    this.rightIcon = rightIcon;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayGuardMonthItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayGuardMonthItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind casts; the
    // manual addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131495129, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayGuardMonthItemNormalBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can report which lookup failed.
    int id;
    missingId: {
      // Each step stores the id, searches, and breaks on null, so only the first absent child is
      // reported; for example, a missing badgeIcon leaves id at badgeIcon's id after five
      // successful lookups.
      id = 2131298807;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298808;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298809;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131298810;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298812;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than a missing-view error.
      KiwiText priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298813;
      KiwiImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131298814;
      AlternateBoldTextView boldText = rootView.findViewById(id);
      if (boldText == null) {
        break missingId;
      }

      id = 2131298815;
      KiwiText noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131302416;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131302417;
      Space leftSpacer = rootView.findViewById(id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = 2131302418;
      Space rightSpacer = rootView.findViewById(id);
      if (rightSpacer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new PayGuardMonthItemNormalBinding((ConstraintLayout) rootView, divider, titleText,
          spacer, subtitleText, priceText, badgeIcon, boldText, noteText, rightIcon, leftSpacer,
          rightSpacer);
    }
    // Uses the resource name of the failing id in the message; an id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
