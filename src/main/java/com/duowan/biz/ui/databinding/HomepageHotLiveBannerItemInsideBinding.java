/*
 * Binds the homepage banner item layout to typed references for its cover, flag, title, count,
 * progress and play-state views under a RelativeLayout root. The inflate overloads build the tree
 * and call bind, which resolves twelve children by id in a fixed order and throws on the first
 * miss. The icon reference is not looked up; it is the root itself, so it and rootView are the
 * same object. Instances hold only these final references.
 */
package com.duowan.biz.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.ui.widget.ProgressTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class HomepageHotLiveBannerItemInsideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ProgressTextView countTv;

  @NonNull
  public final LinearLayout countView;

  @NonNull
  public final KiwiImageView cover;

  @NonNull
  public final KiwiImageView flagIcon;

  @NonNull
  public final KiwiText flagText;

  @NonNull
  public final FrameLayout flowView;

  @NonNull
  public final KiwiText gameTitleTv;

  /**
   * Same instance as rootView, so changing this view's layout or visibility changes the whole
   * item.
   */
  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final KiwiText playIcon;

  @NonNull
  public final FrameAnimationView playingView;

  @NonNull
  public final KiwiText progressText;

  @NonNull
  public final KiwiText severText;

  public HomepageHotLiveBannerItemInsideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ProgressTextView countTv,
      @NonNull LinearLayout countView, @NonNull KiwiImageView cover,
      @NonNull KiwiImageView flagIcon, @NonNull KiwiText flagText, @NonNull FrameLayout flowView,
      @NonNull KiwiText gameTitleTv, @NonNull RelativeLayout icon, @NonNull KiwiText playIcon,
      @NonNull FrameAnimationView playingView, @NonNull KiwiText progressText,
      @NonNull KiwiText severText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.countTv = countTv;
    this.countView = countView;
    this.cover = cover;
    this.flagIcon = flagIcon;
    this.flagText = flagText;
    this.flowView = flowView;
    this.gameTitleTv = gameTitleTv;
    this.icon = icon;
    this.playIcon = playIcon;
    this.playingView = playingView;
    this.progressText = progressText;
    this.severText = severText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageHotLiveBannerItemInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageHotLiveBannerItemInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the item's root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(2131493903, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageHotLiveBannerItemInsideBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so when a lookup fails and breaks out, id names exactly
    // the view that was missing. Lookups run from bottomView to severText, and only the first
    // absent one is reported.
    missingId: {
      id = 2131296492;
      LinearLayout bottomView = (LinearLayout) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = 2131296757;
      // Each cast throws ClassCastException if the view found under this id is of another type,
      // for example a plain TextView where a ProgressTextView is expected.
      ProgressTextView countTv = (ProgressTextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = 2131296758;
      LinearLayout countView = (LinearLayout) rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = 2131296759;
      KiwiImageView cover = (KiwiImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131296760;
      KiwiImageView flagIcon = (KiwiImageView) rootView.findViewById(id);
      if (flagIcon == null) {
        break missingId;
      }

      id = 2131296761;
      KiwiText flagText = (KiwiText) rootView.findViewById(id);
      if (flagText == null) {
        break missingId;
      }

      id = 2131296762;
      FrameLayout flowView = (FrameLayout) rootView.findViewById(id);
      if (flowView == null) {
        break missingId;
      }

      id = 2131296763;
      KiwiText gameTitleTv = (KiwiText) rootView.findViewById(id);
      if (gameTitleTv == null) {
        break missingId;
      }

      // The root view itself doubles as the icon container
      RelativeLayout icon = (RelativeLayout) rootView;

      id = 2131300099;
      KiwiText playIcon = (KiwiText) rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = 2131300109;
      FrameAnimationView playingView = (FrameAnimationView) rootView.findViewById(id);
      if (playingView == null) {
        break missingId;
      }

      id = 2131303187;
      KiwiText progressText = (KiwiText) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = 2131303188;
      KiwiText severText = (KiwiText) rootView.findViewById(id);
      if (severText == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for icon above; both casts need the top
      // element to be a RelativeLayout.
      return new HomepageHotLiveBannerItemInsideBinding((RelativeLayout) rootView, bottomView,
          countTv, countView, cover, flagIcon, flagText, flowView, gameTitleTv, icon, playIcon,
          playingView, progressText, severText);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
