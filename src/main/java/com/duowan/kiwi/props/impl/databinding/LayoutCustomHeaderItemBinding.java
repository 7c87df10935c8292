/*
 * Binds a LinearLayout-rooted layout with two text views and four image views, all six of them
 * required. Either inflate overload inflates the layout and passes its root to bind. bind looks
 * the children up in a fixed order and throws on the first one missing, naming it by resource
 * name. All fields are final, so a binding keeps the same view references for its whole life.
 */
package com.duowan.kiwi.props.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutCustomHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the six child fields is non-null when the binding comes from bind, since every lookup
   * there is checked.
   */
  @NonNull
  public final KiwiText customHeaderLeftNumber;

  @NonNull
  public final KiwiImageView customHeaderNumberFour;

  @NonNull
  public final KiwiImageView customHeaderNumberOne;

  @NonNull
  public final KiwiImageView customHeaderNumberThree;

  @NonNull
  public final KiwiImageView customHeaderNumberTwo;

  @NonNull
  public final KiwiText customHeaderRightNumber;

  /**
   * Parameters follow bind's lookup order: the left text, the images named Four, One, Three and
   * Two in that order, then the right text, which is not the numeric order of the names.
   */
  public LayoutCustomHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText customHeaderLeftNumber, @NonNull KiwiImageView customHeaderNumberFour,
      @NonNull KiwiImageView customHeaderNumberOne, @NonNull KiwiImageView customHeaderNumberThree,
      @NonNull KiwiImageView customHeaderNumberTwo, @NonNull KiwiText customHeaderRightNumber) {
    this.rootView = rootView;
    this.customHeaderLeftNumber = customHeaderLeftNumber;
    this.customHeaderNumberFour = customHeaderNumberFour;
    this.customHeaderNumberOne = customHeaderNumberOne;
    this.customHeaderNumberThree = customHeaderNumberThree;
    this.customHeaderNumberTwo = customHeaderNumberTwo;
    this.customHeaderRightNumber = customHeaderRightNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, leaving the root detached.
   */
  @NonNull
  public static LayoutCustomHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root even when a parent is given, because attachToRoot is false
    // here.
    View root = inflater.inflate(2131494735, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if customHeaderNumberThree is absent, the first three checks pass, the fourth
    // breaks with id set to its ID, and the last two views are never looked up.
    missingId: {
      id = 2131296976;
      KiwiText customHeaderLeftNumber = (KiwiText) rootView.findViewById(id);
      if (customHeaderLeftNumber == null) {
        break missingId;
      }

      id = 2131297019;
      KiwiImageView customHeaderNumberFour = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderNumberFour == null) {
        break missingId;
      }

      id = 2131299138;
      KiwiImageView customHeaderNumberOne = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderNumberOne == null) {
        break missingId;
      }

      id = 2131299148;
      KiwiImageView customHeaderNumberThree = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderNumberThree == null) {
        break missingId;
      }

      id = 2131302371;
      KiwiImageView customHeaderNumberTwo = (KiwiImageView) rootView.findViewById(id);
      if (customHeaderNumberTwo == null) {
        break missingId;
      }

      id = 2131303886;
      KiwiText customHeaderRightNumber = (KiwiText) rootView.findViewById(id);
      if (customHeaderRightNumber == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new LayoutCustomHeaderItemBinding((LinearLayout) rootView, customHeaderLeftNumber,
          customHeaderNumberFour, customHeaderNumberOne, customHeaderNumberThree,
          customHeaderNumberTwo, customHeaderRightNumber);
    }
    // getResourceName returns the package:type/entry form, so the message carries both the package
    // and the entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
