/*
 * Gives typed access to the fans-level-up notice layout: a BLConstraintLayout root with a
 * LinearLayout, a KiwiImageView and two KiwiText views. inflate builds the tree and delegates to
 * bind. bind finds each child by id and reuses the root as contentLayout. rootView and
 * contentLayout end up as the same object.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLConstraintLayout;

public final class FmFansLevelUpNoticeMessageBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final KiwiText levelText;

  public FmFansLevelUpNoticeMessageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull KiwiImageView imageView,
      @NonNull BLConstraintLayout contentLayout, @NonNull KiwiText nameText,
      @NonNull KiwiText levelText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFansLevelUpNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFansLevelUpNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed to the inflater, so the parent only shapes layout
    // params; the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_fans_level_up_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFansLevelUpNoticeMessageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // fl_bg is looked up as a LinearLayout and stored in linearLayout. id is set before each
      // lookup so a missing view is named in the exception.
      id = R.id.fl_bg;
      LinearLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      KiwiImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      // The cast sits between lookups: a wrong root type throws ClassCastException only if fl_bg
      // and iv_level were both found first.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

      id = R.id.tv_nick;
      KiwiText tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // tv_nick fills nameText and tv_white fills levelText. Both are KiwiText, so the argument
      // order alone decides which field gets which view.
      id = R.id.tv_white;
      KiwiText tvWhite = rootView.findViewById(id);
      if (tvWhite == null) {
        break missingId;
      }

      return new FmFansLevelUpNoticeMessageBinding((BLConstraintLayout) rootView, flBg, ivLevel,
          contentLayout, tvNick, tvWhite);
    }
    // getResourceName gives the failing id's full name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
