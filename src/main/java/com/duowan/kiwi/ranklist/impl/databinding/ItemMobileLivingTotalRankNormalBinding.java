/*
 * Holds direct references to the views of the item_mobile_living_total_rank_normal layout so a
 * rank row can be filled without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds each of the ten required child views by id and passes
 * them, with the root cast to RelativeLayout, into the constructor. A binding exists only when
 * every lookup succeeds; the first absent view stops the search and is reported by its resource
 * name in a NullPointerException.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.AlternateBoldTextView;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ItemMobileLivingTotalRankNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarNewView avatarView;

  @NonNull
  public final KiwiImageView leftIcon;

  @NonNull
  public final KiwiImageView rightIcon;

  @NonNull
  public final RelativeLayout rankContainer;

  @NonNull
  public final RelativeLayout scoreContainer;

  @NonNull
  public final AlternateBoldTextView nameText;

  @NonNull
  public final KiwiText descText;

  @NonNull
  public final AlternateBoldTextView scoreText;

  @NonNull
  public final SimpleDraweeView avatarFrame;

  @NonNull
  public final KiwiImageView badgeIcon;

  public ItemMobileLivingTotalRankNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarNewView avatarView, @NonNull KiwiImageView leftIcon,
      @NonNull KiwiImageView rightIcon, @NonNull RelativeLayout rankContainer,
      @NonNull RelativeLayout scoreContainer, @NonNull AlternateBoldTextView nameText,
      @NonNull KiwiText descText, @NonNull AlternateBoldTextView scoreText,
      @NonNull SimpleDraweeView avatarFrame, @NonNull KiwiImageView badgeIcon) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rankContainer = rankContainer;
    this.scoreContainer = scoreContainer;
    this.nameText = nameText;
    this.descText = descText;
    this.scoreText = scoreText;
    this.avatarFrame = avatarFrame;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileLivingTotalRankNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not turned into LayoutParams,
    // so a caller that later adds the root to a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileLivingTotalRankNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach but still gets the parent, so the root's layout_
    // attributes become LayoutParams of that parent's type. Attaching is done separately below,
    // and if attachToParent is true then parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_mobile_living_total_rank_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileLivingTotalRankNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, so control
    // reaches the throw with id still holding the missing id. For example, if left_icon is absent,
    // the avatar lookup succeeds, id becomes R.id.left_icon, findViewById returns null and the
    // message names left_icon.
    missingId: {
      id = R.id.avatar_view;
      NobleAvatarNewView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.left_icon;
      KiwiImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      KiwiImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rank_container;
      RelativeLayout rankContainer = rootView.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.score_container;
      RelativeLayout scoreContainer = rootView.findViewById(id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.name_text;
      AlternateBoldTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      KiwiText descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.score_text;
      AlternateBoldTextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      SimpleDraweeView avatarFrame = rootView.findViewById(id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      KiwiImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type makes this
      // throw ClassCastException.
      return new ItemMobileLivingTotalRankNormalBinding((RelativeLayout) rootView, avatarView,
          leftIcon, rightIcon, rankContainer, scoreContainer, nameText, descText, scoreText,
          avatarFrame, badgeIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
