/*
 * Binds a list item layout of two images, six text views and a divider. It is used either directly
 * through inflate or, via bind, as the nested item inside TvFragmentHyTvBinding. bind walks the
 * children in a fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. Only a complete set of children produces a binding, and the constructor
 * assigns each final field once.
 */
package com.duowan.kiwi.tvscreen.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.common.view.FakeWeightTextView;

public final class TvLayoutHyTvItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final FakeWeightTextView weightText;

  @NonNull
  public final AppCompatTextView viewerText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final View divider;

  public TvLayoutHyTvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView badgeImage,
      @NonNull FakeWeightTextView weightText, @NonNull AppCompatTextView viewerText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatTextView tagText, @NonNull AppCompatTextView timeText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.weightText = weightText;
    this.viewerText = viewerText;
    this.nameText = nameText;
    this.categoryText = categoryText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvLayoutHyTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvLayoutHyTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // TvFragmentHyTvBinding does not take this path; it passes its already included view straight
    // to bind.
    View root = inflater.inflate(2131495523, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvLayoutHyTvItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // When called from TvFragmentHyTvBinding, rootView is the included item view, so every search
    // is limited to that subtree.
    missingId: {
      id = 2131299534;
      AppCompatImageView coverImage = (AppCompatImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131299820;
      AppCompatImageView badgeImage = (AppCompatImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131303338;
      // weightText is a FakeWeightTextView while the other five text views are AppCompatTextView;
      // a layout widget of another class makes this cast throw ClassCastException.
      FakeWeightTextView weightText = (FakeWeightTextView) rootView.findViewById(id);
      if (weightText == null) {
        break missingId;
      }

      id = 2131303339;
      AppCompatTextView viewerText = (AppCompatTextView) rootView.findViewById(id);
      if (viewerText == null) {
        break missingId;
      }

      id = 2131303344;
      AppCompatTextView nameText = (AppCompatTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The ids for categoryText, tagText and timeText are consecutive values, but each is checked
      // on its own, so a missing middle one is reported by its own name.
      id = 2131303879;
      AppCompatTextView categoryText = (AppCompatTextView) rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = 2131303880;
      AppCompatTextView tagText = (AppCompatTextView) rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131303881;
      AppCompatTextView timeText = (AppCompatTextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Same divider id value as in the feedback and normal item bindings.
      id = 2131304373;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Argument order follows the constructor; six text-view parameters sit side by side, so
      // swapping two still compiles but wires the wrong views.
      return new TvLayoutHyTvItemBinding((ConstraintLayout) rootView, coverImage, badgeImage,
          weightText, viewerText, nameText, categoryText, tagText, timeText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
