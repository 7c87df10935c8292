/*
 * Holds typed references to the root RelativeLayout of the room screen layout and to its named
 * children: view stubs, frame containers, effect layers, header, bottom bar, chat area and masks.
 * inflate inflates the layout without attaching it and hands the root to bind, which looks up each
 * required child by numeric id. bind either builds an instance from all the found views or throws,
 * naming the first child that is missing. Fields are final and set once in the constructor, so an
 * instance keeps pointing at the views of the tree it was bound to, even after stubs inside it are
 * inflated.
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
import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.fm.media.FMMediaView;
import com.duowan.kiwi.fm.view.FMRoomBottomBarView;
import com.duowan.kiwi.fm.view.FMRoomHeaderView;
import com.duowan.kiwi.fm.view.FMRoomOrderEffectView;
import com.duowan.kiwi.fm.view.floating.FloatingLayer;
import com.duowan.kiwi.fm.view.intimacy.FloatingView;
import com.duowan.kiwi.fm.view.mic.ui.BossModeMicView;
import com.duowan.kiwi.fm.view.roominfo.ui.FMRoomInfoView;
import com.duowan.kiwi.ui.widget.FullscreenVideoView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.ToastNetworkView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;

public final class FmSingRoomFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * After ViewStub.inflate() the stub removes itself from its parent and the inflated view takes
   * its place, but this final field keeps referring to the stub. Callers must use the view
   * returned by inflate to reach the new content.
   */
  @NonNull
  public final ViewStub vEngineViewStub;

  @NonNull
  public final KiwiImageView engineTab;

  @NonNull
  public final KiwiImageView vEffectPlayer;

  @NonNull
  public final FrameLayout barrageLayout;

  /**
   * A ConstraintLayout Barrier draws nothing; it is positioned from the views it references, so it
   * is held here only to read or change that setup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FMRoomBottomBarView bottomBar;

  /**
   * Typed only as View, so any view type carrying this id passes the lookup in bind, and callers
   * need a cast to use anything beyond the base View API.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final FrameLayout cpContainer;

  /**
   * A ViewStub can be inflated only once; a second inflate() throws IllegalStateException because
   * the stub has no parent by then, and the same holds for the other ViewStub fields.
   */
  @NonNull
  public final ViewStub vOverlayStub;

  @NonNull
  public final FullscreenVideoView fullScreenView;

  @NonNull
  public final SquareEffectContainer mSquareEffectContainer;

  @NonNull
  public final KiwiAnimationView luckyBagLeftView;

  @NonNull
  public final FrameLayout luckyBagLeftViewFrame;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final FrameLayout deskWallContainer;

  @NonNull
  public final ViewStub vPopupStub;

  @NonNull
  public final ViewStub vPanelStub;

  @NonNull
  public final GiftEffectArea fmGiftTop;

  @NonNull
  public final FloatingLayer mixAvatarContainer;

  @NonNull
  public final FMRoomHeaderView headerView;

  @NonNull
  public final FMRoomInfoView roomInfoView;

  @NonNull
  public final ViewStub vLightMicEffect;

  @NonNull
  public final ViewStub vLightMusicRoot;

  @NonNull
  public final ViewStub vLittleGame;

  @NonNull
  public final FrameLayout vLivingGame;

  @NonNull
  public final FrameLayout vLivingGameIdiomStage;

  @NonNull
  public final FrameLayout vLivingGameStage;

  @NonNull
  public final FrameLayout vLivingGameTwoStage;

  @NonNull
  public final FrameLayout vLivingGameagame;

  @NonNull
  public final FlowContainer flowContainer;

  @NonNull
  public final FMRoomOrderEffectView fmRoomOrderLayout;

  @NonNull
  public final KiwiImageView backgroundImage;

  @NonNull
  public final FrameLayout engineLayout;

  @NonNull
  public final FloatingView vMineMic;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout vJixingyuanEffect;

  @NonNull
  public final FrameLayout vPkLayer;

  @NonNull
  public final FMMediaView fmRoomMediaView;

  @NonNull
  public final KiwiText vSlogan;

  @NonNull
  public final FrameLayout vTaskPanel;

  @NonNull
  public final BossModeMicView vYouthMode;

  @NonNull
  public final KiwiAnimationView luckyBagRightView;

  @NonNull
  public final FrameLayout luckyBagRightViewFrame;

  @NonNull
  public final KiwiImageView coverImage;

  /**
   * Always the same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ConstraintLayout msgContainer;

  @NonNull
  public final BLTextView showMore;

  @NonNull
  public final LinearGradientMask vBottomMask;

  @NonNull
  public final ToastNetworkView btnNetConnectTip;

  @NonNull
  public final LinearLayout chatContainerContent;

  @NonNull
  public final ViewStub vLittleGameTop;

  public FmSingRoomFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub vEngineViewStub, @NonNull KiwiImageView engineTab,
      @NonNull KiwiImageView vEffectPlayer, @NonNull FrameLayout barrageLayout,
      @NonNull Barrier barrier, @NonNull FMRoomBottomBarView bottomBar,
      @NonNull View placeholderView, @NonNull FrameLayout cpContainer,
      @NonNull ViewStub vOverlayStub, @NonNull FullscreenVideoView fullScreenView,
      @NonNull SquareEffectContainer mSquareEffectContainer,
      @NonNull KiwiAnimationView luckyBagLeftView, @NonNull FrameLayout luckyBagLeftViewFrame,
      @NonNull ConstraintLayout chatContainer, @NonNull FrameLayout deskWallContainer,
      @NonNull ViewStub vPopupStub, @NonNull ViewStub vPanelStub,
      @NonNull GiftEffectArea fmGiftTop, @NonNull FloatingLayer mixAvatarContainer,
      @NonNull FMRoomHeaderView headerView, @NonNull FMRoomInfoView roomInfoView,
      @NonNull ViewStub vLightMicEffect, @NonNull ViewStub vLightMusicRoot,
      @NonNull ViewStub vLittleGame, @NonNull FrameLayout vLivingGame,
      @NonNull FrameLayout vLivingGameIdiomStage, @NonNull FrameLayout vLivingGameStage,
      @NonNull FrameLayout vLivingGameTwoStage, @NonNull FrameLayout vLivingGameagame,
      @NonNull FlowContainer flowContainer, @NonNull FMRoomOrderEffectView fmRoomOrderLayout,
      @NonNull KiwiImageView backgroundImage, @NonNull FrameLayout engineLayout,
      @NonNull FloatingView vMineMic, @NonNull FrameLayout headerContainer,
      @NonNull FrameLayout vJixingyuanEffect, @NonNull FrameLayout vPkLayer,
      @NonNull FMMediaView fmRoomMediaView, @NonNull KiwiText vSlogan,
      @NonNull FrameLayout vTaskPanel, @NonNull BossModeMicView vYouthMode,
      @NonNull KiwiAnimationView luckyBagRightView, @NonNull FrameLayout luckyBagRightViewFrame,
      @NonNull KiwiImageView coverImage, @NonNull RelativeLayout containerLayout,
      @NonNull ConstraintLayout msgContainer, @NonNull BLTextView showMore,
      @NonNull LinearGradientMask vBottomMask, @NonNull ToastNetworkView btnNetConnectTip,
      @NonNull LinearLayout chatContainerContent, @NonNull ViewStub vLittleGameTop) {
    this.rootView = rootView;
    this.vEngineViewStub = vEngineViewStub;
    this.engineTab = engineTab;
    this.vEffectPlayer = vEffectPlayer;
    this.barrageLayout = barrageLayout;
    this.barrier = barrier;
    this.bottomBar = bottomBar;
    this.placeholderView = placeholderView;
    this.cpContainer = cpContainer;
    this.vOverlayStub = vOverlayStub;
    this.fullScreenView = fullScreenView;
    this.mSquareEffectContainer = mSquareEffectContainer;
    this.luckyBagLeftView = luckyBagLeftView;
    this.luckyBagLeftViewFrame = luckyBagLeftViewFrame;
    this.chatContainer = chatContainer;
    this.deskWallContainer = deskWallContainer;
    this.vPopupStub = vPopupStub;
    this.vPanelStub = vPanelStub;
    this.fmGiftTop = fmGiftTop;
    this.mixAvatarContainer = mixAvatarContainer;
    this.headerView = headerView;
    this.roomInfoView = roomInfoView;
    this.vLightMicEffect = vLightMicEffect;
    this.vLightMusicRoot = vLightMusicRoot;
    this.vLittleGame = vLittleGame;
    this.vLivingGame = vLivingGame;
    this.vLivingGameIdiomStage = vLivingGameIdiomStage;
    this.vLivingGameStage = vLivingGameStage;
    this.vLivingGameTwoStage = vLivingGameTwoStage;
    this.vLivingGameagame = vLivingGameagame;
    this.flowContainer = flowContainer;
    this.fmRoomOrderLayout = fmRoomOrderLayout;
    this.backgroundImage = backgroundImage;
    this.engineLayout = engineLayout;
    this.vMineMic = vMineMic;
    this.headerContainer = headerContainer;
    this.vJixingyuanEffect = vJixingyuanEffect;
    this.vPkLayer = vPkLayer;
    this.fmRoomMediaView = fmRoomMediaView;
    this.vSlogan = vSlogan;
    this.vTaskPanel = vTaskPanel;
    this.vYouthMode = vYouthMode;
    this.luckyBagRightView = luckyBagRightView;
    this.luckyBagRightViewFrame = luckyBagRightViewFrame;
    this.coverImage = coverImage;
    this.containerLayout = containerLayout;
    this.msgContainer = msgContainer;
    this.showMore = showMore;
    this.vBottomMask = vBottomMask;
    this.btnNetConnectTip = btnNetConnectTip;
    this.chatContainerContent = chatContainerContent;
    this.vLittleGameTop = vLittleGameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that containerLayout holds.
    return rootView;
  }

  @NonNull
  public static FmSingRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSingRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a parent lets the parent supply layout params for the root, while
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fm_sing_room_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required child, bind throws here, so inflate never returns
    // a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static FmSingRoomFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in "id".
    int id;
    // A break from any check jumps past the return to the throw after the block. The lookups below
    // run in ascending order of numeric id, so when several children are missing, the error names
    // the one with the smallest id.
    missingId: {
      // The ids here are numeric literals rather than R constants, so each must match the id
      // compiled into the layout. A mismatch gives null and the exception; a match on a view of
      // another class gives ClassCastException at the assignment, because findViewById casts to
      // the inferred local type without a check.
      id = 2131296471;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // If two views share this id, the field gets whichever the traversal reaches first.
      ViewStub vEngineViewStub = rootView.findViewById(id);
      if (vEngineViewStub == null) {
        break missingId;
      }

      id = 2131296559;
      KiwiImageView engineTab = rootView.findViewById(id);
      if (engineTab == null) {
        break missingId;
      }

      id = 2131296741;
      KiwiImageView vEffectPlayer = rootView.findViewById(id);
      if (vEffectPlayer == null) {
        break missingId;
      }

      id = 2131296767;
      FrameLayout barrageLayout = rootView.findViewById(id);
      if (barrageLayout == null) {
        break missingId;
      }

      id = 2131296805;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296878;
      FMRoomBottomBarView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131296953;
      // Only presence is checked here; the inferred type is plain View, so no cast can fail for
      // this child.
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = 2131297176;
      FrameLayout cpContainer = rootView.findViewById(id);
      if (cpContainer == null) {
        break missingId;
      }

      id = 2131297262;
      // A stub is found only while it is still in the tree. Calling bind again on the same root
      // after this stub was inflated fails here, unless the inflated view now carries the same id.
      ViewStub vOverlayStub = rootView.findViewById(id);
      if (vOverlayStub == null) {
        break missingId;
      }

      id = 2131297720;
      FullscreenVideoView fullScreenView = rootView.findViewById(id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = 2131297757;
      SquareEffectContainer mSquareEffectContainer = rootView.findViewById(id);
      if (mSquareEffectContainer == null) {
        break missingId;
      }

      id = 2131298159;
      KiwiAnimationView luckyBagLeftView = rootView.findViewById(id);
      if (luckyBagLeftView == null) {
        break missingId;
      }

      id = 2131298204;
      FrameLayout luckyBagLeftViewFrame = rootView.findViewById(id);
      if (luckyBagLeftViewFrame == null) {
        break missingId;
      }

      id = 2131298218;
      ConstraintLayout chatContainer = rootView.findViewById(id);
      if (chatContainer == null) {
        break missingId;
      }

      id = 2131298219;
      FrameLayout deskWallContainer = rootView.findViewById(id);
      if (deskWallContainer == null) {
        break missingId;
      }

      id = 2131298346;
      ViewStub vPopupStub = rootView.findViewById(id);
      if (vPopupStub == null) {
        break missingId;
      }

      id = 2131298359;
      ViewStub vPanelStub = rootView.findViewById(id);
      if (vPanelStub == null) {
        break missingId;
      }

      id = 2131298369;
      GiftEffectArea fmGiftTop = rootView.findViewById(id);
      if (fmGiftTop == null) {
        break missingId;
      }

      id = 2131298377;
      FloatingLayer mixAvatarContainer = rootView.findViewById(id);
      if (mixAvatarContainer == null) {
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
      ViewStub vLightMicEffect = rootView.findViewById(id);
      if (vLightMicEffect == null) {
        break missingId;
      }

      id = 2131298384;
      ViewStub vLightMusicRoot = rootView.findViewById(id);
      if (vLightMusicRoot == null) {
        break missingId;
      }

      id = 2131298386;
      ViewStub vLittleGame = rootView.findViewById(id);
      if (vLittleGame == null) {
        break missingId;
      }

      id = 2131298390;
      // Each of these frame containers is required on its own: if one is missing, binding stops
      // even when the rest are present.
      FrameLayout vLivingGame = rootView.findViewById(id);
      if (vLivingGame == null) {
        break missingId;
      }

      id = 2131298391;
      FrameLayout vLivingGameIdiomStage = rootView.findViewById(id);
      if (vLivingGameIdiomStage == null) {
        break missingId;
      }

      id = 2131298392;
      FrameLayout vLivingGameStage = rootView.findViewById(id);
      if (vLivingGameStage == null) {
        break missingId;
      }

      id = 2131298393;
      FrameLayout vLivingGameTwoStage = rootView.findViewById(id);
      if (vLivingGameTwoStage == null) {
        break missingId;
      }

      id = 2131298394;
      FrameLayout vLivingGameagame = rootView.findViewById(id);
      if (vLivingGameagame == null) {
        break missingId;
      }

      id = 2131298419;
      FlowContainer flowContainer = rootView.findViewById(id);
      if (flowContainer == null) {
        break missingId;
      }

      id = 2131298430;
      FMRoomOrderEffectView fmRoomOrderLayout = rootView.findViewById(id);
      if (fmRoomOrderLayout == null) {
        break missingId;
      }

      id = 2131298445;
      KiwiImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131299186;
      // The same rule holds for every remaining lookup: the first missing id stops binding and is
      // reported, and the views already found are discarded.
      FrameLayout engineLayout = rootView.findViewById(id);
      if (engineLayout == null) {
        break missingId;
      }

      id = 2131299394;
      FloatingView vMineMic = rootView.findViewById(id);
      if (vMineMic == null) {
        break missingId;
      }

      id = 2131299401;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131299859;
      FrameLayout vJixingyuanEffect = rootView.findViewById(id);
      if (vJixingyuanEffect == null) {
        break missingId;
      }

      id = 2131300407;
      FrameLayout vPkLayer = rootView.findViewById(id);
      if (vPkLayer == null) {
        break missingId;
      }

      id = 2131300705;
      FMMediaView fmRoomMediaView = rootView.findViewById(id);
      if (fmRoomMediaView == null) {
        break missingId;
      }

      id = 2131300761;
      KiwiText vSlogan = rootView.findViewById(id);
      if (vSlogan == null) {
        break missingId;
      }

      id = 2131300763;
      FrameLayout vTaskPanel = rootView.findViewById(id);
      if (vTaskPanel == null) {
        break missingId;
      }

      id = 2131300776;
      BossModeMicView vYouthMode = rootView.findViewById(id);
      if (vYouthMode == null) {
        break missingId;
      }

      id = 2131301262;
      KiwiAnimationView luckyBagRightView = rootView.findViewById(id);
      if (luckyBagRightView == null) {
        break missingId;
      }

      id = 2131301674;
      FrameLayout luckyBagRightViewFrame = rootView.findViewById(id);
      if (luckyBagRightViewFrame == null) {
        break missingId;
      }

      id = 2131302014;
      KiwiImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // No lookup is done and id is left unchanged, so a later failure still reports the id of the
      // view actually missing. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining lookups run, even if later children are also
      // missing.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = 2131302383;
      ConstraintLayout msgContainer = rootView.findViewById(id);
      if (msgContainer == null) {
        break missingId;
      }

      id = 2131302384;
      BLTextView showMore = rootView.findViewById(id);
      if (showMore == null) {
        break missingId;
      }

      id = 2131302394;
      LinearGradientMask vBottomMask = rootView.findViewById(id);
      if (vBottomMask == null) {
        break missingId;
      }

      id = 2131303078;
      ToastNetworkView btnNetConnectTip = rootView.findViewById(id);
      if (btnNetConnectTip == null) {
        break missingId;
      }

      id = 2131303151;
      LinearLayout chatContainerContent = rootView.findViewById(id);
      if (chatContainerContent == null) {
        break missingId;
      }

      id = 2131304486;
      // The last lookup; once it passes, every required child has been found and the constructor
      // below cannot be reached with a null from bind.
      ViewStub vLittleGameTop = rootView.findViewById(id);
      if (vLittleGameTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type,
      // such as the FrameLayouts and ViewStubs, so two swapped arguments still compile but bind
      // the wrong views to those fields.
      return new FmSingRoomFragmentBinding((RelativeLayout) rootView, vEngineViewStub, engineTab,
          vEffectPlayer, barrageLayout, barrier, bottomBar, placeholderView, cpContainer,
          vOverlayStub, fullScreenView, mSquareEffectContainer, luckyBagLeftView,
          luckyBagLeftViewFrame, chatContainer, deskWallContainer, vPopupStub, vPanelStub,
          fmGiftTop, mixAvatarContainer, headerView, roomInfoView, vLightMicEffect,
          vLightMusicRoot, vLittleGame, vLivingGame, vLivingGameIdiomStage, vLivingGameStage,
          vLivingGameTwoStage, vLivingGameagame, flowContainer, fmRoomOrderLayout,
          backgroundImage, engineLayout, vMineMic, headerContainer, vJixingyuanEffect, vPkLayer,
          fmRoomMediaView, vSlogan, vTaskPanel, vYouthMode, luckyBagRightView,
          luckyBagRightViewFrame, coverImage, containerLayout, msgContainer, showMore,
          vBottomMask, btnNetConnectTip, chatContainerContent, vLittleGameTop);
    }
    // If id matches no resource entry, getResourceName throws Resources.NotFoundException, and
    // that exception replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // the resource name; callers that catch only other exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
