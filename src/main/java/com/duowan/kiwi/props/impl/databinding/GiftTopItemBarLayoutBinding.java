/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout holding ten
 * required children: five KiwiText labels, two KiwiImageView images, a ProgressBar, a
 * FansLabelView badge and a nested ConstraintLayout. Callers either inflate the layout with one of
 * the two inflate methods or hand an existing view to bind, and both routes end in bind. bind
 * resolves every child by id and builds the immutable holder. getRoot returns the root so the
 * caller can place it in a hierarchy. If the layout lacks any child, bind throws instead of
 * returning a partial binding.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class GiftTopItemBarLayoutBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to ConstraintLayout; getRoot hands out this
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText countText;

  @NonNull
  public final ConstraintLayout giftTopItem;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final FansLabelView intimateBadgeLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText rankText;

  @NonNull
  public final ProgressBar rightDescProgress;

  @NonNull
  public final KiwiText rightDescText;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final KiwiText titleText;

  /**
   * Takes the views in the order bind finds them, not the order the fields are declared in, and
   * stores each reference exactly as given.
   */
  public GiftTopItemBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiText countText, @NonNull FansLabelView intimateBadgeLayout,
      @NonNull ProgressBar rightDescProgress, @NonNull ConstraintLayout giftTopItem,
      @NonNull KiwiText nameText, @NonNull KiwiText rankText,
      @NonNull KiwiText rightDescText, @NonNull KiwiImageView icon,
      @NonNull KiwiImageView rightIcon, @NonNull KiwiText titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.intimateBadgeLayout = intimateBadgeLayout;
    this.rightDescProgress = rightDescProgress;
    this.giftTopItem = giftTopItem;
    this.nameText = nameText;
    this.rankText = rankText;
    this.rightDescText = rightDescText;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTopItemBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached; the
    // caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftTopItemBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so root is always the layout's own root rather than parent.
    View root = inflater.inflate(2131493842, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTopItemBarLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first view not
    // found; if countText and intimateBadgeLayout are found but rightDescProgress is not, the
    // message names the third id.
    missingId: {
      id = 2131296277;
      KiwiText countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = 2131296281;
      FansLabelView intimateBadgeLayout = rootView.findViewById(id);
      if (intimateBadgeLayout == null) {
        break missingId;
      }

      id = 2131296319;
      ProgressBar rightDescProgress = rootView.findViewById(id);
      if (rightDescProgress == null) {
        break missingId;
      }

      id = 2131296320;
      ConstraintLayout giftTopItem = rootView.findViewById(id);
      if (giftTopItem == null) {
        break missingId;
      }

      id = 2131296352;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296353;
      KiwiText rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131296355;
      KiwiText rightDescText = rootView.findViewById(id);
      if (rightDescText == null) {
        break missingId;
      }

      id = 2131296363;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296364;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131296365;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new GiftTopItemBarLayoutBinding((ConstraintLayout) rootView, countText,
          intimateBadgeLayout, rightDescProgress, giftTopItem, nameText, rankText, rightDescText,
          icon, rightIcon, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
