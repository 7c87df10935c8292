/*
 * Binds an item layout rooted at a ConstraintLayout to seven required children: a LinearLayout, a
 * FansLabelView, a KiwiImageView, an AlternateBoldTextView and three KiwiText views. inflate
 * creates the tree and passes it to bind. bind looks the children up in a fixed order and returns
 * a binding only when every one is found; otherwise it throws naming the first missing view.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Fields are final and filled once, so later reads need no tree search.
 */
public final class SuperFansItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FansLabelView fansLabel;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final AlternateBoldTextView boldText;

  @NonNull
  public final KiwiText valueText;

  @NonNull
  public final KiwiText descText;

  public SuperFansItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FansLabelView fansLabel,
      @NonNull KiwiText nameText, @NonNull KiwiImageView iconImage,
      @NonNull AlternateBoldTextView boldText, @NonNull KiwiText valueText,
      @NonNull KiwiText descText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fansLabel = fansLabel;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.boldText = boldText;
    this.valueText = valueText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperFansItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperFansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below, so the inflated root
    // itself is returned and bound.
    View root = inflater.inflate(2131495463, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperFansItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this block skips the return, leaving id at the failed lookup for the
    // message.
    missingId: {
      id = 2131297323;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298125;
      FansLabelView fansLabel = (FansLabelView) rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      id = 2131301124;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131301133;
      KiwiImageView iconImage = (KiwiImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131301802;
      // A view with this id but another class fails this cast rather than giving null.
      AlternateBoldTextView boldText = (AlternateBoldTextView) rootView.findViewById(id);
      if (boldText == null) {
        break missingId;
      }

      id = 2131303377;
      KiwiText valueText = (KiwiText) rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131303942;
      KiwiText descText = (KiwiText) rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive this layout's top view.
      return new SuperFansItemBinding((ConstraintLayout) rootView, contentLayout, fansLabel,
          nameText, iconImage, boldText, valueText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
