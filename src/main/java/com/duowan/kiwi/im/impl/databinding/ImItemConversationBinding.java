/*
 * Binds a conversation list row whose root is a LinearLayout, holding typed references to
 * seventeen children plus the root. Like its sibling bindings, it runs from inflate, which
 * inflates without attaching, through bind, which resolves each required child in a fixed order.
 * It builds the binding only after every lookup succeeds, and the first null lookup aborts with a
 * NullPointerException that names that resource. Two of the constructor's parameters receive the
 * root itself, so the instance holds three fields that alias one view.
 */
package com.duowan.kiwi.im.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.biz.ui.safe.SafeSimpleDraweeView;
import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.ui.widget.DotView;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

/**
 * This class contains references to views which have assigned IDs in the layout file.
 */
public final class ImItemConversationBinding implements ViewBinding {
  /**
   * Same object as myFriendListItem; both come from the root passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses the same id literal as chosenIcon in ImItemChoiceBinding, so those two layouts share that
   * child id.
   */
  @NonNull
  public final View chosenIcon;

  @NonNull
  public final FansLabelView fansLabel;

  @NonNull
  public final LinearLayout conversationLayout;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final NobleAvatarWithBadgeView myFriendHead;

  @NonNull
  public final DotView newMessageDot;

  @NonNull
  public final KiwiImageView myFriendLevel;

  @NonNull
  public final KiwiImageView myFriendPicSign;

  /**
   * Not looked up by id; bind fills it with the root view, so it equals rootView.
   */
  @NonNull
  public final LinearLayout myFriendListItem;

  @NonNull
  public final LinearLayout myFriendUserTypeLayout;

  @NonNull
  public final AnimatableTextView myFriendSignatureFake;

  @NonNull
  public final ConstraintLayout myFriendRoundPublicInclude;

  @NonNull
  public final RelativeLayout conversationRoot;

  @NonNull
  public final KiwiText contentText;

  @NonNull
  public final KiwiText timeText;

  @NonNull
  public final KiwiText nameText;

  @NonNull
  public final SafeSimpleDraweeView draweeAvatar;

  /**
   * Parameter order must match the argument order in bind exactly, because many parameters share a
   * type (four LinearLayouts, three KiwiTexts) and a swap would still compile.
   */
  public ImItemConversationBinding(@NonNull LinearLayout rootView, @NonNull View chosenIcon,
      @NonNull FansLabelView fansLabel, @NonNull LinearLayout conversationLayout,
      @NonNull FrameLayout avatarFrame, @NonNull NobleAvatarWithBadgeView myFriendHead,
      @NonNull DotView newMessageDot, @NonNull KiwiImageView myFriendLevel,
      @NonNull KiwiImageView myFriendPicSign, @NonNull LinearLayout myFriendListItem,
      @NonNull LinearLayout myFriendUserTypeLayout,
      @NonNull AnimatableTextView myFriendSignatureFake,
      @NonNull ConstraintLayout myFriendRoundPublicInclude,
      @NonNull RelativeLayout conversationRoot, @NonNull KiwiText contentText,
      @NonNull KiwiText timeText, @NonNull KiwiText nameText,
      @NonNull SafeSimpleDraweeView draweeAvatar) {
    this.rootView = rootView;
    this.chosenIcon = chosenIcon;
    this.fansLabel = fansLabel;
    this.conversationLayout = conversationLayout;
    this.avatarFrame = avatarFrame;
    this.myFriendHead = myFriendHead;
    this.newMessageDot = newMessageDot;
    this.myFriendLevel = myFriendLevel;
    this.myFriendPicSign = myFriendPicSign;
    this.myFriendListItem = myFriendListItem;
    this.myFriendUserTypeLayout = myFriendUserTypeLayout;
    this.myFriendSignatureFake = myFriendSignatureFake;
    this.myFriendRoundPublicInclude = myFriendRoundPublicInclude;
    this.conversationRoot = conversationRoot;
    this.contentText = contentText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.draweeAvatar = draweeAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached and without a parent's layout params; callers add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's root, not the parent; attaching
    // happens below only when asked.
    View root = inflater.inflate(2131494478, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a missing one, id holds its resource id.
    int id;
    // The lookups run in a fixed order, so when several views are missing, the one reported is the
    // first in this sequence.
    missingId: {
      id = 2131297747;
      // findViewById checks the root and then its descendants; if two views share an id, only the
      // first one found is bound.
      View chosenIcon = rootView.findViewById(id);
      if (chosenIcon == null) {
        break missingId;
      }

      id = 2131298068;
      FansLabelView fansLabel = (FansLabelView) rootView.findViewById(id);
      if (fansLabel == null) {
        break missingId;
      }

      id = 2131298217;
      LinearLayout conversationLayout = (LinearLayout) rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = 2131298277;
      FrameLayout avatarFrame = (FrameLayout) rootView.findViewById(id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = 2131298851;
      // The cast requires the view to be a NobleAvatarWithBadgeView or a subclass; any other type
      // throws ClassCastException here rather than the missing-view error.
      NobleAvatarWithBadgeView myFriendHead = (NobleAvatarWithBadgeView) rootView.findViewById(id);
      if (myFriendHead == null) {
        break missingId;
      }

      id = 2131299229;
      DotView newMessageDot = (DotView) rootView.findViewById(id);
      if (newMessageDot == null) {
        break missingId;
      }

      id = 2131299303;
      KiwiImageView myFriendLevel = (KiwiImageView) rootView.findViewById(id);
      if (myFriendLevel == null) {
        break missingId;
      }

      id = 2131299568;
      KiwiImageView myFriendPicSign = (KiwiImageView) rootView.findViewById(id);
      if (myFriendPicSign == null) {
        break missingId;
      }

      // The root stands in for this child with no lookup, so it never triggers the missing-view
      // path; the cast requires a LinearLayout root.
      LinearLayout myFriendListItem = (LinearLayout) rootView;

      id = 2131300233;
      LinearLayout myFriendUserTypeLayout = (LinearLayout) rootView.findViewById(id);
      if (myFriendUserTypeLayout == null) {
        break missingId;
      }

      id = 2131300906;
      AnimatableTextView myFriendSignatureFake = (AnimatableTextView) rootView.findViewById(id);
      if (myFriendSignatureFake == null) {
        break missingId;
      }

      id = 2131302133;
      ConstraintLayout myFriendRoundPublicInclude = (ConstraintLayout) rootView.findViewById(id);
      if (myFriendRoundPublicInclude == null) {
        break missingId;
      }

      id = 2131302161;
      RelativeLayout conversationRoot = (RelativeLayout) rootView.findViewById(id);
      if (conversationRoot == null) {
        break missingId;
      }

      id = 2131302911;
      KiwiText contentText = (KiwiText) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131303017;
      KiwiText timeText = (KiwiText) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // nameText uses the same id literal as nameText in ImItemUserCardBinding.
      id = 2131304154;
      KiwiText nameText = (KiwiText) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131304156;
      SafeSimpleDraweeView draweeAvatar = (SafeSimpleDraweeView) rootView.findViewById(id);
      if (draweeAvatar == null) {
        break missingId;
      }

      // myFriendListItem is passed first as the root and again as the tenth argument, so both
      // fields end up referring to the same view.
      return new ImItemConversationBinding(myFriendListItem, chosenIcon, fansLabel,
          conversationLayout, avatarFrame, myFriendHead, newMessageDot, myFriendLevel,
          myFriendPicSign, myFriendListItem, myFriendUserTypeLayout, myFriendSignatureFake,
          myFriendRoundPublicInclude, conversationRoot, contentText, timeText, nameText,
          draweeAvatar);
    }
    // id holds the last value assigned before the break, which is the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
