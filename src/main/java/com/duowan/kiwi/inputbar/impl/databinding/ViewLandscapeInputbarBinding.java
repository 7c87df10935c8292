/*
 * Binds a LandscapeInputBarNormal root to nine descendants, among them a BadgeView, a
 * RelativeLayout, a KiwiAnimationView, two KiwiImageView, two ImageButton, a plain View and a
 * KiwiText. inflate builds the tree from a layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind looks up the nine children in a fixed order and throws a
 * NullPointerException naming the first id that is absent. Only after all nine are found is the
 * root cast and the binding built, so a returned binding has every field set.
 */
package com.duowan.kiwi.inputbar.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.badge.view.BadgeView;
import com.duowan.kiwi.inputbar.impl.view.LandscapeInputBarNormal;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ViewLandscapeInputbarBinding implements ViewBinding {
  @NonNull
  public final LandscapeInputBarNormal rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final KiwiAnimationView animationView;

  @NonNull
  public final KiwiImageView firstImageView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final KiwiText labelText;

  @NonNull
  public final KiwiImageView secondImageView;

  @NonNull
  public final ImageButton secondButton;

  /**
   * Stores all ten references as given with no checks; use bind to get verified, non-null views.
   */
  public ViewLandscapeInputbarBinding(@NonNull LandscapeInputBarNormal rootView,
      @NonNull BadgeView badgeView, @NonNull RelativeLayout containerLayout,
      @NonNull KiwiAnimationView animationView, @NonNull KiwiImageView firstImageView,
      @NonNull ImageButton firstButton, @NonNull View separatorView, @NonNull KiwiText labelText,
      @NonNull KiwiImageView secondImageView, @NonNull ImageButton secondButton) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.containerLayout = containerLayout;
    this.animationView = animationView;
    this.firstImageView = firstImageView;
    this.firstButton = firstButton;
    this.separatorView = separatorView;
    this.labelText = labelText;
    this.secondImageView = secondImageView;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LandscapeInputBarNormal getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLandscapeInputbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandscapeInputbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent while the
    // caller's flag decides the add below.
    View root = inflater.inflate(2131495692, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLandscapeInputbarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      id = 2131296745;
      // Each of the nine lookups below follows the same rule: a null result ends the block at once
      // with id still holding that lookup's id, and the later lookups are skipped.
      BadgeView badgeView = (BadgeView) rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131296746;
      RelativeLayout containerLayout = (RelativeLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131296966;
      KiwiAnimationView animationView = (KiwiAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131298063;
      KiwiImageView firstImageView = (KiwiImageView) rootView.findViewById(id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131298941;
      ImageButton firstButton = (ImageButton) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131298943;
      // This one is kept as a plain View with no cast, so it accepts any view type with this id;
      // the other lookups throw ClassCastException on a type mismatch.
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131299366;
      KiwiText labelText = (KiwiText) rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Example: if the first seven lookups succeed and this returns null, id holds this value,
      // the secondButton lookup is skipped, and the message names secondImageView's resource.
      id = 2131300665;
      KiwiImageView secondImageView = (KiwiImageView) rootView.findViewById(id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131302604;
      ImageButton secondButton = (ImageButton) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // The root is cast to LandscapeInputBarNormal only after all nine lookups succeed; a root of
      // another type throws ClassCastException here.
      return new ViewLandscapeInputbarBinding((LandscapeInputBarNormal) rootView, badgeView,
          containerLayout, animationView, firstImageView, firstButton, separatorView, labelText,
          secondImageView, secondButton);
    }
    // Reached only through a break; the resource name makes the failure readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
