/*
 * Wraps one gift-animation layout whose root is a FrameLayout and exposes typed references to the
 * root and to seven children found by id. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and then hand the root to bind. bind looks
 * each child up in a fixed order and either returns a binding with every field set or throws, so a
 * caller never holds a partly filled binding. All fields are final and are set once in the
 * constructor, which does no checks of its own.
 */
package com.duowan.kiwi.channel.effect.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.channel.effect.impl.gift.view.FixRatioFrameLayout;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftInfoView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftNumberView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.GiftWebpView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.LotteryGiftView;
import com.duowan.kiwi.channel.effect.impl.gift.widget.VirtualRoomGiftContainer;
import com.dallevex.kiwiui.widget.KiwiImageView;

public final class GiftAnimPortraitLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root to FrameLayout and passes that
   * one reference for both constructor parameters.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FixRatioFrameLayout fixRatioLayout;

  @NonNull
  public final GiftWebpView giftWebpView;

  @NonNull
  public final KiwiImageView kiwiImageView;

  @NonNull
  public final GiftInfoView giftInfoView;

  @NonNull
  public final GiftNumberView giftNumberView;

  @NonNull
  public final LotteryGiftView lotteryGiftView;

  @NonNull
  public final VirtualRoomGiftContainer virtualRoomGiftContainer;

  public GiftAnimPortraitLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FixRatioFrameLayout fixRatioLayout,
      @NonNull GiftWebpView giftWebpView, @NonNull KiwiImageView kiwiImageView,
      @NonNull GiftInfoView giftInfoView, @NonNull GiftNumberView giftNumberView,
      @NonNull LotteryGiftView lotteryGiftView,
      @NonNull VirtualRoomGiftContainer virtualRoomGiftContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.fixRatioLayout = fixRatioLayout;
    this.giftWebpView = giftWebpView;
    this.kiwiImageView = kiwiImageView;
    this.giftInfoView = giftInfoView;
    this.giftNumberView = giftNumberView;
    this.lotteryGiftView = lotteryGiftView;
    this.virtualRoomGiftContainer = virtualRoomGiftContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftAnimPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no layout params from a container and
    // is not attached; the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAnimPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root; attaching happens separately below so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(2131493831, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException; the
    // one-argument overload passes false and never reaches this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAnimPortraitLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException instead of the missing-view message.
    FrameLayout frameLayout = (FrameLayout) rootView;

    // id tracks the view being looked up so a missing one can be reported by name
    int id;
    // Each break leaves the block with id still holding the lookup that failed, so only the first
    // missing view in this order is reported; for example, if the first two are found and the
    // third returns null, the message names the third id.
    missingId: {
      id = 2131298603;
      FixRatioFrameLayout fixRatioLayout = rootView.findViewById(2131298603);
      if (fixRatioLayout == null) {
        break missingId;
      }

      id = 2131298617;
      GiftWebpView giftWebpView = rootView.findViewById(2131298617);
      if (giftWebpView == null) {
        break missingId;
      }

      id = 2131298618;
      KiwiImageView kiwiImageView = rootView.findViewById(2131298618);
      if (kiwiImageView == null) {
        break missingId;
      }

      id = 2131298632;
      GiftInfoView giftInfoView = rootView.findViewById(2131298632);
      if (giftInfoView == null) {
        break missingId;
      }

      id = 2131298646;
      GiftNumberView giftNumberView = rootView.findViewById(2131298646);
      if (giftNumberView == null) {
        break missingId;
      }

      id = 2131299674;
      LotteryGiftView lotteryGiftView = rootView.findViewById(2131299674);
      if (lotteryGiftView == null) {
        break missingId;
      }

      id = 2131304484;
      VirtualRoomGiftContainer virtualRoomGiftContainer = rootView.findViewById(2131304484);
      if (virtualRoomGiftContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every field keep
      // its non-null promise.
      return new GiftAnimPortraitLayoutBinding((FrameLayout) rootView, frameLayout, fixRatioLayout,
          giftWebpView, kiwiImageView, giftInfoView, giftNumberView, lotteryGiftView,
          virtualRoomGiftContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
