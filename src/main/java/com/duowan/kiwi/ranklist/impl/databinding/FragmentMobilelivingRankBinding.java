/*
 * Holds typed references to the fourteen views of the fragment_mobileliving_rank layout under a
 * RelativeLayout root. These are three CheckedTextView tabs, a FrameLayout container, badge,
 * avatar and level images, an info LinearLayout, a bottom RelativeLayout, and two KiwiText fields.
 * Both inflate overloads inflate the layout and delegate to bind, which can also wrap a root
 * inflated elsewhere. bind resolves the views strictly in the order written and stops at the first
 * absent ID. Since id is overwritten before each lookup, the resulting NullPointerException names
 * exactly that ID. A holder is returned only when all thirteen lookups succeed.
 */
package com.duowan.kiwi.ranklist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ranklist.impl.R;
import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * The constructor takes every view already resolved; bind is the path that checks each one exists.
 */
public final class FragmentMobilelivingRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.bg as a plain View, so the lookup accepts any view type under that ID.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final CheckedTextView tabOne;

  @NonNull
  public final CheckedTextView tabTwo;

  @NonNull
  public final CheckedTextView tabThree;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final KiwiImageView badgeImage;

  @NonNull
  public final NobleAvatarNewView avatarView;

  @NonNull
  public final KiwiImageView levelImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText rankText;

  public FragmentMobilelivingRankBinding(@NonNull RelativeLayout rootView,
      @NonNull View headerView, @NonNull CheckedTextView tabOne, @NonNull CheckedTextView tabTwo,
      @NonNull CheckedTextView tabThree, @NonNull FrameLayout frameContainer,
      @NonNull KiwiImageView badgeImage, @NonNull NobleAvatarNewView avatarView,
      @NonNull KiwiImageView levelImage, @NonNull LinearLayout infoLayout,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout bottomLayout,
      @NonNull KiwiText nameText, @NonNull KiwiText rankText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.frameContainer = frameContainer;
    this.badgeImage = badgeImage;
    this.avatarView = avatarView;
    this.levelImage = levelImage;
    this.infoLayout = infoLayout;
    this.rootContainer = rootContainer;
    this.bottomLayout = bottomLayout;
    this.nameText = nameText;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilelivingRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilelivingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflation; attaching is separate, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_mobileliving_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilelivingRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each typed lookup also casts its result; an ID that maps to a view of another type throws
      // ClassCastException at assignment, not the missing-view error.
      id = R.id.bg;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.tab_1;
      // The three tab lookups run in order; if tab_1 is absent, the error names tab_1 even when
      // tab_2 and tab_3 are missing too.
      CheckedTextView tabOne = rootView.findViewById(id);
      if (tabOne == null) {
        break missingId;
      }
      id = R.id.tab_2;
      CheckedTextView tabTwo = rootView.findViewById(id);
      if (tabTwo == null) {
        break missingId;
      }
      id = R.id.tab_3;
      CheckedTextView tabThree = rootView.findViewById(id);
      if (tabThree == null) {
        break missingId;
      }
      id = R.id.rank_list_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.badge_iv;
      KiwiImageView badgeImage = rootView.findViewById(id);
      if (badgeImage == null) {
        break missingId;
      }
      id = R.id.face_nobe_layout;
      NobleAvatarNewView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }
      id = R.id.level_iv;
      KiwiImageView levelImage = rootView.findViewById(id);
      if (levelImage == null) {
        break missingId;
      }
      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      // This cast runs only after the nine earlier lookups succeed. A non-RelativeLayout root
      // therefore gets a missing-ID error if one of those views is absent, and a
      // ClassCastException here otherwise.
      RelativeLayout rootContainer = (RelativeLayout) rootView;
      id = R.id.rank_menu;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.tv_rank_sub_phase;
      KiwiText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.tv_rank_value;
      KiwiText rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }
      return new FragmentMobilelivingRankBinding((RelativeLayout) rootView, headerView, tabOne,
          tabTwo, tabThree, frameContainer, badgeImage, avatarView, levelImage, infoLayout,
          rootContainer, bottomLayout, nameText, rankText);
    }
    // The label is reached only by a break, so id is the ID of the first lookup that returned
    // null; for example, rank_menu if everything up to info_layout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
