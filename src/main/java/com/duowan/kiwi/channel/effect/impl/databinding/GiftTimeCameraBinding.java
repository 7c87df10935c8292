/*
 * Holds typed references to the RelativeLayout root and sixteen child views of one gift-time
 * layout, found by id. The inflate overloads inflate without attaching, optionally add the root to
 * a parent, then call bind. bind looks the children up one by one, stops at the first one that is
 * missing and throws with its resource name; otherwise it builds the binding with every field
 * non-null. The child ids looked up here are the same ones, in the same order, as in
 * GiftTimeFmBinding; only the inflated layout resource differs.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.impl.flowlight.widget.BlossomViewV2;
import com.duowan.kiwi.ui.widget.GiftGroupView;
import com.duowan.kiwi.ui.widget.KiwiFrameView;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;

public final class GiftTimeCameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each of these fields is set exactly once from the matching bind lookup and is never
   * reassigned, so references stay valid for the life of the binding.
   */
  @NonNull
  public final BlossomViewV2 blossomView;

  @NonNull
  public final GiftGroupView giftGroupView;

  @NonNull
  public final KiwiImageView kiwiImageOne;

  @NonNull
  public final KiwiImageView kiwiImageTwo;

  @NonNull
  public final KiwiFrameView frameOne;

  @NonNull
  public final KiwiFrameView frameTwo;

  @NonNull
  public final KiwiFrameView frameThree;

  @NonNull
  public final KiwiImageView kiwiImageThree;

  @NonNull
  public final KiwiFrameView frameFour;

  @NonNull
  public final NobleAvatarViewWithPendant nobleAvatarView;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final KiwiText textOne;

  @NonNull
  public final KiwiText textTwo;

  @NonNull
  public final KiwiText textThree;

  @NonNull
  public final KiwiText textFour;

  public GiftTimeCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull BlossomViewV2 blossomView, @NonNull GiftGroupView giftGroupView,
      @NonNull KiwiImageView kiwiImageOne, @NonNull KiwiImageView kiwiImageTwo,
      @NonNull KiwiFrameView frameOne, @NonNull KiwiFrameView frameTwo,
      @NonNull KiwiFrameView frameThree, @NonNull KiwiImageView kiwiImageThree,
      @NonNull KiwiFrameView frameFour, @NonNull NobleAvatarViewWithPendant nobleAvatarView,
      @NonNull LinearLayout linearLayoutOne, @NonNull LinearLayout linearLayoutTwo,
      @NonNull KiwiText textOne, @NonNull KiwiText textTwo, @NonNull KiwiText textThree,
      @NonNull KiwiText textFour) {
    this.rootView = rootView;
    this.blossomView = blossomView;
    this.giftGroupView = giftGroupView;
    this.kiwiImageOne = kiwiImageOne;
    this.kiwiImageTwo = kiwiImageTwo;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.kiwiImageThree = kiwiImageThree;
    this.frameFour = frameFour;
    this.nobleAvatarView = nobleAvatarView;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTimeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params; a
    // caller wanting either must use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftTimeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets the inflated root itself; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(2131493840, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTimeCameraBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name
    int id;
    // Breaking out of this block is the single failure path: id then still holds the value set
    // just before the lookup that returned null.
    missingId: {
      // Lookups run in ascending id order, and each assignment to id comes before its findViewById
      // so a failure is always reported against the right view.
      id = 2131296862;
      BlossomViewV2 blossomView = rootView.findViewById(2131296862);
      if (blossomView == null) {
        break missingId;
      }

      id = 2131297525;
      GiftGroupView giftGroupView = rootView.findViewById(2131297525);
      if (giftGroupView == null) {
        break missingId;
      }

      id = 2131299603;
      KiwiImageView kiwiImageOne = rootView.findViewById(2131299603);
      if (kiwiImageOne == null) {
        break missingId;
      }

      id = 2131299604;
      KiwiImageView kiwiImageTwo = rootView.findViewById(2131299604);
      if (kiwiImageTwo == null) {
        break missingId;
      }

      id = 2131299610;
      KiwiFrameView frameOne = rootView.findViewById(2131299610);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131299611;
      KiwiFrameView frameTwo = rootView.findViewById(2131299611);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131299612;
      KiwiFrameView frameThree = rootView.findViewById(2131299612);
      if (frameThree == null) {
        break missingId;
      }

      id = 2131299623;
      KiwiImageView kiwiImageThree = rootView.findViewById(2131299623);
      if (kiwiImageThree == null) {
        break missingId;
      }

      id = 2131299624;
      KiwiFrameView frameFour = rootView.findViewById(2131299624);
      if (frameFour == null) {
        break missingId;
      }

      // For example, if everything up to frameFour is found but this lookup returns null, id holds
      // this value and the exception names this view; the later lookups never run.
      id = 2131299816;
      NobleAvatarViewWithPendant nobleAvatarView = rootView.findViewById(2131299816);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = 2131299965;
      LinearLayout linearLayoutOne = rootView.findViewById(2131299965);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = 2131300192;
      LinearLayout linearLayoutTwo = rootView.findViewById(2131300192);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = 2131303634;
      KiwiText textOne = rootView.findViewById(2131303634);
      if (textOne == null) {
        break missingId;
      }

      id = 2131303900;
      KiwiText textTwo = rootView.findViewById(2131303900);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131303901;
      KiwiText textThree = rootView.findViewById(2131303901);
      if (textThree == null) {
        break missingId;
      }

      id = 2131303902;
      KiwiText textFour = rootView.findViewById(2131303902);
      if (textFour == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException only when every child exists.
      return new GiftTimeCameraBinding((RelativeLayout) rootView, blossomView, giftGroupView,
          kiwiImageOne, kiwiImageTwo, frameOne, frameTwo, frameThree, kiwiImageThree, frameFour,
          nobleAvatarView, linearLayoutOne, linearLayoutTwo, textOne, textTwo, textThree, textFour);
    }
    // getResourceName converts the numeric id into its full resource name for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
