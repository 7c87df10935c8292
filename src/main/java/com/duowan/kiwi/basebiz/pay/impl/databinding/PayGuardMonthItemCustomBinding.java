/*
 * Binds a ConstraintLayout-rooted item layout to fourteen typed children: icons, texts, spaces and
 * a divider. inflate builds the tree and defers to bind, which looks up each child in a fixed
 * order. bind either throws on the first missing one or returns a binding whose final fields all
 * point into that tree. The binding holds no other state, so it stays valid only as long as the
 * views it wraps.
 */
package com.duowan.kiwi.basebiz.pay.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class PayGuardMonthItemCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView addIcon;

  @NonNull
  public final KiwiImageView badgeIcon;

  @NonNull
  public final AlternateBoldTextView boldText;

  @NonNull
  public final View divider;

  @NonNull
  public final KiwiImageView leftIcon;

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
  public final KiwiText tagText;

  @NonNull
  public final KiwiText titleText;

  /**
   * The parameter order matches the lookup order in bind, not the field order above; reordering
   * either side silently swaps same-typed views such as the KiwiText or Space fields.
   */
  public PayGuardMonthItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView addIcon, @NonNull View divider, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull Space spacer, @NonNull KiwiText priceText,
      @NonNull KiwiImageView badgeIcon, @NonNull AlternateBoldTextView boldText,
      @NonNull KiwiText noteText, @NonNull KiwiText tagText, @NonNull KiwiImageView leftIcon,
      @NonNull KiwiImageView rightIcon, @NonNull Space leftSpacer, @NonNull Space rightSpacer) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.spacer = spacer;
    this.priceText = priceText;
    this.badgeIcon = badgeIcon;
    this.boldText = boldText;
    this.noteText = noteText;
    this.tagText = tagText;
    this.leftIcon = leftIcon;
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
  public static PayGuardMonthItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayGuardMonthItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the return value the
    // inflated root itself, which bind needs; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(2131495128, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayGuardMonthItemCustomBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first child not found.
    int id;
    missingId: {
      // The first lookup uses the add id constant from the ConstraintLayout library's R class,
      // imported above, instead of a literal like the other lookups.
      id = R.id.add;
      KiwiImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      // From here the lookups continue in fixed order; if, for instance, priceText is missing, the
      // five lookups before it have succeeded and id stays at priceText's id for the error.
      id = 2131298779;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298785;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298808;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298809;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131298810;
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

      id = 2131301183;
      KiwiText tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131301996;
      KiwiImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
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

      // Runs only after all fourteen children were found; the root cast throws ClassCastException
      // unless the layout's top view is a ConstraintLayout.
      return new PayGuardMonthItemCustomBinding((ConstraintLayout) rootView, addIcon, divider,
          titleText, subtitleText, spacer, priceText, badgeIcon, boldText, noteText, tagText,
          leftIcon, rightIcon, leftSpacer, rightSpacer);
    }
    // Builds the message from the resource name of the id left by the break; getResourceName
    // throws Resources.NotFoundException if that id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
