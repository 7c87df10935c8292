/*
 * Binds a list item layout rooted at a LinearLayout to twelve required children: a LinearLayout, a
 * RelativeLayout, a CircleImageView, an AutoAdjustImageView, two KiwiImageViews and six KiwiText
 * views. inflate creates the tree and passes it to bind, which looks each child up once. bind then
 * returns a fully populated binding or throws naming the first child it could not find. Because
 * the lookups run in a fixed order, a layout missing several views reports only the earliest one
 * in that order, so fixing one missing id can expose the next.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.AutoAdjustImageView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * Each field is final and filled once in the constructor, so reading a view later costs no tree
 * search.
 */
public final class RecordRankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AutoAdjustImageView coverImage;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final KiwiText nicknameText;

  @NonNull
  public final KiwiText rankText;

  @NonNull
  public final KiwiText scoreText;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final KiwiText levelText;

  @NonNull
  public final KiwiText titleText;

  @NonNull
  public final KiwiImageView arrowImage;

  @NonNull
  public final RelativeLayout itemLayout;

  public RecordRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CircleImageView avatarImage,
      @NonNull AutoAdjustImageView coverImage, @NonNull KiwiImageView badgeImage,
      @NonNull KiwiText nicknameText, @NonNull KiwiText rankText, @NonNull KiwiText scoreText,
      @NonNull KiwiText timeText, @NonNull KiwiText levelText, @NonNull KiwiText titleText,
      @NonNull KiwiImageView arrowImage, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.nicknameText = nicknameText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.levelText = levelText;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, so the inflated root, not
    // the parent, is returned and bound.
    View root = inflater.inflate(2131495367, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordRankItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Any break from this block jumps to the throw, with id holding the lookup that failed.
    missingId: {
      id = 2131296689;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296714;
      CircleImageView avatarImage = (CircleImageView) rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297541;
      AutoAdjustImageView coverImage = (AutoAdjustImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131299304;
      KiwiImageView badgeImage = (KiwiImageView) rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131301120;
      KiwiText nicknameText = (KiwiText) rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = 2131301185;
      KiwiText rankText = (KiwiText) rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131301554;
      KiwiText scoreText = (KiwiText) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131301970;
      KiwiText timeText = (KiwiText) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131302420;
      KiwiText levelText = (KiwiText) rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from the androidx.constraintlayout R class
      // instead of being written as a number.
      id = R.id.title;
      KiwiText titleText = (KiwiText) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131303109;
      // A view found under this id but of another class fails the cast rather than returning null.
      KiwiImageView arrowImage = (KiwiImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131304217;
      RelativeLayout itemLayout = (RelativeLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's top view.
      return new RecordRankItemBinding((LinearLayout) rootView, contentLayout, avatarImage,
          coverImage, badgeImage, nicknameText, rankText, scoreText, timeText, levelText, titleText,
          arrowImage, itemLayout);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
