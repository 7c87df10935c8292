/*
 * Resolves the views of one inflated layout into final fields: a ScrollView root holding
 * UserInfoCell rows plus text, image and RelativeLayout views. inflate creates the layout,
 * optionally attaches it to a parent, and hands the root to bind; bind can also be called on a
 * root inflated elsewhere. bind looks up 18 ids in a fixed order and constructs the binding only
 * if all are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.duowan.kiwi.base.userinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.UserInfoCell;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * bind casts the received root to ScrollView, so only a layout with a ScrollView root can yield
   * this binding.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final UserInfoCell birth;

  @NonNull
  public final KiwiText birthValue;

  @NonNull
  public final CircleImageView earnMonKiller;

  @NonNull
  public final RelativeLayout earnMonKillerCircle;

  @NonNull
  public final KiwiText earnMonKillerTitle;

  @NonNull
  public final KiwiImageView earnMonKillerTitleImg;

  @NonNull
  public final UserInfoCell job;

  @NonNull
  public final UserInfoCell mood;

  @NonNull
  public final UserInfoCell niceShowTournamentMatch;

  @NonNull
  public final UserInfoCell personalLikes;

  @NonNull
  public final UserInfoCell room;

  @NonNull
  public final UserInfoCell show;

  @NonNull
  public final UserInfoCell sign;

  @NonNull
  public final KiwiImageView vipExclamation;

  @NonNull
  public final KiwiText vipTitleHint;

  @NonNull
  public final RelativeLayout vipTitleLayout;

  @NonNull
  public final KiwiImageView vipTitleNext;

  @NonNull
  public final UserInfoCell weight;

  /**
   * Assigns the root and 18 views without any checks. Non-null values are guaranteed only when the
   * caller is bind.
   */
  public ActivityUserInfoBinding(@NonNull ScrollView rootView, @NonNull UserInfoCell birth,
      @NonNull KiwiText birthValue, @NonNull CircleImageView earnMonKiller,
      @NonNull RelativeLayout earnMonKillerCircle, @NonNull KiwiText earnMonKillerTitle,
      @NonNull KiwiImageView earnMonKillerTitleImg, @NonNull UserInfoCell job,
      @NonNull UserInfoCell mood, @NonNull UserInfoCell niceShowTournamentMatch,
      @NonNull UserInfoCell personalLikes, @NonNull UserInfoCell room, @NonNull UserInfoCell show,
      @NonNull UserInfoCell sign, @NonNull KiwiImageView vipExclamation,
      @NonNull KiwiText vipTitleHint, @NonNull RelativeLayout vipTitleLayout,
      @NonNull KiwiImageView vipTitleNext, @NonNull UserInfoCell weight) {
    this.rootView = rootView;
    this.birth = birth;
    this.birthValue = birthValue;
    this.earnMonKiller = earnMonKiller;
    this.earnMonKillerCircle = earnMonKillerCircle;
    this.earnMonKillerTitle = earnMonKillerTitle;
    this.earnMonKillerTitleImg = earnMonKillerTitleImg;
    this.job = job;
    this.mood = mood;
    this.niceShowTournamentMatch = niceShowTournamentMatch;
    this.personalLikes = personalLikes;
    this.room = room;
    this.show = show;
    this.sign = sign;
    this.vipExclamation = vipExclamation;
    this.vipTitleHint = vipTitleHint;
    this.vipTitleLayout = vipTitleLayout;
    this.vipTitleNext = vipTitleNext;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root itself, which bind needs.
    // A given parent still provides the LayoutParams.
    View root = inflater.inflate(2131493043, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup uses rootView.findViewById, which searches rootView and its descendants, so
   * rootView must be the layout's root or contain all 18 ids.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the error path, with id still set to the
    // lookup that returned null.
    missingId: {
      id = 2131296593;
      // UserInfoCell rows are cast directly. A view of another class under this id throws
      // ClassCastException before the null check runs.
      UserInfoCell birth = (UserInfoCell) rootView.findViewById(id);
      if (birth == null) {
        break missingId;
      }

      id = 2131296594;
      // The lookups run in the order written, so when several views are missing, the error names
      // whichever comes first in this sequence.
      KiwiText birthValue = (KiwiText) rootView.findViewById(id);
      if (birthValue == null) {
        break missingId;
      }

      id = 2131296710;
      CircleImageView earnMonKiller = (CircleImageView) rootView.findViewById(id);
      if (earnMonKiller == null) {
        break missingId;
      }

      id = 2131296716;
      RelativeLayout earnMonKillerCircle = (RelativeLayout) rootView.findViewById(id);
      if (earnMonKillerCircle == null) {
        break missingId;
      }

      id = 2131296719;
      KiwiText earnMonKillerTitle = (KiwiText) rootView.findViewById(id);
      if (earnMonKillerTitle == null) {
        break missingId;
      }

      id = 2131296721;
      KiwiImageView earnMonKillerTitleImg = (KiwiImageView) rootView.findViewById(id);
      if (earnMonKillerTitleImg == null) {
        break missingId;
      }

      // The job, mood, niceShowTournamentMatch, personalLikes, room, show, sign and weight rows
      // are all UserInfoCell and follow the same find-and-check pattern.
      id = 2131296847;
      UserInfoCell job = (UserInfoCell) rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = 2131296852;
      UserInfoCell mood = (UserInfoCell) rootView.findViewById(id);
      if (mood == null) {
        break missingId;
      }

      id = 2131298608;
      UserInfoCell niceShowTournamentMatch = (UserInfoCell) rootView.findViewById(id);
      if (niceShowTournamentMatch == null) {
        break missingId;
      }

      id = 2131299977;
      UserInfoCell personalLikes = (UserInfoCell) rootView.findViewById(id);
      if (personalLikes == null) {
        break missingId;
      }

      id = 2131300324;
      UserInfoCell room = (UserInfoCell) rootView.findViewById(id);
      if (room == null) {
        break missingId;
      }

      id = 2131301122;
      UserInfoCell show = (UserInfoCell) rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      id = 2131302453;
      UserInfoCell sign = (UserInfoCell) rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      // The four vip views are looked up last except for weight, so a missing vip view is reported
      // only once every earlier view is present.
      id = 2131304133;
      KiwiImageView vipExclamation = (KiwiImageView) rootView.findViewById(id);
      if (vipExclamation == null) {
        break missingId;
      }

      id = 2131304499;
      KiwiText vipTitleHint = (KiwiText) rootView.findViewById(id);
      if (vipTitleHint == null) {
        break missingId;
      }

      id = 2131304500;
      RelativeLayout vipTitleLayout = (RelativeLayout) rootView.findViewById(id);
      if (vipTitleLayout == null) {
        break missingId;
      }

      id = 2131304501;
      KiwiImageView vipTitleNext = (KiwiImageView) rootView.findViewById(id);
      if (vipTitleNext == null) {
        break missingId;
      }

      id = 2131304638;
      UserInfoCell weight = (UserInfoCell) rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Runs only after all 18 lookups returned non-null. The ScrollView cast of the root happens
      // here, after every lookup.
      return new ActivityUserInfoBinding((ScrollView) rootView, birth, birthValue, earnMonKiller,
          earnMonKillerCircle, earnMonKillerTitle, earnMonKillerTitleImg, job, mood,
          niceShowTournamentMatch, personalLikes, room, show, sign, vipExclamation, vipTitleHint,
          vipTitleLayout, vipTitleNext, weight);
    }
    // Converts the failing id to its resource entry name. An id unknown to these Resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing required view as NullPointerException with that name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
