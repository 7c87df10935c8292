/*
 * Gives typed, final access to five views of one inflated layout whose root is a RelativeLayout,
 * one of them a nested RelativeLayout. inflate builds the tree and forwards it to bind. bind looks
 * each child up by ID, stops at the first one missing and only then builds the binding, so an
 * instance returned by bind holds a non-null view in every field.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class MobileIdolRankAnchorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarView nobleAvatar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final KiwiText rankText;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiText scoreText;

  public MobileIdolRankAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarView nobleAvatar, @NonNull RelativeLayout contentLayout,
      @NonNull KiwiText rankText, @NonNull KiwiImageView badgeImage, @NonNull KiwiText scoreText) {
    this.rootView = rootView;
    this.nobleAvatar = nobleAvatar;
    this.contentLayout = contentLayout;
    this.rankText = rankText;
    this.badgeImage = badgeImage;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileIdolRankAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileIdolRankAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false whatever the flag says; the flag is honored only by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(2131495008, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileIdolRankAnchorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's ID, dropping the views found so far.
    missingId: {
      id = 2131299173;
      NobleAvatarView nobleAvatar = (NobleAvatarView) rootView.findViewById(id);
      if (nobleAvatar == null) {
        break missingId;
      }

      id = 2131299174;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported when several views are missing: if both rankText
      // and scoreText are absent, only rankText's ID reaches the message.
      id = 2131299176;
      KiwiText rankText = (KiwiText) rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131299177;
      KiwiImageView badgeImage = (KiwiImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131299178;
      KiwiText scoreText = (KiwiText) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the cast fails with ClassCastException
      // for a root that is not a RelativeLayout.
      return new MobileIdolRankAnchorBinding((RelativeLayout) rootView, nobleAvatar, contentLayout,
          rankText, badgeImage, scoreText);
    }
    // getResourceName turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
