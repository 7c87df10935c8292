/*
 * Inflates one layout resource, or takes a view tree that is already inflated, and resolves 52
 * descendant views by id into typed final fields. It also keeps the root itself, cast to
 * RelativeLayout. Both inflate overloads end in bind, which looks up every view in a fixed order
 * and passes the results by position to the constructor. A binding therefore either holds every
 * view or is never created. Callers keep the returned object while the view tree lives and read
 * its fields instead of calling findViewById again. getRoot gives the top view, to add to a parent
 * or return as content.
 */
package com.duowan.kiwi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.duowan.kiwi.accompany.api.view.LinearGradientMask;
import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.channel.effect.api.widget.GiftEffectArea;
import com.duowan.kiwi.channel.effect.api.widget.SquareEffectContainer;
import com.duowan.kiwi.fm.media.FMMediaView;
import com.duowan.kiwi.fm.view.FMMessageFloatingView;
import com.duowan.kiwi.fm.view.FMRoomBottomBarView;
import com.duowan.kiwi.fm.view.FMRoomHeaderView;
import com.duowan.kiwi.fm.view.FMRoomOrderEffectView;
import com.duowan.kiwi.fm.view.floating.FloatingLayer;
import com.duowan.kiwi.fm.view.intimacy.FloatingView;
import com.duowan.kiwi.fm.view.mic.ui.FMRoomMicView;
import com.duowan.kiwi.fm.view.roominfo.ui.FMRoomInfoView;
import com.duowan.kiwi.ui.widget.FullscreenVideoView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.ToastNetworkView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so code written against that interface can get the top view through
 * getRoot without knowing this layout. Every field is final and set once in the constructor, so
 * the references cannot change after bind returns.
 */
public final class FmRegularRoomFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind passes the same RelativeLayout object for this field and for
   * rootLayout, so the two fields always refer to one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final KiwiAnimationView animationView;

  @NonNull
  public final KiwiAnimationView animationViewSecond;

  /**
   * A ConstraintLayout Barrier, whose position follows the views it references rather than its own
   * size. It is looked up like any other view, so it must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FMRoomBottomBarView bottomBarView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutSecond;

  /**
   * Declared as plain View, so bind accepts a view of any class at this field's id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final GiftEffectArea giftEffectArea;

  @NonNull
  public final FlowContainer flowContainer;

  @NonNull
  public final FloatingLayer floatingLayer;

  @NonNull
  public final FloatingView floatingView;

  @NonNull
  public final SquareEffectContainer squareEffectContainer;

  @NonNull
  public final FMRoomHeaderView headerView;

  @NonNull
  public final KiwiImageView imageViewPrimary;

  @NonNull
  public final KiwiImageView imageViewQuaternary;

  @NonNull
  public final KiwiImageView imageViewSecondary;

  @NonNull
  public final KiwiImageView imageViewTertiary;

  /**
   * The many FrameLayout fields share one type, so each is tied to its view only through the id
   * bind uses for it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutB;

  @NonNull
  public final FrameLayout frameLayoutC;

  @NonNull
  public final FrameLayout frameLayoutD;

  @NonNull
  public final FrameLayout frameLayoutE;

  @NonNull
  public final FrameLayout frameLayoutF;

  @NonNull
  public final FrameLayout frameLayoutG;

  @NonNull
  public final FrameLayout frameLayoutH;

  @NonNull
  public final FrameLayout frameLayoutI;

  @NonNull
  public final FrameLayout frameLayoutJ;

  @NonNull
  public final FrameLayout frameLayoutK;

  @NonNull
  public final FrameLayout frameLayoutL;

  @NonNull
  public final FrameLayout frameLayoutFourth;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final FrameLayout frameLayoutThird;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FMMessageFloatingView messageFloatingView;

  @NonNull
  public final FMMediaView mediaView;

  @NonNull
  public final LinearGradientMask gradientMask;

  @NonNull
  public final FMRoomMicView micView;

  @NonNull
  public final FMRoomOrderEffectView orderEffectView;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than by looking up an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FMRoomInfoView roomInfoView;

  @NonNull
  public final ToastNetworkView toastNetworkView;

  @NonNull
  public final KiwiText textView;

  @NonNull
  public final BLTextView textButton;

  @NonNull
  public final FullscreenVideoView fullscreenVideoView;

  /**
   * A ViewStub field keeps pointing at the stub object. Once the stub's inflate is called, the
   * stub removes itself from its parent and its content takes its place. The inflated views must
   * then be reached through the value inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final ViewStub viewStubEighth;

  @NonNull
  public final ViewStub viewStubFifth;

  @NonNull
  public final ViewStub viewStubFourth;

  @NonNull
  public final ViewStub viewStubNinth;

  @NonNull
  public final ViewStub viewStubSecond;

  @NonNull
  public final ViewStub viewStubSeventh;

  @NonNull
  public final ViewStub viewStubSixth;

  @NonNull
  public final ViewStub viewStubThird;

  /**
   * Stores each reference without checking it. The parameter order matches the lookup order in
   * bind, with the root first, not the field declaration order. Many parameters share a type, such
   * as FrameLayout, ViewStub and KiwiImageView. A call that swaps two of them still compiles and
   * quietly ties those fields to the wrong views.
   */
  public FmRegularRoomFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub viewStub, @NonNull KiwiImageView imageViewPrimary,
      @NonNull KiwiImageView imageViewSecondary, @NonNull FrameLayout frameLayout,
      @NonNull Barrier barrier, @NonNull FMRoomBottomBarView bottomBarView,
      @NonNull View divider, @NonNull FrameLayout frameLayoutSecond,
      @NonNull ViewStub viewStubSecond, @NonNull FullscreenVideoView fullscreenVideoView,
      @NonNull SquareEffectContainer squareEffectContainer,
      @NonNull KiwiAnimationView animationView, @NonNull FrameLayout frameLayoutThird,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayoutFourth,
      @NonNull ViewStub viewStubThird, @NonNull ViewStub viewStubFourth,
      @NonNull GiftEffectArea giftEffectArea, @NonNull FloatingLayer floatingLayer,
      @NonNull FMRoomHeaderView headerView, @NonNull FMRoomInfoView roomInfoView,
      @NonNull ViewStub viewStubFifth, @NonNull ViewStub viewStubSixth,
      @NonNull ViewStub viewStubSeventh, @NonNull FMMessageFloatingView messageFloatingView,
      @NonNull FrameLayout frameLayoutB, @NonNull FrameLayout frameLayoutC,
      @NonNull FrameLayout frameLayoutD, @NonNull FrameLayout frameLayoutE,
      @NonNull FrameLayout frameLayoutF, @NonNull FlowContainer flowContainer,
      @NonNull FMRoomOrderEffectView orderEffectView, @NonNull KiwiImageView imageViewTertiary,
      @NonNull FrameLayout frameLayoutG, @NonNull FloatingView floatingView,
      @NonNull FrameLayout frameLayoutH, @NonNull FrameLayout frameLayoutI,
      @NonNull FrameLayout frameLayoutJ, @NonNull FMMediaView mediaView,
      @NonNull KiwiText textView, @NonNull FrameLayout frameLayoutK,
      @NonNull ViewStub viewStubEighth, @NonNull FMRoomMicView micView,
      @NonNull KiwiAnimationView animationViewSecond, @NonNull FrameLayout frameLayoutL,
      @NonNull KiwiImageView imageViewQuaternary, @NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout constraintLayoutSecond, @NonNull BLTextView textButton,
      @NonNull LinearGradientMask gradientMask, @NonNull ToastNetworkView toastNetworkView,
      @NonNull LinearLayout linearLayout, @NonNull ViewStub viewStubNinth) {
    this.rootView = rootView;
    this.viewStub = viewStub;
    this.imageViewPrimary = imageViewPrimary;
    this.imageViewSecondary = imageViewSecondary;
    this.frameLayout = frameLayout;
    this.barrier = barrier;
    this.bottomBarView = bottomBarView;
    this.divider = divider;
    this.frameLayoutSecond = frameLayoutSecond;
    this.viewStubSecond = viewStubSecond;
    this.fullscreenVideoView = fullscreenVideoView;
    this.squareEffectContainer = squareEffectContainer;
    this.animationView = animationView;
    this.frameLayoutThird = frameLayoutThird;
    this.constraintLayout = constraintLayout;
    this.frameLayoutFourth = frameLayoutFourth;
    this.viewStubThird = viewStubThird;
    this.viewStubFourth = viewStubFourth;
    this.giftEffectArea = giftEffectArea;
    this.floatingLayer = floatingLayer;
    this.headerView = headerView;
    this.roomInfoView = roomInfoView;
    this.viewStubFifth = viewStubFifth;
    this.viewStubSixth = viewStubSixth;
    this.viewStubSeventh = viewStubSeventh;
    this.messageFloatingView = messageFloatingView;
    this.frameLayoutB = frameLayoutB;
    this.frameLayoutC = frameLayoutC;
    this.frameLayoutD = frameLayoutD;
    this.frameLayoutE = frameLayoutE;
    this.frameLayoutF = frameLayoutF;
    this.flowContainer = flowContainer;
    this.orderEffectView = orderEffectView;
    this.imageViewTertiary = imageViewTertiary;
    this.frameLayoutG = frameLayoutG;
    this.floatingView = floatingView;
    this.frameLayoutH = frameLayoutH;
    this.frameLayoutI = frameLayoutI;
    this.frameLayoutJ = frameLayoutJ;
    this.mediaView = mediaView;
    this.textView = textView;
    this.frameLayoutK = frameLayoutK;
    this.viewStubEighth = viewStubEighth;
    this.micView = micView;
    this.animationViewSecond = animationViewSecond;
    this.frameLayoutL = frameLayoutL;
    this.imageViewQuaternary = imageViewQuaternary;
    this.rootLayout = rootLayout;
    this.constraintLayoutSecond = constraintLayoutSecond;
    this.textButton = textButton;
    this.gradientMask = gradientMask;
    this.toastNetworkView = toastNetworkView;
    this.linearLayout = linearLayout;
    this.viewStubNinth = viewStubNinth;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers need no cast when they want
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built for the root from a container and the
   * root is not attached. The caller must add it somewhere itself.
   */
  @NonNull
  public static FmRegularRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FmRegularRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type. inflate still returns the new root. With true it would return the parent
    // instead, and bind would search from the wrong top view.
    View root = inflater.inflate(2131493576, parent, false);
    // Adding the root afterwards places it in parent just as attaching during inflate would, while
    // bind still receives the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, whether it came from inflate or
   * from an existing hierarchy. findViewById also matches the starting view itself. Lookups stop
   * at the first view that is absent, so views after it are never searched.
   */
  @NonNull
  public static FmRegularRoomFragmentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id.
    int id;
    // Breaking out of this labelled block is the only way to reach the code after it, because a
    // complete set of lookups returns from inside. So when the throw below runs, id holds the id
    // that failed.
    missingId: {
      // Lookups run in ascending id order. For example, if both the headerView and micView views
      // are missing, the block breaks at headerView's id, because it comes first. The exception
      // names only that id.
      id = 2131296471;
      // The generic findViewById result is cast to the declared type on assignment. A view that
      // has this id but an unrelated class therefore fails here with ClassCastException, not with
      // the missing-view exception.
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      id = 2131296559;
      KiwiImageView imageViewPrimary = rootView.findViewById(id);
      if (imageViewPrimary == null) {
        break missingId;
      }

      id = 2131296741;
      KiwiImageView imageViewSecondary = rootView.findViewById(id);
      if (imageViewSecondary == null) {
        break missingId;
      }

      id = 2131296767;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296805;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296878;
      FMRoomBottomBarView bottomBarView = rootView.findViewById(id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = 2131296953;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297176;
      FrameLayout frameLayoutSecond = rootView.findViewById(id);
      if (frameLayoutSecond == null) {
        break missingId;
      }

      id = 2131297262;
      ViewStub viewStubSecond = rootView.findViewById(id);
      if (viewStubSecond == null) {
        break missingId;
      }

      id = 2131297720;
      FullscreenVideoView fullscreenVideoView = rootView.findViewById(id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = 2131297757;
      SquareEffectContainer squareEffectContainer = rootView.findViewById(id);
      if (squareEffectContainer == null) {
        break missingId;
      }

      id = 2131298159;
      KiwiAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131298204;
      FrameLayout frameLayoutThird = rootView.findViewById(id);
      if (frameLayoutThird == null) {
        break missingId;
      }

      id = 2131298218;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131298219;
      FrameLayout frameLayoutFourth = rootView.findViewById(id);
      if (frameLayoutFourth == null) {
        break missingId;
      }

      id = 2131298346;
      ViewStub viewStubThird = rootView.findViewById(id);
      if (viewStubThird == null) {
        break missingId;
      }

      id = 2131298359;
      ViewStub viewStubFourth = rootView.findViewById(id);
      if (viewStubFourth == null) {
        break missingId;
      }

      id = 2131298369;
      GiftEffectArea giftEffectArea = rootView.findViewById(id);
      if (giftEffectArea == null) {
        break missingId;
      }

      id = 2131298377;
      FloatingLayer floatingLayer = rootView.findViewById(id);
      if (floatingLayer == null) {
        break missingId;
      }

      id = 2131298378;
      FMRoomHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = 2131298380;
      FMRoomInfoView roomInfoView = rootView.findViewById(id);
      if (roomInfoView == null) {
        break missingId;
      }

      id = 2131298382;
      ViewStub viewStubFifth = rootView.findViewById(id);
      if (viewStubFifth == null) {
        break missingId;
      }

      id = 2131298384;
      ViewStub viewStubSixth = rootView.findViewById(id);
      if (viewStubSixth == null) {
        break missingId;
      }

      id = 2131298386;
      ViewStub viewStubSeventh = rootView.findViewById(id);
      if (viewStubSeventh == null) {
        break missingId;
      }

      id = 2131298389;
      FMMessageFloatingView messageFloatingView = rootView.findViewById(id);
      if (messageFloatingView == null) {
        break missingId;
      }

      id = 2131298390;
      FrameLayout frameLayoutB = rootView.findViewById(id);
      if (frameLayoutB == null) {
        break missingId;
      }

      id = 2131298391;
      FrameLayout frameLayoutC = rootView.findViewById(id);
      if (frameLayoutC == null) {
        break missingId;
      }

      id = 2131298392;
      FrameLayout frameLayoutD = rootView.findViewById(id);
      if (frameLayoutD == null) {
        break missingId;
      }

      id = 2131298393;
      FrameLayout frameLayoutE = rootView.findViewById(id);
      if (frameLayoutE == null) {
        break missingId;
      }

      id = 2131298394;
      FrameLayout frameLayoutF = rootView.findViewById(id);
      if (frameLayoutF == null) {
        break missingId;
      }

      id = 2131298419;
      FlowContainer flowContainer = rootView.findViewById(id);
      if (flowContainer == null) {
        break missingId;
      }

      id = 2131298430;
      FMRoomOrderEffectView orderEffectView = rootView.findViewById(id);
      if (orderEffectView == null) {
        break missingId;
      }

      id = 2131298445;
      KiwiImageView imageViewTertiary = rootView.findViewById(id);
      if (imageViewTertiary == null) {
        break missingId;
      }

      id = 2131299186;
      FrameLayout frameLayoutG = rootView.findViewById(id);
      if (frameLayoutG == null) {
        break missingId;
      }

      id = 2131299394;
      FloatingView floatingView = rootView.findViewById(id);
      if (floatingView == null) {
        break missingId;
      }

      id = 2131299401;
      FrameLayout frameLayoutH = rootView.findViewById(id);
      if (frameLayoutH == null) {
        break missingId;
      }

      id = 2131299859;
      FrameLayout frameLayoutI = rootView.findViewById(id);
      if (frameLayoutI == null) {
        break missingId;
      }

      id = 2131300407;
      FrameLayout frameLayoutJ = rootView.findViewById(id);
      if (frameLayoutJ == null) {
        break missingId;
      }

      id = 2131300705;
      FMMediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = 2131300761;
      KiwiText textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131300763;
      FrameLayout frameLayoutK = rootView.findViewById(id);
      if (frameLayoutK == null) {
        break missingId;
      }

      id = 2131300767;
      ViewStub viewStubEighth = rootView.findViewById(id);
      if (viewStubEighth == null) {
        break missingId;
      }

      id = 2131300776;
      FMRoomMicView micView = rootView.findViewById(id);
      if (micView == null) {
        break missingId;
      }

      id = 2131301262;
      KiwiAnimationView animationViewSecond = rootView.findViewById(id);
      if (animationViewSecond == null) {
        break missingId;
      }

      id = 2131301674;
      FrameLayout frameLayoutL = rootView.findViewById(id);
      if (frameLayoutL == null) {
        break missingId;
      }

      id = 2131302014;
      KiwiImageView imageViewQuaternary = rootView.findViewById(id);
      if (imageViewQuaternary == null) {
        break missingId;
      }

      // The root is not searched by id but cast directly. A root that is not a RelativeLayout
      // throws ClassCastException, and only after all the lookups above have already succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131302383;
      ConstraintLayout constraintLayoutSecond = rootView.findViewById(id);
      if (constraintLayoutSecond == null) {
        break missingId;
      }

      id = 2131302384;
      BLTextView textButton = rootView.findViewById(id);
      if (textButton == null) {
        break missingId;
      }

      id = 2131302394;
      LinearGradientMask gradientMask = rootView.findViewById(id);
      if (gradientMask == null) {
        break missingId;
      }

      id = 2131303078;
      ToastNetworkView toastNetworkView = rootView.findViewById(id);
      if (toastNetworkView == null) {
        break missingId;
      }

      id = 2131303151;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every constructor argument is non-null, which keeps
      // the @NonNull promise on each field.
      id = 2131304486;
      ViewStub viewStubNinth = rootView.findViewById(id);
      if (viewStubNinth == null) {
        break missingId;
      }

      // rootLayout is passed twice: as the first argument it becomes rootView, and in its own
      // position it becomes rootLayout.
      return new FmRegularRoomFragmentBinding(rootLayout, viewStub, imageViewPrimary,
          imageViewSecondary, frameLayout, barrier, bottomBarView, divider, frameLayoutSecond,
          viewStubSecond, fullscreenVideoView, squareEffectContainer, animationView,
          frameLayoutThird, constraintLayout, frameLayoutFourth, viewStubThird, viewStubFourth,
          giftEffectArea, floatingLayer, headerView, roomInfoView, viewStubFifth, viewStubSixth,
          viewStubSeventh, messageFloatingView, frameLayoutB, frameLayoutC, frameLayoutD,
          frameLayoutE, frameLayoutF, flowContainer, orderEffectView, imageViewTertiary,
          frameLayoutG, floatingView, frameLayoutH, frameLayoutI, frameLayoutJ, mediaView,
          textView, frameLayoutK, viewStubEighth, micView, animationViewSecond, frameLayoutL,
          imageViewQuaternary, rootLayout, constraintLayoutSecond, textButton, gradientMask,
          toastNetworkView, linearLayout, viewStubNinth);
    }
    // Reached only after a break. getResourceName turns the failing id into its package:type/entry
    // name, so the message shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException rather than returning null, so callers of bind or
    // inflate never receive a partly bound object. A layout that lacks any required view fails at
    // bind time, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
