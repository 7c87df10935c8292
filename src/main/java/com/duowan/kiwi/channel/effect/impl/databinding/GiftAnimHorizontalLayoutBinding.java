/*
 * Wraps a gift animation layout whose FrameLayout root holds a fixed-ratio frame, a webp view, an
 * image, an info view, a number view, a lottery view and a virtual room container. inflate builds
 * the tree, adds it to a parent only on request and hands the root to bind. bind checks the seven
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * contentLayout is not looked up; it is the root itself, so rootView and contentLayout are the
 * same object.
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

public final class GiftAnimHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FixRatioFrameLayout ratioLayout;

  /**
   * Same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final GiftWebpView webpView;

  @NonNull
  public final KiwiImageView imageView;

  @NonNull
  public final GiftInfoView infoView;

  @NonNull
  public final LotteryGiftView lotteryView;

  @NonNull
  public final GiftNumberView numberView;

  @NonNull
  public final VirtualRoomGiftContainer giftContainer;

  /**
   * contentLayout comes before ratioLayout here, the reverse of the field order, and numberView
   * before lotteryView, matching the lookup order in bind.
   */
  public GiftAnimHorizontalLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull FixRatioFrameLayout ratioLayout,
      @NonNull GiftWebpView webpView, @NonNull KiwiImageView imageView,
      @NonNull GiftInfoView infoView, @NonNull GiftNumberView numberView,
      @NonNull LotteryGiftView lotteryView, @NonNull VirtualRoomGiftContainer giftContainer) {
    this.rootView = rootView;
    this.ratioLayout = ratioLayout;
    this.contentLayout = contentLayout;
    this.webpView = webpView;
    this.imageView = imageView;
    this.infoView = infoView;
    this.numberView = numberView;
    this.lotteryView = lotteryView;
    this.giftContainer = giftContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftAnimHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAnimHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching happens only below, and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(2131493830, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAnimHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked or even set.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = 2131298603;
      FixRatioFrameLayout ratioLayout = rootView.findViewById(id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = 2131298617;
      GiftWebpView webpView = rootView.findViewById(id);
      if (webpView == null) {
        break missingId;
      }

      id = 2131298618;
      KiwiImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298632;
      GiftInfoView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131298646;
      GiftNumberView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = 2131299674;
      LotteryGiftView lotteryView = rootView.findViewById(id);
      if (lotteryView == null) {
        break missingId;
      }

      // Last check: only when every earlier view is present can a missing gift container reach the
      // failure path with this id.
      id = 2131304484;
      VirtualRoomGiftContainer giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      return new GiftAnimHorizontalLayoutBinding((FrameLayout) rootView, contentLayout, ratioLayout,
          webpView, imageView, infoView, numberView, lotteryView, giftContainer);
    }
    // id holds the value of the failed lookup; the opening cast never leads here, since it throws
    // rather than breaking out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
