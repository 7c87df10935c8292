/*
 * Binds a ConstraintLayout-rooted tree that holds a title, a subtitle and three icon/text pairs,
 * and keeps all of them as final fields. inflate builds the tree from a layout resource,
 * optionally attaches it to a parent, then delegates to bind. bind checks the eight ids one after
 * another and returns the binding only when all are present. If any is absent it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmOpenHighGuardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiText subtitleText;

  @NonNull
  public final KiwiImageView firstIcon;

  @NonNull
  public final KiwiImageView secondIcon;

  @NonNull
  public final KiwiImageView thirdIcon;

  @NonNull
  public final KiwiText firstText;

  @NonNull
  public final KiwiText secondText;

  @NonNull
  public final KiwiText thirdText;

  public FmOpenHighGuardBinding(@NonNull ConstraintLayout rootView, @NonNull KiwiText titleText,
      @NonNull KiwiText subtitleText, @NonNull KiwiImageView firstIcon,
      @NonNull KiwiImageView secondIcon, @NonNull KiwiImageView thirdIcon,
      @NonNull KiwiText firstText, @NonNull KiwiText secondText, @NonNull KiwiText thirdText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmOpenHighGuardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the result's root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmOpenHighGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so attachment happens only through the
    // explicit addView below and never twice.
    View root = inflater.inflate(2131493568, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmOpenHighGuardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight lookups one shared failure path; id is overwritten before
    // each lookup, so on a break it identifies the lookup that failed.
    missingId: {
      id = 2131297499;
      // findViewById searches rootView and all of its descendants, so each field gets the first
      // view with that id found anywhere in the tree.
      KiwiText titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298880;
      KiwiText subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131299718;
      KiwiImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131299719;
      KiwiImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      // Lookups run in declaration order. If the first four succeed and the view with id
      // 2131299720 is absent, id still equals 2131299720 at the break, and that view is the one
      // reported.
      id = 2131299720;
      KiwiImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131303657;
      KiwiText firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131303658;
      KiwiText secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131303659;
      KiwiText thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view message.
      return new FmOpenHighGuardBinding((ConstraintLayout) rootView, titleText, subtitleText,
          firstIcon, secondIcon, thirdIcon, firstText, secondText, thirdText);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
