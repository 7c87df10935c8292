/*
 * Holds typed references to the views of the fm_radio_room_fragment layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and hand its root to
 * bind. Callers that already have an inflated root can call bind directly. bind looks up every
 * required child id under the root and passes the results to the constructor, whose final fields
 * are then fixed for the life of the binding. If any id is absent, bind stops at the first missing
 * one in its fixed lookup order and throws a NullPointerException that names that id.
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
import com.duowan.kiwi.fm.view.mic.ui.SingModeMicView;
import com.duowan.kiwi.fm.view.roominfo.ui.FMRoomInfoView;
import com.duowan.kiwi.ui.widget.FullscreenVideoView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.ToastNetworkView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiText;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is
 * public, final and marked non-null, because bind builds an instance only after each of its
 * lookups has succeeded.
 */
public final class FmRadioRoomFragmentBinding implements ViewBinding {
  /**
   * Layout root as a RelativeLayout. bind casts the view it is given to RelativeLayout partway
   * through its lookups, so a root of another type fails with ClassCastException, unless an
   * earlier missing id has already thrown the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind takes ViewStub references while the stubs are still in the hierarchy. Inflating a stub
   * removes it from its parent, so this field keeps pointing at the stub object, not at the view
   * the stub produced.
   */
  @NonNull
  public final ViewStub activityBannerStub;

  @NonNull
  public final KiwiImageView asideImg;

  @NonNull
  public final KiwiImageView backgroundImg;

  @NonNull
  public final FrameLayout backgroundOverlayHibernation;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still requires it to exist
   * under its id like every other field.
   */
  @NonNull
  public final Barrier barrierBottomBg;

  @NonNull
  public final FMRoomBottomBarView bottomBarContainer;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final FrameLayout bottomInputLayout;

  @NonNull
  public final ViewStub camera1ControlStub;

  @NonNull
  public final FullscreenVideoView cameraSpectarePreview;

  @NonNull
  public final SquareEffectContainer channelCameraFrontKeyLight;

  @NonNull
  public final KiwiAnimationView channelCameraPk;

  @NonNull
  public final FrameLayout channelCameraRenderContainer;

  @NonNull
  public final ConstraintLayout channelInfo;

  @NonNull
  public final FrameLayout channelMusicContainer;

  @NonNull
  public final ViewStub channelMusicStub;

  @NonNull
  public final ViewStub commonMiniGameStub;

  @NonNull
  public final GiftEffectArea effectContainer;

  @NonNull
  public final FloatingLayer floatingContainer;

  @NonNull
  public final FMRoomHeaderView headerContainer;

  @NonNull
  public final FMRoomInfoView infoContainer;

  @NonNull
  public final ViewStub liveRoomStub;

  @NonNull
  public final ViewStub liveRoomStub2;

  @NonNull
  public final ViewStub liveRoomStub3;

  /**
   * liveRoomStub, liveRoomStub2 and liveRoomStub3 are ViewStubs, but this field and liveRoomStub5
   * through liveRoomStub8 are FrameLayouts: they are already in the hierarchy after inflation and
   * there is nothing to inflate.
   */
  @NonNull
  public final FrameLayout liveRoomStub4;

  @NonNull
  public final FrameLayout liveRoomStub5;

  @NonNull
  public final FrameLayout liveRoomStub6;

  @NonNull
  public final FrameLayout liveRoomStub7;

  @NonNull
  public final FrameLayout liveRoomStub8;

  @NonNull
  public final FlowContainer localLiveMediaAudioTransition;

  @NonNull
  public final FMRoomOrderEffectView mOrderEffectContainer;

  @NonNull
  public final KiwiImageView mOrderEffectContainerBg;

  @NonNull
  public final FrameLayout mVideoChatLayout;

  @NonNull
  public final FloatingView mVideoChatPkWindow;

  @NonNull
  public final FrameLayout mediaCoverBg;

  @NonNull
  public final FrameLayout mediaCoverContainer;

  @NonNull
  public final FrameLayout mediaLiveTransition;

  @NonNull
  public final FMMediaView medialoadingContainer;

  @NonNull
  public final KiwiText msgContainer;

  @NonNull
  public final FrameLayout msgContainerLayout;

  @NonNull
  public final SingModeMicView singModeMicContainer;

  @NonNull
  public final KiwiAnimationView splashAnimator;

  @NonNull
  public final FrameLayout speciesBasemapContainer;

  @NonNull
  public final KiwiImageView studioLayoutBg;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters,
   * so changes made through either field affect the whole layout root.
   */
  @NonNull
  public final RelativeLayout studioLayoutOverlayHibernation;

  @NonNull
  public final ConstraintLayout studioLayoutOverlayHibernationBottom;

  @NonNull
  public final BLTextView studioLayoutOverlayHibernationText;

  @NonNull
  public final LinearGradientMask topBg;

  @NonNull
  public final ToastNetworkView toastNetworkView;

  @NonNull
  public final LinearLayout topContainerLayout;

  @NonNull
  public final ViewStub topToolbarContainerStub;

  /**
   * Only stores each argument in the field of the same name. It performs no lookups or checks, so
   * a caller that uses it directly must supply every view itself. bind relies on this when it
   * passes the root for two parameters.
   */
  public FmRadioRoomFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub activityBannerStub, @NonNull KiwiImageView asideImg,
      @NonNull KiwiImageView backgroundImg, @NonNull FrameLayout backgroundOverlayHibernation,
      @NonNull Barrier barrierBottomBg, @NonNull FMRoomBottomBarView bottomBarContainer,
      @NonNull View bottomBg, @NonNull FrameLayout bottomInputLayout,
      @NonNull ViewStub camera1ControlStub, @NonNull FullscreenVideoView cameraSpectarePreview,
      @NonNull SquareEffectContainer channelCameraFrontKeyLight,
      @NonNull KiwiAnimationView channelCameraPk,
      @NonNull FrameLayout channelCameraRenderContainer, @NonNull ConstraintLayout channelInfo,
      @NonNull FrameLayout channelMusicContainer, @NonNull ViewStub channelMusicStub,
      @NonNull ViewStub commonMiniGameStub, @NonNull GiftEffectArea effectContainer,
      @NonNull FloatingLayer floatingContainer, @NonNull FMRoomHeaderView headerContainer,
      @NonNull FMRoomInfoView infoContainer, @NonNull ViewStub liveRoomStub,
      @NonNull ViewStub liveRoomStub2, @NonNull ViewStub liveRoomStub3,
      @NonNull FrameLayout liveRoomStub4, @NonNull FrameLayout liveRoomStub5,
      @NonNull FrameLayout liveRoomStub6, @NonNull FrameLayout liveRoomStub7,
      @NonNull FrameLayout liveRoomStub8, @NonNull FlowContainer localLiveMediaAudioTransition,
      @NonNull FMRoomOrderEffectView mOrderEffectContainer,
      @NonNull KiwiImageView mOrderEffectContainerBg, @NonNull FrameLayout mVideoChatLayout,
      @NonNull FloatingView mVideoChatPkWindow, @NonNull FrameLayout mediaCoverBg,
      @NonNull FrameLayout mediaCoverContainer, @NonNull FrameLayout mediaLiveTransition,
      @NonNull FMMediaView medialoadingContainer, @NonNull KiwiText msgContainer,
      @NonNull FrameLayout msgContainerLayout, @NonNull SingModeMicView singModeMicContainer,
      @NonNull KiwiAnimationView splashAnimator, @NonNull FrameLayout speciesBasemapContainer,
      @NonNull KiwiImageView studioLayoutBg,
      @NonNull RelativeLayout studioLayoutOverlayHibernation,
      @NonNull ConstraintLayout studioLayoutOverlayHibernationBottom,
      @NonNull BLTextView studioLayoutOverlayHibernationText, @NonNull LinearGradientMask topBg,
      @NonNull ToastNetworkView toastNetworkView, @NonNull LinearLayout topContainerLayout,
      @NonNull ViewStub topToolbarContainerStub) {
    this.rootView = rootView;
    this.activityBannerStub = activityBannerStub;
    this.asideImg = asideImg;
    this.backgroundImg = backgroundImg;
    this.backgroundOverlayHibernation = backgroundOverlayHibernation;
    this.barrierBottomBg = barrierBottomBg;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomBg = bottomBg;
    this.bottomInputLayout = bottomInputLayout;
    this.camera1ControlStub = camera1ControlStub;
    this.cameraSpectarePreview = cameraSpectarePreview;
    this.channelCameraFrontKeyLight = channelCameraFrontKeyLight;
    this.channelCameraPk = channelCameraPk;
    this.channelCameraRenderContainer = channelCameraRenderContainer;
    this.channelInfo = channelInfo;
    this.channelMusicContainer = channelMusicContainer;
    this.channelMusicStub = channelMusicStub;
    this.commonMiniGameStub = commonMiniGameStub;
    this.effectContainer = effectContainer;
    this.floatingContainer = floatingContainer;
    this.headerContainer = headerContainer;
    this.infoContainer = infoContainer;
    this.liveRoomStub = liveRoomStub;
    this.liveRoomStub2 = liveRoomStub2;
    this.liveRoomStub3 = liveRoomStub3;
    this.liveRoomStub4 = liveRoomStub4;
    this.liveRoomStub5 = liveRoomStub5;
    this.liveRoomStub6 = liveRoomStub6;
    this.liveRoomStub7 = liveRoomStub7;
    this.liveRoomStub8 = liveRoomStub8;
    this.localLiveMediaAudioTransition = localLiveMediaAudioTransition;
    this.mOrderEffectContainer = mOrderEffectContainer;
    this.mOrderEffectContainerBg = mOrderEffectContainerBg;
    this.mVideoChatLayout = mVideoChatLayout;
    this.mVideoChatPkWindow = mVideoChatPkWindow;
    this.mediaCoverBg = mediaCoverBg;
    this.mediaCoverContainer = mediaCoverContainer;
    this.mediaLiveTransition = mediaLiveTransition;
    this.medialoadingContainer = medialoadingContainer;
    this.msgContainer = msgContainer;
    this.msgContainerLayout = msgContainerLayout;
    this.singModeMicContainer = singModeMicContainer;
    this.splashAnimator = splashAnimator;
    this.speciesBasemapContainer = speciesBasemapContainer;
    this.studioLayoutBg = studioLayoutBg;
    this.studioLayoutOverlayHibernation = studioLayoutOverlayHibernation;
    this.studioLayoutOverlayHibernationBottom = studioLayoutOverlayHibernationBottom;
    this.studioLayoutOverlayHibernationText = studioLayoutOverlayHibernationText;
    this.topBg = topBg;
    this.toastNetworkView = toastNetworkView;
    this.topContainerLayout = topContainerLayout;
    this.topToolbarContainerStub = topToolbarContainerStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRadioRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRadioRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_radio_room_fragment, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the layout root. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRadioRoomFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labeled block, the code
    // after it knows which id was missing. The first statement in the block assigns it, so it is
    // set on every path to the throw.
    int id;
    // Labeled block used as a single failure exit. Each null lookup breaks to the code after the
    // block, and success returns from inside it, so the exception below runs only when a view is
    // missing.
    missingId: {
      id = R.id.activity_banner_stub;
      // findViewById searches the root and all its descendants, so a view can sit at any depth. If
      // an id repeats, the first match found is returned.
      ViewStub activityBannerStub = rootView.findViewById(id);
      if (activityBannerStub == null) {
        break missingId;
      }

      id = R.id.aside_img;
      KiwiImageView asideImg = rootView.findViewById(id);
      if (asideImg == null) {
        break missingId;
      }

      id = R.id.background_img;
      KiwiImageView backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.background_overlay_hibernation;
      FrameLayout backgroundOverlayHibernation = rootView.findViewById(id);
      if (backgroundOverlayHibernation == null) {
        break missingId;
      }

      id = R.id.barrier_bottom_bg;
      Barrier barrierBottomBg = rootView.findViewById(id);
      if (barrierBottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      FMRoomBottomBarView bottomBarContainer = rootView.findViewById(id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks only bottom_bg, the six lookups before this one succeed, id
      // becomes R.id.bottom_bg, this lookup returns null, and the break leaves that value for the
      // message. Later ids are never checked.
      id = R.id.bottom_bg;
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_input_layout;
      FrameLayout bottomInputLayout = rootView.findViewById(id);
      if (bottomInputLayout == null) {
        break missingId;
      }

      // findViewById returns whatever view holds this id. If that view is not a ViewStub, the
      // assignment fails with ClassCastException rather than breaking to the missing-id path.
      id = R.id.camera1_control_stub;
      ViewStub camera1ControlStub = rootView.findViewById(id);
      if (camera1ControlStub == null) {
        break missingId;
      }

      id = R.id.camera_spectare_preview;
      FullscreenVideoView cameraSpectarePreview = rootView.findViewById(id);
      if (cameraSpectarePreview == null) {
        break missingId;
      }

      id = R.id.channel_camera_front_key_light;
      SquareEffectContainer channelCameraFrontKeyLight = rootView.findViewById(id);
      if (channelCameraFrontKeyLight == null) {
        break missingId;
      }

      id = R.id.channel_camera_pk;
      KiwiAnimationView channelCameraPk = rootView.findViewById(id);
      if (channelCameraPk == null) {
        break missingId;
      }

      id = R.id.channel_camera_render_container;
      FrameLayout channelCameraRenderContainer = rootView.findViewById(id);
      if (channelCameraRenderContainer == null) {
        break missingId;
      }

      id = R.id.channel_info;
      ConstraintLayout channelInfo = rootView.findViewById(id);
      if (channelInfo == null) {
        break missingId;
      }

      id = R.id.channel_music_container;
      FrameLayout channelMusicContainer = rootView.findViewById(id);
      if (channelMusicContainer == null) {
        break missingId;
      }

      id = R.id.channel_music_stub;
      ViewStub channelMusicStub = rootView.findViewById(id);
      if (channelMusicStub == null) {
        break missingId;
      }

      id = R.id.common_mini_game_stub;
      ViewStub commonMiniGameStub = rootView.findViewById(id);
      if (commonMiniGameStub == null) {
        break missingId;
      }

      id = R.id.effect_container;
      GiftEffectArea effectContainer = rootView.findViewById(id);
      if (effectContainer == null) {
        break missingId;
      }

      id = R.id.floating_container;
      FloatingLayer floatingContainer = rootView.findViewById(id);
      if (floatingContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FMRoomHeaderView headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      FMRoomInfoView infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      // First of three ViewStub lookups in the liveRoomStub series. The ids ending in 4 through 8
      // are read below as FrameLayout, and a view of any other type under them fails at the
      // assignment with ClassCastException.
      id = R.id.live_room_stub;
      ViewStub liveRoomStub = rootView.findViewById(id);
      if (liveRoomStub == null) {
        break missingId;
      }

      id = R.id.live_room_stub2;
      ViewStub liveRoomStub2 = rootView.findViewById(id);
      if (liveRoomStub2 == null) {
        break missingId;
      }

      id = R.id.live_room_stub3;
      ViewStub liveRoomStub3 = rootView.findViewById(id);
      if (liveRoomStub3 == null) {
        break missingId;
      }

      // From here to live_room_stub8 the lookups expect FrameLayouts. Changing one of these views
      // to a ViewStub in the layout would make its assignment throw.
      id = R.id.live_room_stub4;
      FrameLayout liveRoomStub4 = rootView.findViewById(id);
      if (liveRoomStub4 == null) {
        break missingId;
      }

      id = R.id.live_room_stub5;
      FrameLayout liveRoomStub5 = rootView.findViewById(id);
      if (liveRoomStub5 == null) {
        break missingId;
      }

      id = R.id.live_room_stub6;
      FrameLayout liveRoomStub6 = rootView.findViewById(id);
      if (liveRoomStub6 == null) {
        break missingId;
      }

      id = R.id.live_room_stub7;
      FrameLayout liveRoomStub7 = rootView.findViewById(id);
      if (liveRoomStub7 == null) {
        break missingId;
      }

      id = R.id.live_room_stub8;
      FrameLayout liveRoomStub8 = rootView.findViewById(id);
      if (liveRoomStub8 == null) {
        break missingId;
      }

      id = R.id.local_live_media_audio_transition;
      FlowContainer localLiveMediaAudioTransition = rootView.findViewById(id);
      if (localLiveMediaAudioTransition == null) {
        break missingId;
      }

      id = R.id.m_order_effect_container;
      FMRoomOrderEffectView mOrderEffectContainer = rootView.findViewById(id);
      if (mOrderEffectContainer == null) {
        break missingId;
      }

      id = R.id.m_order_effect_container_bg;
      KiwiImageView mOrderEffectContainerBg = rootView.findViewById(id);
      if (mOrderEffectContainerBg == null) {
        break missingId;
      }

      id = R.id.m_video_chat_layout;
      FrameLayout mVideoChatLayout = rootView.findViewById(id);
      if (mVideoChatLayout == null) {
        break missingId;
      }

      id = R.id.m_video_chat_pk_window;
      FloatingView mVideoChatPkWindow = rootView.findViewById(id);
      if (mVideoChatPkWindow == null) {
        break missingId;
      }

      id = R.id.media_cover_bg;
      FrameLayout mediaCoverBg = rootView.findViewById(id);
      if (mediaCoverBg == null) {
        break missingId;
      }

      id = R.id.media_cover_container;
      FrameLayout mediaCoverContainer = rootView.findViewById(id);
      if (mediaCoverContainer == null) {
        break missingId;
      }

      id = R.id.media_live_transition;
      FrameLayout mediaLiveTransition = rootView.findViewById(id);
      if (mediaLiveTransition == null) {
        break missingId;
      }

      id = R.id.mediaload_ingcontainer;
      FMMediaView medialoadingContainer = rootView.findViewById(id);
      if (medialoadingContainer == null) {
        break missingId;
      }

      id = R.id.msg_container;
      KiwiText msgContainer = rootView.findViewById(id);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.msg_container_layout;
      FrameLayout msgContainerLayout = rootView.findViewById(id);
      if (msgContainerLayout == null) {
        break missingId;
      }

      id = R.id.sing_mode_mic_container;
      SingModeMicView singModeMicContainer = rootView.findViewById(id);
      if (singModeMicContainer == null) {
        break missingId;
      }

      id = R.id.splash_animator;
      KiwiAnimationView splashAnimator = rootView.findViewById(id);
      if (splashAnimator == null) {
        break missingId;
      }

      id = R.id.species_basemap_container;
      FrameLayout speciesBasemapContainer = rootView.findViewById(id);
      if (speciesBasemapContainer == null) {
        break missingId;
      }

      id = R.id.studio_layout_bg;
      // Last lookup before the root is cast. A root that is not a RelativeLayout gets this far
      // before it fails.
      KiwiImageView studioLayoutBg = rootView.findViewById(id);
      if (studioLayoutBg == null) {
        break missingId;
      }

      // The root view itself serves as the hibernation overlay.
      RelativeLayout studioLayoutOverlayHibernation = (RelativeLayout) rootView;

      // Lookups resume after the cast and still search from the root. The two hibernation child
      // views can therefore sit anywhere in the layout, not only inside the overlay.
      id = R.id.studio_layout_overlay_hibernation_bottom;
      ConstraintLayout studioLayoutOverlayHibernationBottom = rootView.findViewById(id);
      if (studioLayoutOverlayHibernationBottom == null) {
        break missingId;
      }

      id = R.id.studio_layout_overlay_hibernation_text;
      BLTextView studioLayoutOverlayHibernationText = rootView.findViewById(id);
      if (studioLayoutOverlayHibernationText == null) {
        break missingId;
      }

      id = R.id.top_bg;
      LinearGradientMask topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.toast_network_view;
      ToastNetworkView toastNetworkView = rootView.findViewById(id);
      if (toastNetworkView == null) {
        break missingId;
      }

      id = R.id.top_container_layout;
      LinearLayout topContainerLayout = rootView.findViewById(id);
      if (topContainerLayout == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required id was found.
      id = R.id.top_toolbar_container_stub;
      ViewStub topToolbarContainerStub = rootView.findViewById(id);
      if (topToolbarContainerStub == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, and the root is passed twice, as
      // rootView and as studioLayoutOverlayHibernation. Swapping two arguments of the same type,
      // such as two FrameLayouts, would still compile but bind fields to the wrong views.
      return new FmRadioRoomFragmentBinding((RelativeLayout) rootView, activityBannerStub, asideImg,
          backgroundImg, backgroundOverlayHibernation, barrierBottomBg, bottomBarContainer,
          bottomBg, bottomInputLayout, camera1ControlStub, cameraSpectarePreview,
          channelCameraFrontKeyLight, channelCameraPk, channelCameraRenderContainer, channelInfo,
          channelMusicContainer, channelMusicStub, commonMiniGameStub, effectContainer,
          floatingContainer, headerContainer, infoContainer, liveRoomStub, liveRoomStub2,
          liveRoomStub3, liveRoomStub4, liveRoomStub5, liveRoomStub6, liveRoomStub7, liveRoomStub8,
          localLiveMediaAudioTransition, mOrderEffectContainer, mOrderEffectContainerBg,
          mVideoChatLayout, mVideoChatPkWindow, mediaCoverBg, mediaCoverContainer,
          mediaLiveTransition, medialoadingContainer, msgContainer, msgContainerLayout,
          singModeMicContainer, splashAnimator, speciesBasemapContainer, studioLayoutBg,
          studioLayoutOverlayHibernation, studioLayoutOverlayHibernationBottom,
          studioLayoutOverlayHibernationText, topBg, toastNetworkView, topContainerLayout,
          topToolbarContainerStub);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/bottom_bg". It throws
    // Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null return promised by bind and by both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
