/*
 * Gives typed access to the fans-promote notice layout: a BLConstraintLayout root with a name
 * text, a circular avatar, an action text, a constraint Barrier, a content text and a span-capable
 * message text. The inflate overloads build the tree and pass it to bind. bind looks up six
 * children in order and stops at the first absent one. The root also fills contentLayout, so those
 * two fields are the same object.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public final class FmFansPromoteNoticeMessageBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final BLTextView actionText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final KiwiText contentText;

  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final SimpleDraweeSpanTextView messageText;

  public FmFansPromoteNoticeMessageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull KiwiText nameText, @NonNull CircleImageView avatarImage,
      @NonNull BLTextView actionText, @NonNull Barrier barrier, @NonNull KiwiText contentText,
      @NonNull BLConstraintLayout contentLayout, @NonNull SimpleDraweeSpanTextView messageText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.actionText = actionText;
    this.barrier = barrier;
    this.contentText = contentText;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFansPromoteNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFansPromoteNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens with addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fm_fans_promote_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFansPromoteNoticeMessageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // fans_level_up_tip fills nameText. It and v_content are both KiwiText, so their order in
      // the constructor call must match the field order.
      id = R.id.fans_level_up_tip;
      KiwiText fansLevelUpTip = rootView.findViewById(id);
      if (fansLevelUpTip == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      BLTextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // A Barrier is a View subclass, so findViewById can return it like any other child; without
      // it in the layout, bind fails here.
      id = R.id.v_barrier;
      Barrier vBarrier = rootView.findViewById(id);
      if (vBarrier == null) {
        break missingId;
      }

      id = R.id.v_content;
      KiwiText vContent = rootView.findViewById(id);
      if (vContent == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout here, after five lookups. A wrong root type throws
      // ClassCastException only if those five views were all present.
      BLConstraintLayout contentLayout = (BLConstraintLayout) rootView;

      // v_message is the last lookup, so when it is the only missing view the message names
      // v_message.
      id = R.id.v_message;
      SimpleDraweeSpanTextView vMessage = rootView.findViewById(id);
      if (vMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the root passed twice: once as
      // rootView and once as contentLayout.
      return new FmFansPromoteNoticeMessageBinding((BLConstraintLayout) rootView, fansLevelUpTip,
          ivAvatar, tvAction, vBarrier, vContent, contentLayout, vMessage);
    }
    // The exception message carries the resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
