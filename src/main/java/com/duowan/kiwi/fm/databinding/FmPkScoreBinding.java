/*
 * Binds a RelativeLayout-rooted tree holding three images (left, center, right) and three score
 * texts in the same positions. inflate builds the tree from a layout resource, optionally attaches
 * it to a parent, and hands it to bind. bind checks the three image ids first and then the three
 * score ids. It returns the binding only when all six exist, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class FmPkScoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiImageView leftImage;

  @NonNull
  public final KiwiImageView centerImage;

  @NonNull
  public final KiwiImageView rightImage;

  @NonNull
  public final KiwiText leftScore;

  @NonNull
  public final KiwiText centerScore;

  @NonNull
  public final KiwiText rightScore;

  public FmPkScoreBinding(@NonNull RelativeLayout rootView, @NonNull KiwiImageView leftImage,
      @NonNull KiwiImageView centerImage, @NonNull KiwiImageView rightImage,
      @NonNull KiwiText leftScore, @NonNull KiwiText centerScore, @NonNull KiwiText rightScore) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.centerImage = centerImage;
    this.rightImage = rightImage;
    this.leftScore = leftScore;
    this.centerScore = centerScore;
    this.rightScore = rightScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPkScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller places
    // the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPkScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with false gives the root layout params of the parent's type
    // while leaving attachment to the explicit step below.
    View root = inflater.inflate(2131493570, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent; a null parent with attachToParent true throws at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPkScoreBinding bind(@NonNull View rootView) {
    int id;
    // Because the images are checked before the scores, a tree missing both the center image and
    // the center score reports the image id, 2131299586, since the break happens before any score
    // lookup runs.
    missingId: {
      id = 2131299583;
      KiwiImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131299586;
      KiwiImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = 2131299587;
      KiwiImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131303404;
      // findViewById searches the whole subtree under rootView, so these score texts need not be
      // direct children of the RelativeLayout.
      KiwiText leftScore = rootView.findViewById(id);
      if (leftScore == null) {
        break missingId;
      }

      id = 2131303405;
      KiwiText centerScore = rootView.findViewById(id);
      if (centerScore == null) {
        break missingId;
      }

      id = 2131303406;
      KiwiText rightScore = rootView.findViewById(id);
      if (rightScore == null) {
        break missingId;
      }

      // This cast is reached only after all six lookups pass; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new FmPkScoreBinding((RelativeLayout) rootView, leftImage, centerImage, rightImage,
          leftScore, centerScore, rightScore);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
