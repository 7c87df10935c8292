/*
 * Binds a view tree whose root is a RelativeLayout and holds five required children: one
 * CircleImageView, one KiwiImageView and three KiwiText views. The inflate overloads create the
 * tree and delegate to bind, which checks the children in declaration order and throws on the
 * first missing one. HourRankListFragmentWithPullBinding also calls bind directly on a nested
 * view, so any layout reached that way must contain the same five IDs.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HourRankAnchorItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final KiwiText textFirst;

  @NonNull
  public final KiwiText textSecond;

  @NonNull
  public final KiwiImageView iconImage;

  @NonNull
  public final KiwiText textThird;

  /**
   * Plain field assignment with no validation, so the non-null guarantee of the fields depends on
   * bind supplying them.
   */
  public HourRankAnchorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull KiwiText textFirst,
      @NonNull KiwiText textSecond, @NonNull KiwiImageView iconImage,
      @NonNull KiwiText textThird) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.iconImage = iconImage;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourRankAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourRankAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, because attaching here is always false. A
    // separate addView call attaches the view when requested, which requires parent to be
    // non-null.
    View root = inflater.inflate(2131493908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourRankAnchorItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every missing-child check share one exit that reports the ID stored
    // in id.
    missingId: {
      // The five IDs used here run consecutively from 2131298950 to 2131298954 and match those in
      // HourRankItemBinding.
      id = 2131298950;
      CircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131298951;
      KiwiText textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298952;
      KiwiText textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298953;
      KiwiImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298954;
      KiwiText textThird = rootView.findViewById(id);
      if (textThird == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the bound view is a RelativeLayout.
      return new HourRankAnchorItemBinding((RelativeLayout) rootView, avatarImage, textFirst,
          textSecond, iconImage, textThird);
    }
    // Only reached through a break, so id always holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
