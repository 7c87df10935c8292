/*
 * Gives typed references to the views of the order room fragment layout, whose root is a
 * RelativeLayout, so fragment code can reach containers, stubs and custom widgets without
 * searching the tree. inflate builds the hierarchy and passes it to bind. bind searches for every
 * child field by id in one fixed sequence, and the first lookup that returns null ends the
 * sequence with a NullPointerException naming that id. The constructor runs only after every
 * lookup succeeds, so a binding from bind never holds a null field. themeRootView is not searched
 * for: it is the root itself, so it and rootView are the same object.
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

public final class AccompanyOrderRoomFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this and themeRootView to the same RelativeLayout, so either
   * reference reaches the top of the hierarchy.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A ViewStub placeholder; once ViewStub.inflate replaces it in the tree, this field still points
   * to the detached stub, so the inflated view must be taken from the inflate return value.
   */
  @NonNull
  public final ViewStub ARStub;

  @NonNull
  public final KiwiImageView audioModeBg;

  @NonNull
  public final KiwiImageView audioModeClose;

  @NonNull
  public final FrameLayout audioTopContent;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and is not drawn,
   * so this is a layout anchor rather than visible content.
   */
  @NonNull
  public final Barrier barrierAudioRoomMask;

  @NonNull
  public final FrameLayout bonusDiceContent;

  @NonNull
  public final FMRoomBottomBarView bottomBarView;

  @NonNull
  public final KiwiImageView closeBoomVideoView;

  @NonNull
  public final FrameLayout common1v1BattleContainer;

  /**
   * Another ViewStub; the ARStub rule applies, so after inflation use the returned view rather
   * than this field.
   */
  @NonNull
  public final ViewStub companionPatInteractionStub;

  /**
   * Despite its name this is a FullscreenVideoView, not a ConstraintLayout; the declared type, not
   * the name, decides what bind must find at this id.
   */
  @NonNull
  public final FullscreenVideoView constraintLayoutBoomVideoView;

  @NonNull
  public final SquareEffectContainer cotrainEffectContainer;

  @NonNull
  public final FrameLayout dynamicContactContent;

  @NonNull
  public final ConstraintLayout effectLayout;

  @NonNull
  public final FrameLayout fatherLayout;

  /**
   * Typed as ViewStub despite its name, so the border content is in the tree only after the stub
   * is inflated.
   */
  @NonNull
  public final ViewStub fmContainerBorder;

  @NonNull
  public final ViewStub fmConnectFightBanner;

  /**
   * A Barrier like barrierAudioRoomMask; bind requires it to be present just as it does the
   * visible views.
   */
  @NonNull
  public final Barrier fmGuestBarrier;

  @NonNull
  public final GiftEffectArea giftEffectFlowLayout;

  @NonNull
  public final FloatingLayer hostFloatLayer;

  @NonNull
  public final FMRoomHeaderView iFMRoomHeaderView;

  @NonNull
  public final FMRoomInfoView iFMRoomInfoView;

  /**
   * This and the next two fields are ViewStubs found by id, and the stale-reference rule of ARStub
   * holds for each.
   */
  @NonNull
  public final ViewStub iJumpPartyBtnVs;

  @NonNull
  public final ViewStub iJumpPartyGameSquareVs;

  @NonNull
  public final ViewStub iJumpPartyVoiceRoomGamePlaying;

  @NonNull
  public final FrameLayout iMusicContent;

  @NonNull
  public final FrameLayout iRankContent;

  @NonNull
  public final FrameLayout iRemainTrialTimeContent;

  @NonNull
  public final FrameLayout iResertContent;

  @NonNull
  public final FrameLayout iScoreBoardContent;

  @NonNull
  public final FlowContainer isgenieEffectFlowLayout;

  /**
   * Declared as plain View, so any view class at this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View nobleVoiceBackground;

  @NonNull
  public final View nobleVoiceMask;

  @NonNull
  public final FMRoomOrderEffectView orderRoomEffectContainer;

  @NonNull
  public final FrameLayout patEffectContent;

  @NonNull
  public final FrameLayout patInteractionContent;

  @NonNull
  public final FloatingView patInteractionView;

  @NonNull
  public final FrameLayout playerGuideContent;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final FrameLayout playerMsg;

  @NonNull
  public final FMMediaView playerView;

  @NonNull
  public final KiwiText popupS1a;

  @NonNull
  public final FrameLayout redTimeContent;

  @NonNull
  public final BossModeMicView roomBossMicView;

  /**
   * Typed KiwiAnimationView, so the view at room_mask must be of that class or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final KiwiAnimationView roomMask;

  @NonNull
  public final FrameLayout ssProgressLayout;

  @NonNull
  public final KiwiImageView themeRootBg;

  /**
   * Not a child: bind assigns the root itself, so resizing or hiding this view affects the entire
   * layout.
   */
  @NonNull
  public final RelativeLayout themeRootView;

  @NonNull
  public final ToastNetworkView toastNetworkView;

  @NonNull
  public final LinearLayout ugcFmMicLayout;

  /**
   * The last stub and the last lookup in bind.
   */
  @NonNull
  public final ViewStub unityLoading;

  /**
   * Takes every view already resolved and stores it without checks; bind is what guarantees none
   * is null, so any direct caller must ensure the same.
   */
  public AccompanyOrderRoomFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub ARStub,
      @NonNull KiwiImageView audioModeBg, @NonNull KiwiImageView audioModeClose,
      @NonNull FrameLayout audioTopContent, @NonNull Barrier barrierAudioRoomMask,
      @NonNull FrameLayout bonusDiceContent, @NonNull FMRoomBottomBarView bottomBarView,
      @NonNull KiwiImageView closeBoomVideoView, @NonNull FrameLayout common1v1BattleContainer,
      @NonNull ViewStub companionPatInteractionStub,
      @NonNull FullscreenVideoView constraintLayoutBoomVideoView,
      @NonNull SquareEffectContainer cotrainEffectContainer,
      @NonNull FrameLayout dynamicContactContent, @NonNull ConstraintLayout effectLayout,
      @NonNull FrameLayout fatherLayout, @NonNull ViewStub fmContainerBorder,
      @NonNull ViewStub fmConnectFightBanner, @NonNull Barrier fmGuestBarrier,
      @NonNull GiftEffectArea giftEffectFlowLayout, @NonNull FloatingLayer hostFloatLayer,
      @NonNull FMRoomHeaderView iFMRoomHeaderView, @NonNull FMRoomInfoView iFMRoomInfoView,
      @NonNull ViewStub iJumpPartyBtnVs, @NonNull ViewStub iJumpPartyGameSquareVs,
      @NonNull ViewStub iJumpPartyVoiceRoomGamePlaying, @NonNull FrameLayout iMusicContent,
      @NonNull FrameLayout iRankContent, @NonNull FrameLayout iRemainTrialTimeContent,
      @NonNull FrameLayout iResertContent, @NonNull FrameLayout iScoreBoardContent,
      @NonNull FlowContainer isgenieEffectFlowLayout, @NonNull View nobleVoiceBackground,
      @NonNull View nobleVoiceMask, @NonNull FMRoomOrderEffectView orderRoomEffectContainer,
      @NonNull FrameLayout patEffectContent, @NonNull FrameLayout patInteractionContent,
      @NonNull FloatingView patInteractionView, @NonNull FrameLayout playerGuideContent,
      @NonNull FrameLayout playerLayout, @NonNull FrameLayout playerMsg,
      @NonNull FMMediaView playerView, @NonNull KiwiText popupS1a,
      @NonNull FrameLayout redTimeContent, @NonNull BossModeMicView roomBossMicView,
      @NonNull KiwiAnimationView roomMask, @NonNull FrameLayout ssProgressLayout,
      @NonNull KiwiImageView themeRootBg, @NonNull RelativeLayout themeRootView,
      @NonNull ToastNetworkView toastNetworkView, @NonNull LinearLayout ugcFmMicLayout,
      @NonNull ViewStub unityLoading) {
    this.rootView = rootView;
    this.ARStub = ARStub;
    this.audioModeBg = audioModeBg;
    this.audioModeClose = audioModeClose;
    this.audioTopContent = audioTopContent;
    this.barrierAudioRoomMask = barrierAudioRoomMask;
    this.bonusDiceContent = bonusDiceContent;
    this.bottomBarView = bottomBarView;
    this.closeBoomVideoView = closeBoomVideoView;
    this.common1v1BattleContainer = common1v1BattleContainer;
    this.companionPatInteractionStub = companionPatInteractionStub;
    this.constraintLayoutBoomVideoView = constraintLayoutBoomVideoView;
    this.cotrainEffectContainer = cotrainEffectContainer;
    this.dynamicContactContent = dynamicContactContent;
    this.effectLayout = effectLayout;
    this.fatherLayout = fatherLayout;
    this.fmContainerBorder = fmContainerBorder;
    this.fmConnectFightBanner = fmConnectFightBanner;
    this.fmGuestBarrier = fmGuestBarrier;
    this.giftEffectFlowLayout = giftEffectFlowLayout;
    this.hostFloatLayer = hostFloatLayer;
    this.iFMRoomHeaderView = iFMRoomHeaderView;
    this.iFMRoomInfoView = iFMRoomInfoView;
    this.iJumpPartyBtnVs = iJumpPartyBtnVs;
    this.iJumpPartyGameSquareVs = iJumpPartyGameSquareVs;
    this.iJumpPartyVoiceRoomGamePlaying = iJumpPartyVoiceRoomGamePlaying;
    this.iMusicContent = iMusicContent;
    this.iRankContent = iRankContent;
    this.iRemainTrialTimeContent = iRemainTrialTimeContent;
    this.iResertContent = iResertContent;
    this.iScoreBoardContent = iScoreBoardContent;
    this.isgenieEffectFlowLayout = isgenieEffectFlowLayout;
    this.nobleVoiceBackground = nobleVoiceBackground;
    this.nobleVoiceMask = nobleVoiceMask;
    this.orderRoomEffectContainer = orderRoomEffectContainer;
    this.patEffectContent = patEffectContent;
    this.patInteractionContent = patInteractionContent;
    this.patInteractionView = patInteractionView;
    this.playerGuideContent = playerGuideContent;
    this.playerLayout = playerLayout;
    this.playerMsg = playerMsg;
    this.playerView = playerView;
    this.popupS1a = popupS1a;
    this.redTimeContent = redTimeContent;
    this.roomBossMicView = roomBossMicView;
    this.roomMask = roomMask;
    this.ssProgressLayout = ssProgressLayout;
    this.themeRootBg = themeRootBg;
    this.themeRootView = themeRootView;
    this.toastNetworkView = toastNetworkView;
    this.ugcFmMicLayout = ugcFmMicLayout;
    this.unityLoading = unityLoading;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no LayoutParams for the root from its XML
   * layout attributes; use the three-argument form when the container is known.
   */
  @NonNull
  public static AccompanyOrderRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccompanyOrderRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so LayoutInflater uses parent only to build layout
    // params; the add happens below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.accompany_order_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree exactly as it would a hierarchy supplied from
    // elsewhere.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids; findViewById searches rootView and its
   * descendants, so the ids may sit at any depth.
   */
  @NonNull
  public static AccompanyOrderRoomFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, so if several views are missing, only the earliest in
      // the sequence is reported and the next appears only on a later run.
      id = R.id.ARStub;
      ViewStub ARStub = rootView.findViewById(id);
      if (ARStub == null) {
        break missingId;
      }

      id = R.id.audio_mode_bg;
      KiwiImageView audioModeBg = rootView.findViewById(id);
      if (audioModeBg == null) {
        break missingId;
      }

      id = R.id.audio_mode_close;
      KiwiImageView audioModeClose = rootView.findViewById(id);
      if (audioModeClose == null) {
        break missingId;
      }

      id = R.id.audio_top_content;
      FrameLayout audioTopContent = rootView.findViewById(id);
      if (audioTopContent == null) {
        break missingId;
      }

      id = R.id.barrier_audio_room_mask;
      Barrier barrierAudioRoomMask = rootView.findViewById(id);
      if (barrierAudioRoomMask == null) {
        break missingId;
      }

      id = R.id.bonus_dice_content;
      FrameLayout bonusDiceContent = rootView.findViewById(id);
      if (bonusDiceContent == null) {
        break missingId;
      }

      id = R.id.bottom_bar_view;
      // findViewById's result is assigned to the declared type, so a view of another class at this
      // id throws ClassCastException rather than the missing-view exception.
      FMRoomBottomBarView bottomBarView = rootView.findViewById(id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = R.id.close_boom_video_view;
      KiwiImageView closeBoomVideoView = rootView.findViewById(id);
      if (closeBoomVideoView == null) {
        break missingId;
      }

      id = R.id.common_1v1_battle_container;
      FrameLayout common1v1BattleContainer = rootView.findViewById(id);
      if (common1v1BattleContainer == null) {
        break missingId;
      }

      id = R.id.companion_pat_interaction_stub;
      ViewStub companionPatInteractionStub = rootView.findViewById(id);
      if (companionPatInteractionStub == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBoomVideoView;
      FullscreenVideoView constraintLayoutBoomVideoView = rootView.findViewById(id);
      if (constraintLayoutBoomVideoView == null) {
        break missingId;
      }

      id = R.id.cotrain_effect_container;
      SquareEffectContainer cotrainEffectContainer = rootView.findViewById(id);
      if (cotrainEffectContainer == null) {
        break missingId;
      }

      id = R.id.dynamicContactContent;
      FrameLayout dynamicContactContent = rootView.findViewById(id);
      if (dynamicContactContent == null) {
        break missingId;
      }

      id = R.id.effect_layout;
      // A nested ConstraintLayout found by id, separate from the RelativeLayout root.
      ConstraintLayout effectLayout = rootView.findViewById(id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.father_layout;
      FrameLayout fatherLayout = rootView.findViewById(id);
      if (fatherLayout == null) {
        break missingId;
      }

      id = R.id.fm_container_border;
      ViewStub fmContainerBorder = rootView.findViewById(id);
      if (fmContainerBorder == null) {
        break missingId;
      }

      id = R.id.fm_connect_fight_banner;
      ViewStub fmConnectFightBanner = rootView.findViewById(id);
      if (fmConnectFightBanner == null) {
        break missingId;
      }

      id = R.id.fm_guest_barrier;
      Barrier fmGuestBarrier = rootView.findViewById(id);
      if (fmGuestBarrier == null) {
        break missingId;
      }

      id = R.id.gift_effect_flow_layout;
      GiftEffectArea giftEffectFlowLayout = rootView.findViewById(id);
      if (giftEffectFlowLayout == null) {
        break missingId;
      }

      id = R.id.host_float_layer;
      FloatingLayer hostFloatLayer = rootView.findViewById(id);
      if (hostFloatLayer == null) {
        break missingId;
      }

      id = R.id.iFMRoomHeaderView;
      FMRoomHeaderView iFMRoomHeaderView = rootView.findViewById(id);
      if (iFMRoomHeaderView == null) {
        break missingId;
      }

      id = R.id.iFMRoomInfoView;
      FMRoomInfoView iFMRoomInfoView = rootView.findViewById(id);
      if (iFMRoomInfoView == null) {
        break missingId;
      }

      id = R.id.iJumpPartyBtnVs;
      ViewStub iJumpPartyBtnVs = rootView.findViewById(id);
      if (iJumpPartyBtnVs == null) {
        break missingId;
      }

      id = R.id.iJumpPartyGameSquareVs;
      ViewStub iJumpPartyGameSquareVs = rootView.findViewById(id);
      if (iJumpPartyGameSquareVs == null) {
        break missingId;
      }

      id = R.id.iJumpPartyVoiceRoomGamePlaying;
      ViewStub iJumpPartyVoiceRoomGamePlaying = rootView.findViewById(id);
      if (iJumpPartyVoiceRoomGamePlaying == null) {
        break missingId;
      }

      id = R.id.iMusicContent;
      FrameLayout iMusicContent = rootView.findViewById(id);
      if (iMusicContent == null) {
        break missingId;
      }

      id = R.id.iRankContent;
      FrameLayout iRankContent = rootView.findViewById(id);
      if (iRankContent == null) {
        break missingId;
      }

      id = R.id.iRemainTrialTimeContent;
      FrameLayout iRemainTrialTimeContent = rootView.findViewById(id);
      if (iRemainTrialTimeContent == null) {
        break missingId;
      }

      id = R.id.iResertContent;
      FrameLayout iResertContent = rootView.findViewById(id);
      if (iResertContent == null) {
        break missingId;
      }

      id = R.id.iScoreBoardContent;
      FrameLayout iScoreBoardContent = rootView.findViewById(id);
      if (iScoreBoardContent == null) {
        break missingId;
      }

      id = R.id.isgenieEffectFlowLayout;
      FlowContainer isgenieEffectFlowLayout = rootView.findViewById(id);
      if (isgenieEffectFlowLayout == null) {
        break missingId;
      }

      id = R.id.noble_voice_background;
      // This and the next lookup are typed as plain View, so any class at these ids passes and
      // only null is rejected.
      View nobleVoiceBackground = rootView.findViewById(id);
      if (nobleVoiceBackground == null) {
        break missingId;
      }

      id = R.id.noble_voice_mask;
      View nobleVoiceMask = rootView.findViewById(id);
      if (nobleVoiceMask == null) {
        break missingId;
      }

      id = R.id.order_room_effect_container;
      FMRoomOrderEffectView orderRoomEffectContainer = rootView.findViewById(id);
      if (orderRoomEffectContainer == null) {
        break missingId;
      }

      id = R.id.pat_effect_content;
      FrameLayout patEffectContent = rootView.findViewById(id);
      if (patEffectContent == null) {
        break missingId;
      }

      id = R.id.pat_interaction_content;
      FrameLayout patInteractionContent = rootView.findViewById(id);
      if (patInteractionContent == null) {
        break missingId;
      }

      id = R.id.pat_interaction_view;
      FloatingView patInteractionView = rootView.findViewById(id);
      if (patInteractionView == null) {
        break missingId;
      }

      id = R.id.playerGuideContent;
      FrameLayout playerGuideContent = rootView.findViewById(id);
      if (playerGuideContent == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = rootView.findViewById(id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.playerMsg;
      FrameLayout playerMsg = rootView.findViewById(id);
      if (playerMsg == null) {
        break missingId;
      }

      id = R.id.playerView;
      FMMediaView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.popup_s1a;
      KiwiText popupS1a = rootView.findViewById(id);
      if (popupS1a == null) {
        break missingId;
      }

      id = R.id.red_time_content;
      FrameLayout redTimeContent = rootView.findViewById(id);
      if (redTimeContent == null) {
        break missingId;
      }

      id = R.id.room_boss_mic_view;
      BossModeMicView roomBossMicView = rootView.findViewById(id);
      if (roomBossMicView == null) {
        break missingId;
      }

      id = R.id.room_mask;
      KiwiAnimationView roomMask = rootView.findViewById(id);
      if (roomMask == null) {
        break missingId;
      }

      id = R.id.ss_progress_layout;
      FrameLayout ssProgressLayout = rootView.findViewById(id);
      if (ssProgressLayout == null) {
        break missingId;
      }

      id = R.id.theme_root_bg;
      KiwiImageView themeRootBg = rootView.findViewById(id);
      if (themeRootBg == null) {
        break missingId;
      }

      // The root cast sits between lookups and runs only after every earlier lookup has succeeded;
      // a root that is not a RelativeLayout throws ClassCastException here, not a missing-view
      // error.
      RelativeLayout themeRootView = (RelativeLayout) rootView;

      id = R.id.toast_network_view;
      ToastNetworkView toastNetworkView = rootView.findViewById(id);
      if (toastNetworkView == null) {
        break missingId;
      }

      id = R.id.ugc_fm_mic_layout;
      LinearLayout ugcFmMicLayout = rootView.findViewById(id);
      if (ugcFmMicLayout == null) {
        break missingId;
      }

      // The final check; reaching the constructor below means every child reference is non-null.
      id = R.id.unityLoading;
      ViewStub unityLoading = rootView.findViewById(id);
      if (unityLoading == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type
      // (FrameLayout, ViewStub, KiwiImageView), so a swap would compile and bind the wrong view
      // without any error.
      return new AccompanyOrderRoomFragmentBinding((RelativeLayout) rootView, ARStub,
          audioModeBg, audioModeClose, audioTopContent,
          barrierAudioRoomMask, bonusDiceContent, bottomBarView, closeBoomVideoView,
          common1v1BattleContainer, companionPatInteractionStub, constraintLayoutBoomVideoView,
          cotrainEffectContainer, dynamicContactContent, effectLayout, fatherLayout,
          fmContainerBorder, fmConnectFightBanner, fmGuestBarrier, giftEffectFlowLayout,
          hostFloatLayer, iFMRoomHeaderView, iFMRoomInfoView, iJumpPartyBtnVs,
          iJumpPartyGameSquareVs, iJumpPartyVoiceRoomGamePlaying, iMusicContent, iRankContent,
          iRemainTrialTimeContent, iResertContent, iScoreBoardContent, isgenieEffectFlowLayout,
          nobleVoiceBackground, nobleVoiceMask, orderRoomEffectContainer, patEffectContent,
          patInteractionContent, patInteractionView, playerGuideContent, playerLayout, playerMsg,
          playerView, popupS1a, redTimeContent, roomBossMicView, roomMask, ssProgressLayout,
          themeRootBg, themeRootView, toastNetworkView, ugcFmMicLayout, unityLoading);
    }
    // Reached only by a break; id still holds the failing lookup's value, which getResourceName
    // renders as package:type/entry, so a missing popup_s1a yields a message ending in
    // id/popup_s1a.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind or inflate time as a NullPointerException, rather than as a
    // null dereference later in fragment code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
