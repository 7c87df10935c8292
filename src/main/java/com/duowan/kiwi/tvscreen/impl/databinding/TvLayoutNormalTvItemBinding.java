/*
 * Binds a simpler list item layout with two images, one title text and a divider. inflate creates
 * the view from its layout resource, and bind resolves the four children in order, building the
 * binding only when every one is found.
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

public final class TvLayoutNormalTvItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  public TvLayoutNormalTvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvLayoutNormalTvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvLayoutNormalTvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root even when a parent is supplied, while still
    // letting that parent provide layout params.
    View root = inflater.inflate(2131495524, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvLayoutNormalTvItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cover and badge ids, and the title id below, repeat values used in
      // TvLayoutHyTvItemBinding, so the two item layouts share these child ids.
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
      // The id that TvLayoutHyTvItemBinding casts to FakeWeightTextView is cast to
      // AppCompatTextView here, so each layout must declare a widget that matches its own
      // binding's cast.
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131304373;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new TvLayoutNormalTvItemBinding((ConstraintLayout) rootView, coverImage, badgeImage,
          titleText, divider);
    }
    // If, for example, only the badge view is absent, id is 2131299820 at the break, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
