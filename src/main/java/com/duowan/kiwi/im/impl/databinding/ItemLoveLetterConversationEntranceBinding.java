/*
 * Binds a view tree with a ConstraintLayout root to eight required children: an icon, a red dot, a
 * Space, a Guideline, a Barrier and three text views. The inflate overloads end in bind, which
 * checks the children in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that id's resource name. The layout helpers are fetched like any other
 * view, so removing the Guideline, Barrier or Space from the layout breaks binding just as
 * removing a visible view would.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiRedDot;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemLoveLetterConversationEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiImageView icon;

  @NonNull
  public final KiwiRedDot redDot;

  @NonNull
  public final Space space;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiText countText;

  public ItemLoveLetterConversationEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull KiwiImageView icon, @NonNull KiwiRedDot redDot, @NonNull Space space,
      @NonNull Guideline guideline, @NonNull Barrier barrier, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull KiwiText countText) {
    this.rootView = rootView;
    this.icon = icon;
    this.redDot = redDot;
    this.space = space;
    this.guideline = guideline;
    this.barrier = barrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoveLetterConversationEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoveLetterConversationEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays unattached after inflation and is only added to parent when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(2131494599, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoveLetterConversationEntranceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If several children are missing, the message
      // names the earliest in this sequence; for example, it names the icon id when both the icon
      // and the title are absent.
      id = 2131299488;
      KiwiImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131301985;
      KiwiRedDot redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = 2131301986;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = 2131302971;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131302985;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131303332;
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303894;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131303915;
      KiwiText countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // eight lookups have succeeded.
      return new ItemLoveLetterConversationEntranceBinding((ConstraintLayout) rootView, icon,
          redDot, space, guideline, barrier, titleText, subtitleText, countText);
    }
    // id still holds the value from the lookup that failed, because each step assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
