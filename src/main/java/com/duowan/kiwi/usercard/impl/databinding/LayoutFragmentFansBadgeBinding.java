/*
 * Binds a LinearLayout-rooted layout with a text, a FrameAnimationView, a CircleImageView, a
 * FansLabelView and two inner LinearLayouts, giving callers typed fields in place of lookups.
 * inflate loads the layout and calls bind, which looks up six children by ID in order and throws a
 * NullPointerException naming the first absent one. Every field is final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.duowan.kiwi.usercard.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.usercard.impl.R;
import com.dallevex.kiwiui.widget.KiwiText;

public final class LayoutFragmentFansBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KiwiText badgeText;

  @NonNull
  public final FrameAnimationView animationView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final FansLabelView badgeView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Assigns the given views as they are; bind passes the root for both rootView and contentLayout.
   */
  public LayoutFragmentFansBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull KiwiText badgeText, @NonNull FrameAnimationView animationView,
      @NonNull CircleImageView avatarImage, @NonNull FansLabelView badgeView,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.animationView = animationView;
    this.avatarImage = avatarImage;
    this.badgeView = badgeView;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller owns
   * attaching the returned root.
   */
  @NonNull
  public static LayoutFragmentFansBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentFansBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind needs. When
    // attachToParent is true, the root is added before any lookup, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_fans_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Lookups run as badge_text, animation_view,
   * avatar_image, badge_view, info_layout, footer_layout; the first null records its ID and leaves
   * the block, skipping later lookups.
   */
  @NonNull
  public static LayoutFragmentFansBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      KiwiText badgeText = rootView.findViewById(R.id.badge_text);
      if (badgeText == null) {
        id = R.id.badge_text;
        break missingId;
      }

      FrameAnimationView animationView = rootView.findViewById(R.id.animation_view);
      if (animationView == null) {
        id = R.id.animation_view;
        break missingId;
      }

      CircleImageView avatarImage = rootView.findViewById(R.id.avatar_image);
      if (avatarImage == null) {
        id = R.id.avatar_image;
        break missingId;
      }

      FansLabelView badgeView = rootView.findViewById(R.id.badge_view);
      if (badgeView == null) {
        id = R.id.badge_view;
        break missingId;
      }

      LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
      if (infoLayout == null) {
        id = R.id.info_layout;
        break missingId;
      }

      // There is no lookup for contentLayout: it is the root cast to LinearLayout. Any other root
      // type throws ClassCastException here, once the five lookups above have passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      LinearLayout footerLayout = rootView.findViewById(R.id.footer_layout);
      if (footerLayout == null) {
        id = R.id.footer_layout;
        break missingId;
      }

      return new LayoutFragmentFansBadgeBinding(contentLayout, badgeText, animationView,
          avatarImage, badgeView, infoLayout, contentLayout, footerLayout);
    }
    // Only a break reaches here, so id holds the first missing view's ID, which is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
