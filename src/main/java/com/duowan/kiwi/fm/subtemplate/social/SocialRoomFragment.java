/*
 * Runs a voice-chat room screen as a fragment. It picks one of three room variants from the
 * fm_mode argument, inflates that variant's layout, and wires the header, media area, mic seats,
 * mic queue, bottom bar, panels, effects and overlays to the meeting, live, props and interaction
 * services it looks up through ServiceCenter2. Work is split across lifecycle calls in matching
 * pairs: bindValue/unBindValue on start/stop, connect/disconnect and container resume/pause on
 * resume/pause, and listeners registered in onViewCreated are removed in onDestroyView. Service
 * binders and @Subscribe handlers push state changes in, and onBackPressed closes the topmost
 * overlay before it hands control back to the parent. The action view, admin menu and mic queue
 * close each other when one opens, and the bottom-bar popup comes back 500 ms after an overlay
 * closes.
 */
package com.duowan.kiwi.fm.subtemplate.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Consumer;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.window.DeviceState;
import androidx.window.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.FastPropsItem;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.RoomBackgroundOrderDetail;
import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoDynamic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.ActivityFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.UIUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.ILiveInfoHelper;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.accompany.api.OrderReportHelper;
import com.duowan.kiwi.ar.api.IUnityModule;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.barrage.report.UserLiveRole;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.channel.effect.api.effect.EffectEvent;
import com.duowan.kiwi.channel.effect.api.widget.EffectContainer;
import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.channel.effect.api.widget.GiftEffectArea;
import com.duowan.kiwi.common.event.IWebPageEvents;
import com.duowan.kiwi.common.event.OpenHalfScreenWebEvent;
import com.duowan.kiwi.common.util.CallBack;
import com.duowan.kiwi.common.util.UserHomepageAnimManager;
import com.duowan.kiwi.feedback.api.IFeedbackModule;
import com.duowan.kiwi.fm.chatlist.FmChatListView;
import com.duowan.kiwi.fm.effect.banner.FMBannerContainer;
import com.duowan.kiwi.fm.effect.banner.FMPropOnWallContainer;
import com.duowan.kiwi.fm.effect.bulletin.FMBulletinContainer;
import com.duowan.kiwi.fm.media.FMMediaView;
import com.duowan.kiwi.fm.module.api.IFMModule;
import com.duowan.kiwi.fm.panel.FmPanelContainer;
import com.duowan.kiwi.fm.presenter.FMRoomTransferPresenter;
import com.duowan.kiwi.fm.presenter.IFMRoomTransferPresenter;
import com.duowan.kiwi.fm.rank.FMRankEntrance;
import com.duowan.kiwi.fm.util.AlertHelperStatusNetworkTipHelper;
import com.duowan.kiwi.fm.util.FMBackPressedHandler;
import com.duowan.kiwi.fm.util.FingerAnimHelper;
import com.duowan.kiwi.fm.util.ShareUtil;
import com.duowan.kiwi.fm.view.FMRoomActionView;
import com.duowan.kiwi.fm.view.FMRoomAdminMenuView;
import com.duowan.kiwi.fm.view.FMRoomBottomBarView;
import com.duowan.kiwi.fm.view.FMRoomHeaderView;
import com.duowan.kiwi.fm.view.FMRoomOrderEffectView;
import com.duowan.kiwi.fm.view.floating.FloatingLayer;
import com.duowan.kiwi.fm.view.intimacy.IntimacyModeDialog;
import com.duowan.kiwi.fm.view.intimacy.IntimacyPresenter;
import com.duowan.kiwi.fm.view.loveletter.ImLiveHalfFragment;
import com.duowan.kiwi.fm.view.loveletter.LoveLetterMessageFragment;
import com.duowan.kiwi.fm.wupfunction.WupFunction;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hybrid.base.miniapp.HYExtRightButtonChange2NormalModeEvent;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer;
import com.duowan.kiwi.inputbar.api.view.InputPreference;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.constants.IInteractionConstants;
import com.duowan.kiwi.interaction.api.data.ComponentNavigationExtraInfo;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.view.IComponentNavigationView;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.uits.ActivityPatfaceUtils;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.api.panel.ShowCdnPanelEvent;
import com.duowan.kiwi.live.listener.ILivePlayerUIListener;
import com.duowan.kiwi.livead.api.ILiveAdComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI;
import com.duowan.kiwi.livecommonbiz.api.view.ThanksFlipView;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.luckybag.api.ILuckyBagComponent;
import com.duowan.kiwi.matchcommunity.panel.IMatchCommunityPanelView;
import com.duowan.kiwi.meeting.api.FMStreamListener;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.meeting.api.MeetingEvent;
import com.duowan.kiwi.meeting.api.domain.MeetingBackground;
import com.duowan.kiwi.miniapp.api.IMiniAppComponent;
import com.duowan.kiwi.miniapp.api.mid.MiniAppConst;
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent;
import com.duowan.kiwi.passage.api.IPassageComponent;
import com.duowan.kiwi.passage.api.view.IPassageContainer;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.props.api.IPropsExpenseCenter;
import com.duowan.kiwi.props.api.IPropsExpenseCenterView;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle;
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent;
import com.duowan.kiwi.ranklist.api.entrance.HourRankEntrance;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.redpacket.api.IRedPacketComponent;
import com.duowan.kiwi.status.api.AlertHelperStatusListenerAdapter;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.BaseLiveStatus;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.status.api.LifecycleLiveStatus;
import com.duowan.kiwi.status.api.LiveStatusChangeTo4gEvent;
import com.duowan.kiwi.tipoff.api.ITipOffComponent;
import com.duowan.kiwi.treasuremap.api.ITreasureMap;
import com.duowan.kiwi.treasuremap.api.view.TreasureMapContainer;
import com.duowan.kiwi.ui.interaction.ActionItemListener;
import com.duowan.kiwi.ui.widget.AlertNetworkView;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.ToastNetworkView;
import com.duowan.kiwi.usercard.api.IUserCardComponent;
import com.duowan.kiwi.usercard.api.event.UserCardEvent;
import com.duowan.kiwi.usercard.api.giftwall.IGiftWallComponent;
import com.duowan.kiwi.usercard.api.giftwall.IGiftWallFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.viplist.api.IVipListComponent;
import com.duowan.kiwi.viplist.api.frament.IFMVipListFragment;
import com.duowan.kiwi.viplist.api.frament.IVIPListFragment;
import com.duowan.kiwi.window.WindowManagerCompat;
import com.duowan.system.AppConstant;
import com.dallevex.kiwi.hyext.delegate.api.HYExtRightButtonModeManager;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;
import com.draviria.krouter.KRBuilder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.core.LivePlayStatusEvent;
import app.core.MathUtils2;
import app.core.ClickGuard;
import app.core.MatchCommunityPanelPresenter;
import app.core.KRouterCore;
import app.core.ViewInflater;
import app.core.DensityUtil2;
import app.core.NetworkToastEvent;
import app.core.DynamicFragmentHelper;
import app.core.MicSeatGiftInterceptor;
import app.core.FloatPlayerHelper;
import app.core.LiveUtils;
import app.core.FMGiftEffectPresenter;
import app.core.MobileNetPromptEvent;
import app.core.MiniAppEvents;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import app.core.MiniAppPopupHolder;
import app.core.FmRoomAuthHelper;
import app.core.ServiceCenter2;
import app.core.PersonalPageParams;
import app.core.ArrayUtils2;
import app.core.QueryUserRelationEvent;
import app.core.MapUtils;
import app.core.LiveInfo2;
import app.core.ScreenUtil3;
import app.core.MultiWindowUtil;

/**
 * Serves as the view for the props expense center and the match-community panel, and as the
 * back-press handler its host calls. Most state lives in public fields that are filled in
 * onCreateView and onViewCreated, so they are null before the view exists.
 */
public class SocialRoomFragment extends ActivityFragment implements IPropsExpenseCenterView , IMatchCommunityPanelView, FMBackPressedHandler {
    public static final String TAG = "FMRoomFragment";
    /**
     * Grace period in milliseconds after a live-end notice. onStreamArrive hides the live-stop
     * view only when more than 10,000 ms have passed since mRecordLiveEndTime. A stream arriving 4
     * s after the stop leaves the view up, and one arriving 12 s after hides it.
     */
    public static final long LIVE_STOP_PRETECT_TIME = 10000;
    /**
     * Cap for the queue badge text. onMicQueueOrRoleChanged shows any larger count as "99+", so
     * 150 waiting users show as "99+" and 12 show as "12".
     */
    public static final int MAX_MIC_QUEUE_COUNT = 99;
    public static final int WIDTH_COMPONENT_BUTTON = IInteractionConstants.DEFAULT_BUTTON_WIDTH;

    /**
     * These sizes are read from BaseApp.gContext while the class initialises, so the application
     * context must be set before this class is first loaded.
     */
    public static final int ACCOMPANY_BUTTON_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.accompany_button_view_height);
    /**
     * Button height plus the menu dialog's bottom margin. It is the space reserved above the
     * navigation view when the accompany button sits on top of it in initAccompanyBtnRelative.
     */
    public static final int ACCOMPANY_BUTTON_SIZE = ACCOMPANY_BUTTON_WIDTH + BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.accompany_menu_dialog_bottom);
    public static final int MARGIN_DYNAMIC_ELEMENT = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.margin_dynamic_element);
    public static final int HEIGHT_AD = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.height_ad);
    public static final int HEIGHT_MIC_QUEUE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.height_mic_queue);
    public static final int WIDTH_MIC_QUEUE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.width_mic_queue);

    /**
     * Root returned by the room variant's onCreateView. Every findViewById lookup in onCreateView
     * starts from it, and hideVipListFragment and hideGiftWallFragment use it to reach the
     * billboard area.
     */
    public View mRoomContainer;
    //header
    public FMRoomHeaderView mHeaderView;
    //media
    public FMMediaView mMediaView;
    /**
     * Filled lazily by getRoom(). Code reaches the room only through getRoom(), so it is never
     * read while still null.
     */
    @Nullable
    public SocialSubTemplateRoom room;
    //bottom bar
    public FMRoomBottomBarView mBottomBarView;
    //mic queue
    public TextView mMicQueueCountView;
    /**
     * Shown only to managers while the queue is non-empty, and hidden with INVISIBLE rather than
     * GONE, so it keeps its layout slot.
     */
    public View mMicQueueLayout;
    //get action
    public FMRoomActionView mActionView;
    //admin page
    public FMRoomAdminMenuView mAdminMenuView;
    //gift webp
    public GiftEffectArea mWebpContainer;
    //accompany
    public View mAccompanyComponent;
    @Nullable
    public FMBackPressedHandler.OnBackPressedListener parentBackPressed;

    //liveend
    public ViewStub mLiveStopStub;
    /**
     * A ViewStub can be inflated only once, so this flag stops showLiveEnd from calling inflate a
     * second time.
     */
    public boolean mHasLiveStopStubInflated = false;

    /**
     * Guards the single inflation of mRefreshStub in showLoading. Later calls only change the
     * stub's visibility.
     */
    public boolean mHasRefreshStubInflated = false;
    /**
     * Once inflated, setVisibility on the stub is applied to the inflated loading view, which is
     * how hideLoading hides it without holding a reference to it.
     */
    public ViewStub mRefreshStub;
    public AlertNetworkView mAlertNetworkView;
    public ImageView mAlertBackBtn;

    //魅力榜
    public HourRankEntrance mHourRankEntrance;

    public ToastNetworkView mToastNetworkView;
    /**
     * Set to null after its first inflation in initAlertNetworkView, which makes later calls to
     * that method do nothing.
     */
    public ViewStub mVsAlertNetworkView;

    public FMRoomOrderEffectView orderEffectView;
    /**
     * Built at construction with this fragment as its panel view. It receives onResume, onPause,
     * onActivityResult, onViewStateRestored and back presses from the matching fragment methods.
     */
    public MatchCommunityPanelPresenter mMatchCommunityPanelPresenter = new MatchCommunityPanelPresenter(this);

    //props
    public IPropsExpenseCenter mPropsExpenseCenter = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropsExpenseCenter(this, 7);
    /**
     * Whether the current user was in the mic list the last time the list was delivered.
     * bindMicList flips it and asks for online-list permission at each change.
     */
    public boolean mOnLinkMic = false;

    /**
     * Built in initAuthHelper. bindValue and unBindValue mark it resumed and paused, and
     * onDestroyView unregisters it.
     */
    public FmRoomAuthHelper mAuthHelper;
    //是否已经连麦过
    public boolean mHadLinkMic;

    /**
     * Sends an automatic feedback report when the user leaves, but only if an activity is
     * attached, the user reached link-mic status 3 or higher during this fragment's life, and the
     * meeting module asks for feedback. It builds the report text from the live name, uid,
     * presenter id and name, sid and subSid.
     */
    private void autoFeedbackIfHadLinkMic() {
        if (getActivity() == null || !mHadLinkMic
                || !ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().needAutoFeedback()) {
            return;
        }

        String uid = String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        String pid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        String pName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        String sSid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
        String sSubSid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
        String name = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc();
        // These stay null when no live info is available, and the feedback call then receives
        // nulls. The value passed as lSid is the presenter uid, which report() takes as the anchor id.
        Long lSid = null, lSubSid = null;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo() != null) {
            lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            lSubSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        }
        // Kept boxed so that null can be passed when there is no multi-line module or no line
        // info, instead of a made-up false.
        Boolean bMobileLiving = null;
        IMultiLineModule multiLineModule = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule();
        if (multiLineModule != null) {
            LiveInfo2 livingLineInfo = multiLineModule.getLiveInfo();
            if (livingLineInfo != null) {
                bMobileLiving = livingLineInfo.isP2pMode;
            }
        }


        IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        // The user's yy number is joined to an empty string to pass it as text, and the nickname
        // comes from the same user info.
        ServiceCenter2.getService(IFeedbackModule.class).report(BaseApp.gContext.getString(R.string.u_live_auto_reflect),
                "[FMLive自动反馈] liveName：" + name + "，uid：" + uid + "，pid：" + pid + "，pName：" + pName + "，sid：" + sSid + "，subSid：" + sSubSid,
                null, bMobileLiving, lSid, lSubSid, userBaseInfo.getYy() + "", userBaseInfo.getNickName());
    }

    //音频监听pause resume
    public final IAudioStatusListener mAudioStatusListener = new IAudioStatusListener() {

        // Every arrival, first stream or not, goes to onStreamArrive, which hides the loading view
        // and may also hide the live-stop view.
        public void onStreamArrived(String streamName, boolean isDefaultStream) {
            onStreamArrive("IAudioStatusListener streamName=" + streamName + ", firstArrive=" + isDefaultStream);
        }

        public void onStreamStopped(String streamName, boolean isAllStopped) {
            // Only the stop of the last stream (isAllStopped) shows the loading view. One stream
            // stopping while others still play is ignored.
            if (isAllStopped) {
                onStreamStop("IAudioStatusListener streamName=" + streamName + ", allStop=" + isAllStopped);
            }
        }

        public void onMicVolumeChanged(long uid, int volume) {
        }
    };

    /**
     * Player pause and resume callbacks are posted to the main thread, because
     * togglePauseAndPlayStatus changes view visibility. hasVideo is read when the post runs, not
     * when the callback fires.
     */
    public IPauseResumeListener mPauseResumeListener = new IPauseResumeListener() {
        @Override
        public void onPaused(long identity) {

            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    boolean hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
                    togglePauseAndPlayStatus(true, hasVideo);
                }
            });
        }

        @Override
        public void onResume(long identity) {

            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    boolean hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
                    togglePauseAndPlayStatus(false, hasVideo);
                }
            });

        }
    };

    /**
     * At most one of the two pause frames shows. With video, the media view's frame follows paused
     * and the replay view is hidden. Without video, the replay view follows paused and the media
     * frame is hidden. For example, paused=true with hasVideo=false shows mReplayView (only if the
     * live has begun) and hides the media frame.
     */
    private void togglePauseAndPlayStatus(boolean paused, boolean hasVideo) {
        if (hasVideo) {
            if (mMediaView != null) {
                mMediaView.releasePauseFrameView(paused);
            }
            releasePauseFrameView(false);
        } else {
            releasePauseFrameView(paused);
            if (mMediaView != null) {
                mMediaView.releasePauseFrameView(false);
            }
        }
    }

    /**
     * A second source of audio start and stop events, from the meeting module. It leads to the
     * same onStreamArrive and onStreamStop as mAudioStatusListener, so either source can show or
     * hide the loading view.
     */
    public final FMStreamListener mStreamListener = new FMStreamListener() {
        @Override
        public void onAudioStreamArrive() {
            onStreamArrive("FMStreamListener.onAudioStreamArrive");
        }

        @Override
        public void onAudioStreamStop() {
            onStreamStop("FMStreamListener.onAudioStreamStop");
        }
    };

    /**
     * Main-looper handler. mExecutor posts every command through it, so device-state callbacks
     * from the window manager run on the main thread, where they change view margins.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Executor mExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mHandler.post(command);
        }
    };
    /**
     * Stays null when WindowManagerCompat cannot create one. Every use in this class checks for
     * null first.
     */
    public WindowManager mWindowManager;
    public DeviceStateChangeCallback mDeviceStateChangeCallback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The FM module is started and the FM provider gets its gender
        // supplier before the room's own onCreate runs.
        ServiceCenter2.startService(IFMModule.class);
        initContractModule();
        getRoom().onCreate();
        mWindowManager = WindowManagerCompat.create(getActivity());
        // The callback is created even without a window manager, because onConfigurationChanged
        // calls it directly for landscape.
        mDeviceStateChangeCallback = new DeviceStateChangeCallback();
        // The window manager may be unavailable on some devices, so every path guards on null.
        if (mWindowManager != null) {
            // Unregistered in onDestroy. Callbacks arrive through mExecutor, which means on the
            // main thread.
            mWindowManager.registerDeviceStateChangeCallback(mExecutor, mDeviceStateChangeCallback);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape feeds the callback a made-up state with posture 3, which takes the posture-3
        // branch and resets the billboard and chat margins to 0.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDeviceStateChangeCallback.accept(new DeviceState.Builder().setPosture(3).build());
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait, the real device state is replayed only when its posture is 2. Other
            // portrait states leave the current margins as they are.
            if (mWindowManager != null && mWindowManager.getDeviceState().getPosture() == 2) {
                mDeviceStateChangeCallback.accept(mWindowManager.getDeviceState());
            }
        }
    }

    /**
     * Registers a gender supplier with the FM provider. It is evaluated whenever the provider asks
     * and returns 1 when no user base info is available. onDestroy releases the provider.
     */
    private void initContractModule() {
        ServiceCenter2.getService(IMeetingComponent.class).getFMProviderModule().init(() -> {
            IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
            if (userBaseInfo != null) {
                return userBaseInfo.getGender();
            }
            return 1;
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The room variant chosen by getRoom() inflates the layout, so every variant's layout has
        // to contain each id looked up below for these casts and later calls to work.
        mRoomContainer = getRoom().onCreateView(inflater, parent);
        mBackgroundView = (KiwiImageView) mRoomContainer.findViewById(R.id.layout_header_bg);
        mOrderEffectBg = mRoomContainer.findViewById(R.id.heart_step_bg);
        mDiscoBackground = mRoomContainer.findViewById(R.id.disco_live);
        mHeaderView = (FMRoomHeaderView) mRoomContainer.findViewById(R.id.layout_header);
        mMediaView = (FMMediaView) mRoomContainer.findViewById(R.id.layout_media);
        mBottomBarView = (FMRoomBottomBarView) mRoomContainer.findViewById(R.id.bottom_bar_view);
        mMicQueueCountView = (TextView) mRoomContainer.findViewById(R.id.tv_mic_queue);
        mMicQueueLayout = mRoomContainer.findViewById(R.id.rl_mic_queue);
        mLiveStopStub = (ViewStub) mRoomContainer.findViewById(R.id.fm_live_stop);
        mRefreshStub = (ViewStub) mRoomContainer.findViewById(R.id.fm_stream_stop);
        mFloatingLayer = mRoomContainer.findViewById(R.id.floatingLayer);
        mEffectContainer = mRoomContainer.findViewById(R.id.effectContainer);
        mFlowContainer = mRoomContainer.findViewById(R.id.flowContainer);
        mAccompanyComponent = mRoomContainer.findViewById(R.id.accompany_dialog);
        mReplayView = mRoomContainer.findViewById(R.id.pause_frame_for_replay);
        // A tap on the replay overlay tries to resume media. The boolean result is ignored here.
        mReplayView.setOnClickListener(v -> onLivingPlayClick());

        ServiceCenter2.getService(ILiveCommonComponent.class).getLiveCommonUIExtender().initWaterMark(mRoomContainer);
        ViewGroup rightTopPassageContainer = (ViewGroup) mRoomContainer.findViewById(R.id.passage_container);
        // The visibility callback drops reports that disagree with the container's current state,
        // so only a settled visibility updates the map holder and the navigation view.
        mPassageContainer = ServiceCenter2.getService(IPassageComponent.class).getUI().createPassageContainer(rightTopPassageContainer,
                isVisble -> {
                    if (mPassageContainer.isVisible() != isVisble) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "OnPassageContainerVisibilityChanged return, visible: %b", isVisble);
                        }
                        return;
                    }
                    setMapContainerVisibility();
                    String msg = String.format("OnPassageContainerVisibilityChanged.visible=%b", isVisble);
                    updateComponentNavigationView(msg);
                }, null);
        // The motorcade, lucky bag and red packet entries are placed inside the passage container,
        // so it has to be created first.
        ServiceCenter2.getService(IMotorcadeComponent.class).getUI().createMotorcadeMap(mPassageContainer);
        ServiceCenter2.getService(ILuckyBagComponent.class).getUI().createLuckyBagEntryView(mPassageContainer);
        ServiceCenter2.getService(IRedPacketComponent.class).getUI().createRedPacketEntryView(getActivity(), mPassageContainer);
        // The version-2 and version-1 treasure map containers are both built over the same root.
        // setMapContainerVisibility then decides whether the version-1 container shows.
        mTreasureMapV2Container = new com.duowan.kiwi.treasuremapv2.api.view.TreasureMapContainer(mRoomContainer);
        mTreasureMapContainer = new TreasureMapContainer(mRoomContainer);
        mHourRankEntrance = new FMRankEntrance(mRoomContainer);
        mSendGiftGuideTopMask = mRoomContainer.findViewById(R.id.room_send_gift_guide_top_mask);
        mSendGiftGuideBottomMask = mRoomContainer.findViewById(R.id.room_send_gift_guide_bottom_mask);
        mFingerAnim = mRoomContainer.findViewById(R.id.room_send_gift_guide_finger_anim);
        // The dismiss button hides both gift-guide masks and the finger animation, and removes the
        // mic-seat gift interceptor. This matches the hide branch of the gift-guide callback in
        // onViewCreated.
        mSendGiftDismissBtn = mRoomContainer.findViewById(R.id.room_send_gift_guide_dismiss_btn);
        mSendGiftDismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSendGiftGuideBottomMask.setVisibility(View.GONE);
                mSendGiftGuideTopMask.setVisibility(View.GONE);
                mFingerAnim.setVisibility(View.GONE);
                getRoom().getMicSeat().removeIntercepter();
            }
        });
        ((FMRankEntrance) mHourRankEntrance).setListener(new FMRankEntrance.OnEntranceClickListener() {
            @Override
            public void onClick() {
                showFMLiveRankFragment();
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Glamour");
            }
        });
        orderEffectView = mRoomContainer.findViewById(R.id.order_center);
        mVsAlertNetworkView = (ViewStub) mRoomContainer.findViewById(R.id.vs_alert_network_view);
        mAlertBackBtn = (ImageView) mRoomContainer.findViewById(R.id.alert_back_button);
        // The back arrow on the network alert goes through the same onBackPressed chain as the
        // system back key.
        mAlertBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mToastNetworkView = (ToastNetworkView) mRoomContainer.findViewById(R.id.toast_network_view);
        return mRoomContainer;
    }

    public View mSendGiftGuideBottomMask;
    public View mSendGiftGuideTopMask;
    public View mFingerAnim;
    public View mSendGiftDismissBtn;

    /**
     * Resumes paused media only while the live has begun, and hides the replay overlay only when
     * resumeMedia reports success. When the live has not begun, it shows a not-living toast and
     * returns false.
     */
    private boolean onLivingPlayClick() {
        boolean result = false;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            result = ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
            if (result) {
                releasePauseFrameView(false);
            }
        } else {
            ToastUtil.showToastResId(R.string.fresco_not_living);
        }
        return result;
    }

    //gifteffect
    public FMGiftEffectPresenter mGiftEffectFMPresenter;
    public IFMRoomTransferPresenter mFMRoomTransferPresenter;
    //top bar
    public com.duowan.kiwi.treasuremapv2.api.view.TreasureMapContainer mTreasureMapV2Container;
    public IPassageContainer mPassageContainer;
    public TreasureMapContainer mTreasureMapContainer;
    public FlowContainer mFlowContainer;
    public EffectContainer mEffectContainer;
    //popup
    public FmPanelContainer mPanelContainer;
    public FMBulletinContainer mMarqueeContainer;
    public FMBannerContainer mBannerContainer;
    public FMPropOnWallContainer mFMPropOnWallContainer;
    public IPubTextContainer mPubTextContainer;
    public IntimacyPresenter intimacyPresenter;

    public ActionItemListener actionItemListener;

    public int mMatchCommunityPanelId = -1;
    public IComponentNavigationView mComponentNavigationView;
    public FloatingLayer mFloatingLayer;

    public KiwiImageView mBackgroundView;
    public LottieAnimationView mOrderEffectBg;
    public VideoView mDiscoBackground;

    /**
     * Writes the top margin only when it actually changes. setLayoutParams requests a new layout,
     * which would fire the layout listeners that call this method again, so skipping equal values
     * keeps them from looping. It also makes the button visible if it was not.
     */
    private void setAccompanyPosition(int y) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mAccompanyComponent.getLayoutParams();
        if (y != lp.topMargin) {
            lp.topMargin = y;
            mAccompanyComponent.setLayoutParams(lp);
        }
        if (mAccompanyComponent.getVisibility() != View.VISIBLE) {
            mAccompanyComponent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the accompany button stacked above the component navigation view, or pinned near the
     * bottom of the button area when the navigation view is hidden. It also wires the button's
     * login-gated click and its privilege-driven visibility. mComponentNavigationView must already
     * exist when this runs.
     */
    private void initAccompanyBtnRelative(View view) {
        ViewGroup relativeLayout = (ViewGroup) view.findViewById(R.id.rl_bottom_btn);
        // If the button is laid out with a negative top, meaning it was pushed above the area, the
        // navigation view is hidden and the button is moved to the bottom slot.
        mAccompanyComponent.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (v.getVisibility() == View.VISIBLE && v.getHeight() > 0) {
                if (top < 0) {
                    mComponentNavigationView.setVisibility(View.GONE);
                    // Bottom slot: area height minus bottom padding minus button height. An area
                    // 1600 px tall with 40 px padding and a 120 px button gives a top margin of
                    // 1440.
                    int y = relativeLayout.getHeight() - relativeLayout.getPaddingBottom() - ACCOMPANY_BUTTON_WIDTH;
                    setAccompanyPosition(y);
                }
            }
        });
        //配置按钮变化，调整accompany的位置
        relativeLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //如果没有配置的按钮
            if (!ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().hasComponentEntrance()) {
                mComponentNavigationView.setVisibility(View.VISIBLE);
                mAccompanyComponent.setVisibility(View.GONE);
            } else {
                // With the navigation view visible, the button goes ACCOMPANY_BUTTON_SIZE above
                // the navigation view's top. A navigation top of 1200 and a size of 150 gives
                // 1050. Otherwise it takes the same bottom slot as the listener above.
                int marginTop = componentNavigationViewVisible() ? mComponentNavigationView.getTop() - ACCOMPANY_BUTTON_SIZE
                        : relativeLayout.getHeight() - relativeLayout.getPaddingBottom() - ACCOMPANY_BUTTON_WIDTH;
                setAccompanyPosition(marginTop);
            }
        });
        mAccompanyComponent.setOnClickListener(v -> {
            // The click goes on only when loginAlert returns true. The event is then sent on the
            // ArkUtils bus for the accompany module to handle.
            if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.need_login_accompany)) {
                return;
            }
            ArkUtils.send(new AccompanyEvent.ComponentAccompanyClicked());
        });
        //有陪伴功能权限时展示
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().bindHasPrivilege(this, new ViewBinder<SocialRoomFragment, Boolean>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, Boolean aBoolean) {
                if (aBoolean) {
                    mAccompanyComponent.setVisibility(View.VISIBLE);
                } else {
                    mAccompanyComponent.setVisibility(View.GONE);
                    mComponentNavigationView.setVisibility(View.VISIBLE);
                    if (ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().hasQueriedPrivilege()) {
                        updateComponentNavigationView("hide accompany button");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Walks the handlers from the topmost layer down, and the first one that consumes the key
        // stops the walk. Every branch returns true, so the host never does its own default back
        // handling through this method.
        if (ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().onBackPressed()) {
            KLog.info(TAG, "onBackPressed, mLiveExtender");
            return true;
        } else if (ImLiveHalfFragment.onBackPressed(getChildFragmentManager())) {
            KLog.info(TAG, "onBackPressed, ImLiveHalfFragment");
            return true;
        } else if (LoveLetterMessageFragment.onBackPressed(getChildFragmentManager())) {
            KLog.info(TAG, "onBackPressed, LoveLetterMessageFragment");
            return true;
        } else if (mPanelContainer.dispatchBackKey()) {
            KLog.info(TAG, "onBackPressed, mPanelContainer");
            return true;
        } else if (getRoom().getMicQueue().isShowing()) {
            KLog.info(TAG, "onBackPressed, mMicQueueView");
            getRoom().getMicQueue().dismissMicQueueDialog();
            return true;
        } else if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            KLog.info(TAG, "onBackPressed, mActionView");
            mActionView.setVisible(false);
            return true;
        } else if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            KLog.info(TAG, "onBackPressed, mAdminMenuView");
            mAdminMenuView.setVisible(false);
            return true;
        } else if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getLinkMicStatus() > 2 && (!FloatPlayerHelper.INSTANCE.isNeedShowFloating() || !FloatPlayerHelper.INSTANCE.checkPermission())) {
            KLog.info(TAG, "onBackPressed, showQuitDialog");
            showQuitDialog();
            return true;
        } else if (mMatchCommunityPanelPresenter.onBackPressed()) {
            KLog.info(TAG, "onBackPressed matchCommunity");
            return true;
        } else {
            // Nothing was left to close. The method files the link-mic feedback if it applies,
            // then lets the parent leave.
            KLog.info(TAG, "onBackPressed, super");
            autoFeedbackIfHadLinkMic();
            if (parentBackPressed != null) {
                parentBackPressed.onBackPressed();
            }
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mMatchCommunityPanelPresenter.onActivityResult(requestCode, resultCode, data, getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called before any view wiring, so the live-end view or network status is set from the
        // state at entry.
        initChannelStatus();

        if (isUseTranslucentStatus() && !MultiWindowUtil.isInMultiWindowMode(getActivity())) {
            // Posted so it runs after the first layout, when the decor view can report its visible
            // frame. It is skipped in multi-window mode.
            mHeaderView.post(new Runnable() {
                @Override
                public void run() {
                    int topStatusBarHeight = 0;
                    if (!MultiWindowUtil.isInMultiWindowMode(getActivity())){
                        Rect rectangle = new Rect();
                        Window window = getWindow();
                        if (window != null){
                            View view = window.getDecorView();
                            if (view != null){
                                view.getWindowVisibleDisplayFrame(rectangle);
                            }
                        }
                        // The frame top is the status bar height. It stays 0 when there is no
                        // window, and then the fallbacks below are tried: first the measured
                        // status bar height, then the fixed dimension.
                        topStatusBarHeight = rectangle.top;
                    }
                    if (topStatusBarHeight <= 0) {
                        topStatusBarHeight = ScreenUtil3.getStatusBarHeight();
                    }
                    if (topStatusBarHeight <= 0) {
                        topStatusBarHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.top_status_bar_height);
                    }
                    ViewGroup.MarginLayoutParams headerLayoutParams = (ViewGroup.MarginLayoutParams) mHeaderView.getLayoutParams();
                    headerLayoutParams.topMargin = topStatusBarHeight;
                    mHeaderView.setLayoutParams(headerLayoutParams);
                }
            });
        }
        // The panel container is created before the mic-seat and bottom-bar callbacks, because
        // those callbacks open its panels. It is registered here and unregistered in
        // onDestroyView.
        mPanelContainer = new FmPanelContainer(this, mPropsExpenseCenter, isUseTranslucentStatus());
        mPanelContainer.setSubPanelCallback(new FmPanelContainer.OnSubPanelCallback() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // When a sub-panel closes, the bottom-bar popup is offered again after 500 ms.
                if (!isVisible) {
                    delayShowPopup();
                }
            }
        });
        mPanelContainer.register();

        mHeaderView.setListener(new FMRoomHeaderView.PresenterInfoViewListener() {

            @Override
            public void onCloseClicked() {
                onBackPressed();
            }

            @Override
            public void onOpenUserInfoCard(long uid) {
                // Opening a user card needs login. If loginAlert returns false, the tap does
                // nothing.
                if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), R.string.token_expired_nick)) {
                    openUserInfoCard(uid);
                }
            }
        });

        mMediaView.setFMMediaViewListener(
                new FMMediaView.FMMediaViewListener() {
                    @Override
                    public FragmentManager getFragmentManager() {
                        return getCompatFragmentManager();
                    }

                    @Override
                    public boolean isMediaAdded() {
                        return isAdded();
                    }

                    @Override
                    public void onSingleTap() {
                        getRoom().getRoomInfo().performTab();
                    }
                }
        );

        // Shared by the mini-app component pager. Blocking effects sends a "cdn_panel_fm" block
        // event, closes any bottom-bar popup and hides the bottom bar. Sharing hides the bar too,
        // and the share dialog's onDismiss brings it back.
        actionItemListener = new ActionItemListener() {
            @Override
            public void onBlockEffect() {
                AccompanyEvent.BlockGiftEffect blockEffect = new AccompanyEvent.BlockGiftEffect();
                blockEffect.type = "cdn_panel_fm";
                ArkUtils.send(blockEffect);
                mBottomBarView.closePopupWindowIfShow();
                hideBottomView();
            }

            @Override
            public void onReportClick() {
                reportPresenter();
            }

            @Override
            public void onShareClick() {
                showShareDialog();
            }
        };

        // The mic-seat callbacks, in order: open the action view for a seat, open the gift panel
        // for a uid, open the mic queue for a seat, and close the bottom-bar popup. Each returns
        // null because the callback type expects a value.
        getRoom().getMicSeat().prepare(seat -> {
            openActionView(seat);
            return null;
        }, uid -> {
            mBottomBarView.closePopupWindowIfShow();
            mPanelContainer.showPropertyPanelFor(uid);
            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Sendgift");
            return null;
        }, menuSeat -> {
            openMicQueueView(false, menuSeat);
            return null;
        }, () -> {
            mBottomBarView.closePopupWindow();
            return null;
        });

        // The bottom-bar callbacks, in order: admin menu, default gift panel, love-letter
        // messages, mic queue for a seat, text input, the popup-allowed check, the mini-app pager,
        // and the send-gift guide toggle.
        getRoom().getBottom().prepare(() -> {
            openAdminMenuView();
            return null;
        }, () -> {
            mPanelContainer.showPropertyPanelDefault();
            return null;
        }, () -> {
            LoveLetterMessageFragment.show(getChildFragmentManager());
            return null;
        }, seat -> {
            openMicQueueView(false, seat);
            return null;
        }, () -> {
            startPubText();
            return null;
        }, () -> needShowPopupWindow(), () -> {
            mBottomBarView.closePopupWindowIfShow();
            mPanelContainer.showMiniAppComponentPager(actionItemListener);
            return null;
        }, (show, propsItem) -> {
            if (show) {
                mSendGiftGuideBottomMask.setVisibility(View.VISIBLE);
                mSendGiftGuideTopMask.setVisibility(View.VISIBLE);
                if (FingerAnimHelper.INSTANCE.getShowFingerAnim()) {
                    mFingerAnim.setVisibility(View.VISIBLE);
                    FingerAnimHelper.INSTANCE.setShowFingerAnim(false);
                } else {
                    mFingerAnim.setVisibility(View.GONE);
                }
                getRoom().getMicSeat().addIntercepter(new MicSeatGiftInterceptor(this, propsItem));
            } else {
                mSendGiftGuideBottomMask.setVisibility(View.GONE);
                mSendGiftGuideTopMask.setVisibility(View.GONE);
                mFingerAnim.setVisibility(View.GONE);
                getRoom().getMicSeat().removeIntercepter();
            }
            return null;
        });

        getRoom().getRoomInfo().prepare();
        getRoom().getMicQueue().prepare();
        getRoom().getMicSeatInvite();

        mMicQueueCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMicQueueView(true, null);
            }
        });

        // The chat and PK-seat parts are registered here and unregistered in onDestroyView.
        getRoom().getChat().register();
        getRoom().getPkMicSeat().register();

        mWebpContainer = (GiftEffectArea) findViewById(R.id.rl_popup);
        // The third bottom is the seat height capped at 30% of the long screen side. A 2400 px
        // long side caps it at 720, so a 900 px seat height becomes 720.
        mWebpContainer.setBottoms(getResources().getDimensionPixelOffset(R.dimen.bullet_screen_margin_bottom),
                getResources().getDimensionPixelOffset(R.dimen.webp_bottom_margin),
                Math.min(getResources().getDimensionPixelOffset(R.dimen.height_seat), ArkValue.gLongSide * 3 / 10),
                getResources().getDimensionPixelOffset(R.dimen.webp_bottom_margin));
        // The gift effect presenter draws into mWebpContainer. It is attached here and detached in
        // onDestroyView, and receives resume, pause and stop from the matching lifecycle methods.
        mGiftEffectFMPresenter = new FMGiftEffectPresenter() {
            @Override
            public ViewGroup onCreateView() {
                return mWebpContainer;
            }
        };
        mFMRoomTransferPresenter = new FMRoomTransferPresenter(getActivity());

        mGiftEffectFMPresenter.onAttach();
        mFMRoomTransferPresenter.register();
        // The bulletin, banner and prop-on-wall containers are started in onStart, resumed in
        // onResume and stopped in onStop, so they must exist before the first onStart, which
        // always follows onViewCreated.
        mMarqueeContainer = new FMBulletinContainer(view);
        mBannerContainer = new FMBannerContainer(view);
        mFMPropOnWallContainer = new FMPropOnWallContainer(view);

        // The floating layer gets both effect views before it registers. onDestroyView unregisters
        // it.
        mFloatingLayer.setEffectView(mFlowContainer, mEffectContainer);
        mFloatingLayer.register();
        updateEffectContainer();

        // Order matters: the accompany listeners read mComponentNavigationView, and
        // IntimacyPresenter needs the gift presenter and floating layer created above.
        initComponentNavigationView();
        initAccompanyBtnRelative(view);
        intimacyPresenter = new IntimacyPresenter(view, getActivity(), mGiftEffectFMPresenter, mFloatingLayer);
        initAuthHelper();

        final AlertHelperStatusNetworkTipHelper networkTipHelper = new AlertHelperStatusNetworkTipHelper(getRoom());
        LifecycleLiveStatus liveStatus = new LifecycleLiveStatus(getRoom(), new BaseLiveStatus(0));
        // The alert helper drives the live state. Live start hides loading and the live-stop view,
        // losing the network opens the network dialog, and live stop records the time, shows the
        // live-end view and tells the floating layer and intimacy presenter.
        liveStatus.createAlertHelper(getActivity(), AlertHelperType.FM_LIVE, mMediaView, new AlertHelperStatusListenerAdapter() {
            @Override
            public void onLiveStarted(long identity) {
                hideLoading("AlertHelper.onLiveStarted playId=" + identity);
                hideLiveStop();
            }

            @Override
            public void onNetWorkUnavailable(long identity) {
                networkTipHelper.showNetworkDialog(getActivity());
            }

            @Override
            public void onLiveStoped(long identity) {
                // Starts the grace period that onStreamArrive checks against
                // LIVE_STOP_PRETECT_TIME.
                mRecordLiveEndTime = System.currentTimeMillis();
                showLiveEnd();
                if (mFloatingLayer != null) {
                    mFloatingLayer.onLiveEnd();
                }
                if (intimacyPresenter != null) {
                    intimacyPresenter.onLiveEnd();
                }
            }
        });

        // All three stream listeners registered here are removed in onDestroyView.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerAudioStatusListener(mAudioStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerPauseResumeListener(mPauseResumeListener);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().registerStreamListener(mStreamListener);
        DynamicFragmentHelper.updateLivePosition(3);
        mHeaderView.bindValue();

        // The mini-app popup containers are added 100 ms after the view is created, not during
        // view setup.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initMiniAppPopup();
            }
        }, 100L);
    }

    /**
     * The checks run in order and the first match wins. Without a network, only the network status
     * is reported. When the live has not begun, the live-end view is shown. Otherwise the channel
     * status starts from whether the player is already playing.
     */
    public void initChannelStatus() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ServiceCenter2.getService(ILiveStatusModule.class).onNetworkStatusChanged(0L, false, false);
            return;
        }
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            showLiveEnd();
            return;
        }
        boolean isPlaying = ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying();
        ServiceCenter2.getService(ILiveStatusModule.class).initChannelStatus(0L, isPlaying);
    }

    /**
     * Adds up to five mini-app popup containers to the host's fragment manager (not the child
     * manager), one per slot. A slot that already holds a fragment is skipped, so running this
     * again never stacks duplicates. commitAllowingStateLoss lets a commit after state saving go
     * through without throwing.
     */
    private void initMiniAppPopup() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            if (fragmentManager.findFragmentById(R.id.common_card_admin_list_card) == null) {
                Fragment fragment = ServiceCenter2.getService(IMiniAppComponent.class).getMiniAppUI().createGameLivingMiniAppPopupContainer(R.layout.mini_card_admin_list_popup, R.id.mini_card_admin_list_popup_webview, 1, MiniAppConst.Level_0_100);
                fragmentManager.beginTransaction().add(R.id.common_card_admin_list_card, fragment).commitAllowingStateLoss();
            }

            if (fragmentManager.findFragmentById(R.id.common_card_level_100_vip_card) == null) {
                Fragment fragment = ServiceCenter2.getService(IMiniAppComponent.class).getMiniAppUI().createGameLivingMiniAppPopupContainer(R.layout.mini_card_level_100_vip_popup, R.id.mini_card_level_100_vip_popup_webview, 1, MiniAppConst.Level_100_300);
                fragmentManager.beginTransaction().add(R.id.common_card_level_100_vip_card, fragment).commitAllowingStateLoss();
            }

            if (fragmentManager.findFragmentById(R.id.common_card_level_300_vip_card) == null) {
                Fragment fragment = ServiceCenter2.getService(IMiniAppComponent.class).getMiniAppUI().createGameLivingMiniAppPopupContainer(R.layout.mini_card_level_300_vip_popup, R.id.mini_card_level_300_vip_popup_webview, 1, MiniAppConst.Level_300_unlimited);
                fragmentManager.beginTransaction().add(R.id.common_card_level_300_vip_card, fragment).commitAllowingStateLoss();
            }


            if (fragmentManager.findFragmentById(R.id.common_card_mask_admin_list_card) == null) {
                Fragment fragment = ServiceCenter2.getService(IMiniAppComponent.class).getMiniAppUI().createGameLivingMiniAppPopupContainer(R.layout.mini_card_mask_admin_list_popup, R.id.mini_card_mask_admin_list_popup_webview, 3, MiniAppConst.Level_0_300);
                fragmentManager.beginTransaction().add(R.id.common_card_mask_admin_list_card, fragment).commitAllowingStateLoss();
            }

            if (fragmentManager.findFragmentById(R.id.common_card_mask_level_300_face_whitening_card) == null) {
                Fragment fragment = ServiceCenter2.getService(IMiniAppComponent.class).getMiniAppUI().createGameLivingMiniAppPopupContainer(R.layout.mini_card_mask_level_300_face_whitening_popup, R.id.mini_card_mask_level_300_face_whitening_popup_webview, 3, MiniAppConst.Level_300_unlimited);
                fragmentManager.beginTransaction().add(R.id.common_card_mask_level_300_face_whitening_card, fragment).commitAllowingStateLoss();
            }
        }
    }

    private void initAuthHelper() {
        // The first lambda handles button clicks and the second handles dismissal. Both check
        // mAuthHelper, because clicks can arrive after it has been dropped.
        mAuthHelper = new FmRoomAuthHelper(getActivity(), (dialog, which) -> {
            if (mAuthHelper == null) {
                return;
            }

            // Declining shows a one-time follow-up dialog, keyed "exit_auth_second_dialog". It
            // appears only when the dynamic config has a message and the meeting module holds an
            // action response whose URL the dialog opens.
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                String dynamicMsg = ServiceCenter2.getService(IDynamicConfigModule.class)
                        .getString("apply_mic_auth_exit_second_message", "");

                MeetingActionRsp meetingActionRsp = ServiceCenter2.getService(IMeetingComponent.class)
                        .getMeetingModule().getMeetingAction();

                if (TextUtils.isEmpty(dynamicMsg) || meetingActionRsp == null) {
                    KLog.info(TAG, "apply_mic_auth_exit_second_message is null");
                    return;
                }
                String content = BaseApp.gContext.getResources()
                        .getString(R.string.see_details);
                String ok = BaseApp.gContext.getResources()
                        .getString(R.string.i_know);
                mAuthHelper.showAuthDialogOnce("exit_auth_second_dialog", dynamicMsg,
                        meetingActionRsp.sActionUrl, content, ok, null);
            }
            mAuthHelper.resetDialogShowing();
        }, dialog -> {
            if (mAuthHelper != null) {
                mAuthHelper.resetDialogShowing();
            }
        });

        mAuthHelper.register();

    }

    /**
     * Places the component navigation view at the bottom-right of the interaction area, then hooks
     * the treasure maps and the floating layer to it, so any change in their visibility makes it
     * lay itself out again.
     */
    private void initComponentNavigationView() {
        FrameLayout interactionArea = (FrameLayout) findViewById(R.id.interaction_suspend_node_view_layout);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mComponentNavigationView = ServiceCenter2.getService(IInteractionComponent.class).getUI().createComponentNavigationView(getActivity(), interactionArea, lp, false, true);
        mComponentNavigationView.setComponentClickListener(new IComponentNavigationView.ComponentNavigationClickListener() {
            @Override
            public boolean needShowTreasureTip() {
                return true;
            }

            // Overridden only to call the interface's default behaviour.
            public void onComponentClicked() {
                IComponentNavigationView.ComponentNavigationClickListener.super.onComponentClicked();
            }
        });

        mComponentNavigationView.setOnComponentNavigationListener(new IComponentNavigationView.OnComponentNavigationListener() {
            @Override
            public ComponentNavigationExtraInfo getComponentNavigationExtraInfo() {
                return new ComponentNavigationExtraInfo.Builder().build();
            }
        });

        mTreasureMapContainer.setListener(new ITreasureMap.OnVisibleChangeListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // Same stale-report filter as the passage container: a callback that no longer
                // matches the map's current state is dropped.
                if (mTreasureMapContainer.isTreasureMapVisible() != visible) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onTreasureMapVisibilityChanged return, visible: %b", visible);
                    }
                    return;
                }
                setMapContainerVisibility();
                String msg = String.format("onTreasureMapVisibilityChanged.visible=%b", visible);
                updateComponentNavigationView(msg);
            }
        });

        mTreasureMapV2Container.setListener(new com.duowan.kiwi.treasuremapv2.api.ITreasureMap.OnVisibleChangeListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                if (mTreasureMapV2Container.isTreasureMapVisible() != visible) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onTreasureMapV2VisibilityChanged return, visible: %b", visible);
                    }
                    return;
                }
                setMapContainerVisibility();
                String msg = String.format("onTreasureMapV2VisibilityChanged.visible=%b", visible);
                updateComponentNavigationView(msg);
            }
        });

        // The floating layer asks for the chat view through this listener, and H5 visibility
        // changes refresh the navigation view.
        mFloatingLayer.setOnLayerListener(new FloatingLayer.OnLayerListener() {
            @Override
            public View getChatView() {
                return getRoom().getChat().getChatView();
            }

            @Override
            public void onH5VisibleChanged(boolean visible) {
                String msg = String.format("onAdVisibilityChanged.visible=%b", visible);
                updateComponentNavigationView(msg);
            }
        });
    }

    /**
     * The trace string only labels the log line. The refresh itself is the same whatever the
     * cause.
     */
    private void updateComponentNavigationView(String trace) {
        KLog.info(TAG, "updateComponentNavigationView, trace: %s", trace);
        if (mComponentNavigationView != null) {
            mComponentNavigationView.onParentPanelViewVisibleChanged();
        }
    }

    private boolean componentNavigationViewVisible() {
        return mComponentNavigationView.getVisibility() == View.VISIBLE;
    }

    private boolean componentNavigationViewIsEmpty() {
        return mComponentNavigationView.isEmpty();
    }

    /**
     * The version-1 map container acts as a holder. It is shown when the version-2 map, the
     * passage container or its own map is visible, and hidden only when all three are hidden.
     */
    private void setMapContainerVisibility() {
        if (mTreasureMapContainer != null) {
            if (mTreasureMapV2Container != null && mTreasureMapV2Container.isTreasureMapVisible()
                    || mPassageContainer.isVisible() || mTreasureMapContainer.isTreasureMapVisible()) {
                mTreasureMapContainer.setVisibility(View.VISIBLE);
            } else {
                mTreasureMapContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no arguments, or without the key, the mode is 0, which selects the regular room.
     */
    private int getFMMode() {
        return getArguments() != null ? getArguments().getInt("fm_mode", 0) : 0;
    }

    @NonNull
    public final SocialSubTemplateRoom getRoom() {
        // Created once and cached. Mode 3 gives SocialSingRoom, mode 4 gives SocialRadioRoom, and
        // any other value gives SocialRegularRoom. Changing the arguments later does not replace a
        // room that already exists.
        if (room == null) {
            room = getFMMode() == 3 ? new SocialSingRoom(this) : getFMMode() == 4 ? new SocialRadioRoom(this) : new SocialRegularRoom(this);
        }
        return room;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Service binders are attached on every start and removed in onStop, so no binder updates
        // views while the fragment is stopped.
        bindValue();
        mMarqueeContainer.onStart();
        mBannerContainer.onStart();
        mFMPropOnWallContainer.onStart();
        mHeaderView.register();
        mMediaView.register();
        mBottomBarView.register();
        // The admin menu exists only after its first opening. Until then it has nothing to
        // register.
        if (mAdminMenuView != null) {
            mAdminMenuView.register();
        }

        getRoom().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart for each part, and also stops the gift effect presenter.
        unBindValue();
        mMarqueeContainer.onStop();
        mBannerContainer.onStop();
        mFMPropOnWallContainer.onStop();
        mHeaderView.unregister();
        mMediaView.unregister();
        mBottomBarView.unregister();
        if (mAdminMenuView != null) {
            mAdminMenuView.unregister();
        }
        if (mGiftEffectFMPresenter != null) {
            mGiftEffectFMPresenter.onStop();
        }

        getRoom().onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whatever onCreate and the field initialisers set up: the expense center, input,
        // map and passage containers, provider module, room and device-state callback.
        mPropsExpenseCenter.destroy();
        if (mPubTextContainer != null) {
            mPubTextContainer.onDestroy();
        }
        if (mTreasureMapContainer != null) {
            mTreasureMapContainer.onDetroy();
        }
        if (mTreasureMapV2Container != null) {
            mTreasureMapV2Container.onDetroy();
        }
        ServiceCenter2.getService(IMotorcadeComponent.class).getUI().onDestroy();
        ServiceCenter2.getService(ILuckyBagComponent.class).getUI().onDestroy();
        if (mPassageContainer != null) {
            mPassageContainer.onDestroy();
        }
        ServiceCenter2.getService(IMeetingComponent.class).getFMProviderModule().release();
        ServiceCenter2.getService(IPropsComponent.class).getPropsModule().releaseSelectionHeader();
        getRoom().onDestroy();
        if (mWindowManager != null) {
            mWindowManager.unregisterDeviceStateChangeCallback(mDeviceStateChangeCallback);
        }

        if (mHeaderView != null) {
            mHeaderView.unbindValue();
        }
        // Quits the Unity module if it is still running, unless AppConstant.getPitaya() returns
        // true.
        if (!AppConstant.getPitaya() && ServiceCenter2.getService(IUnityModule.class).isRunning()) {
            ServiceCenter2.getService(IUnityModule.class).quit();
            KLog.info(TAG, "SocialRoomFragment unLoadUnity");
        }
        // Removes the popup containers added in initMiniAppPopup.
        removeMiniAppPopup();
    }

    private void removeMiniAppPopup() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.common_card_admin_list_card);
            if (fragment != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
            }

            Fragment level100Fragment = fragmentManager.findFragmentById(R.id.common_card_level_100_vip_card);
            if (level100Fragment != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(level100Fragment)
                        .commitAllowingStateLoss();
            }

            Fragment level300Fragment = fragmentManager.findFragmentById(R.id.common_card_level_300_vip_card);
            if (level300Fragment != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(level300Fragment)
                        .commitAllowingStateLoss();
            }

            Fragment maskFragment = fragmentManager.findFragmentById(R.id.common_card_mask_admin_list_card);
            if (maskFragment != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(maskFragment)
                        .commitAllowingStateLoss();
            }

            Fragment maskLevel300Fragment = fragmentManager.findFragmentById(R.id.common_card_mask_level_300_face_whitening_card);
            if (maskLevel300Fragment != null) {
                fragmentManager
                        .beginTransaction()
                        .remove(maskLevel300Fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Inflates the mobile-network alert on first use only. Afterwards mVsAlertNetworkView is null
     * and the method returns at once, so the tip text and listeners are set just once.
     */
    private void initAlertNetworkView() {
        if (mVsAlertNetworkView != null) {
            mAlertNetworkView = (AlertNetworkView) mVsAlertNetworkView.inflate();
            mVsAlertNetworkView = null;
            boolean free2G3G = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
            boolean hasFreeLine = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasFreeLine();
            int tip;
            // The fee tip is used when the SIM has free data but no free line exists. Every other
            // combination gets the plain mobile-network tip.
            if (free2G3G && !hasFreeLine) {
                tip = R.string.newtips_fee_4g;
            } else {
                tip = R.string.newtips_4g;
            }
            mAlertNetworkView.setTipText(tip);
            mAlertNetworkView.setOnClickAlertNetworkListener(new AlertNetworkView.OnClickAlertNetworkListener() {
                @Override
                public void onPromoteClick() {
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Live/4GTips/Free4G");
                    }
                }

                @Override
                public void onContinueClick(boolean isChecked) {
                    // Continuing records consent. A ticked box also turns on automatic playback
                    // over mobile data for later visits.
                    ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GLiveRoom();
                    if (isChecked) {
                        ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(true);
                    }
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                        // With video, media is restarted in full only when the user is in a
                        // channel, the live has begun and a notice exists. Otherwise the existing
                        // playback session resumes. Audio-only rooms just start media.
                        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice() != null) {
                            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                            ServiceCenter2.getService(ILiveStatusModule.class).onVideoLoading(0L);
                            ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                        } else {
                            LivingSession.getInstance().resumePlayback();
                        }
                        ArkUtils.send(new LiveStatusChangeTo4gEvent());
                        ServiceCenter2.getService(IReportModule.class).event("Click/Live/4GTips/KeepPlay");
                    } else {
                        ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                    }
                    mAlertNetworkView.setVisibility(View.GONE);
                }
            });

            if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                String ad = ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getFlowTipAd();
                mAlertNetworkView.setAd(ad);
                if (!TextUtils.isEmpty(ad)) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    // The ad impression is reported with orientation "v" for portrait and "h" for
                    // anything else.
                    MapUtils.put(map, "orient", BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "v" : "h");
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("pageshow/live/4gtips", map);
                }
            }
        }
    }



    /**
     * Attaches every service binder for the started state. Each binder returns false, which keeps
     * it attached until unBindValue removes it.
     */
    private void bindValue() {
        if (mAuthHelper != null) {
            mAuthHelper.markResumed();
        }
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindAdministratorOperationTip(this, new ViewBinder<SocialRoomFragment, String>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, String msg) {

                if (!FP.empty(msg)) {
                    ToastUtil.showToast(msg);
                }
                return false;
            }
        });
        //麦位
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicList(this, new ViewBinder<SocialRoomFragment, ArrayList<MeetingSeat>>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, ArrayList<MeetingSeat> meetingSeats) {

                // The open action view is refreshed even when the list is null. The on-mic
                // tracking below needs a real list.
                if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
                    mActionView.updateData(meetingSeats);
                }

                if (meetingSeats == null) {
                    return false;
                }

                // Only a change in on-mic state triggers the online-list query. For example, the
                // user appearing in a seat sets mOnLinkMic and queries once, later lists that
                // still contain the user do nothing, and a list without the user queries again and
                // clears the flag.
                if (!mOnLinkMic) {
                    for (MeetingSeat meetingSeat : meetingSeats) {
                        if (meetingSeat.lUid == WupHelper.getUid()) {
                            mOnLinkMic = true;
                            onlineUserList();
                            break;
                        }
                    }
                } else {
                    boolean flag = false;
                    for (MeetingSeat meetingSeat : meetingSeats) {
                        if (meetingSeat.lUid == WupHelper.getUid()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        onlineUserList();
                        mOnLinkMic = false;
                    }
                }

                return false;
            }
        });

        //排麦
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicQueueList(this, new ViewBinder<SocialRoomFragment, ArrayList<ApplyUser>>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, ArrayList<ApplyUser> applyUsers) {
                // Queue changes and role changes both end in onMicQueueOrRoleChanged. Each passes
                // the other value freshly read, so the badge always uses the current pair.
                boolean isAdmin = ServiceCenter2.getService(IPubReportModule.class).isRoomManager();
                onMicQueueOrRoleChanged(applyUsers, isAdmin);
                return false;
            }
        });
        ServiceCenter2.getService(IPubReportModule.class).bindUserRole(this, new ViewBinder<SocialRoomFragment, UserLiveRole>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, UserLiveRole outsidersRole) {
                boolean isAdmin = outsidersRole.isManager();
                ArrayList<ApplyUser> applyUsers = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicQueueList();
                onMicQueueOrRoleChanged(applyUsers, isAdmin);
                return false;
            }
        });

        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindLinkMicStatus(this, new ViewBinder<SocialRoomFragment, Integer>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, Integer integer) {
                if (integer.intValue() >= 3) {
                    mHadLinkMic = true;
                }
                // Returning false keeps this binder attached, like the others here.
                return false;
            }
        });

        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindHasVideo(this, new ViewBinder<SocialRoomFragment, Boolean>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, Boolean hasVideo) {
                // A change in video mode moves the pause frame between the media view and the
                // replay view and moves the mic seats, because both depend on hasVideo.
                boolean hasPauseMedia = ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia();
                togglePauseAndPlayStatus(hasPauseMedia, hasVideo);
                getRoom().getMicSeat().updateMicViewTop(hasVideo);
                String msg = "hasVideo change";
                updateComponentNavigationView(msg);
                return false;
            }
        });

        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMeetingRoomBg(this, new ViewBinder<SocialRoomFragment, MeetingBackground>() {
            @Override
            public boolean bindView(SocialRoomFragment socialRoomFragment, MeetingBackground meetingBackround) {
                // The binder can fire after the fragment is detached, so it does nothing unless
                // the fragment is added and the background view exists.
                if (!isAdded() || mBackgroundView == null) {
                    return false;
                }
                // With no URL, the order effect is hidden and any current background fades out
                // over 1000 ms before its drawable is cleared. With no drawable there is nothing
                // to fade.
                if (meetingBackround == null || TextUtils.isEmpty(meetingBackround.getBackgroundUrl())) {
                    orderEffectView.setVisibility(View.INVISIBLE);
                    Drawable drawable = mBackgroundView.getDrawable();
                    if (null != drawable) {
                        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                        anim.setDuration(1000);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (null != mBackgroundView) {
                                    mBackgroundView.setImageDrawable(null);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        mBackgroundView.startAnimation(anim);
                    }
                } else {
                    // Extra order info routes the change through the order animation. Otherwise
                    // the image loads straight away.
                    if (meetingBackround.getExtraInfo() != null) {
                        doOrderEffect(meetingBackround);
                    } else {
                        orderEffectView.setVisibility(View.INVISIBLE);
                        ImageLoader.getInstance().displayImage(meetingBackround.getBackgroundUrl(),
                                mBackgroundView
                        );
                    }
                }
                return false;
            }
        });
    }

    /**
     * Plays the order-pair animation, then a Lottie heart-step animation. The new background loads
     * 240 ms after the first animation ends, using placeholder 0 so the old image is not swapped
     * for a placeholder first.
     */
    private void doOrderEffect(MeetingBackground meetingBackground) {
        KLog.info(TAG, "meetingBackground.getExtraInfo() != null");
        RoomBackgroundOrderDetail orderDetail = meetingBackground.getExtraInfo();
        if (null == orderEffectView) {
            return;
        }
        if (null == orderDetail) {
            return;
        }
        orderEffectView.setVisibility(View.VISIBLE);
        orderEffectView.doAnimation(orderDetail.tMaster, orderDetail.tBoss, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final String animPath = "anim/order_effect_heart_step_1.json";
                mOrderEffectBg.setAnimation(animPath);
                mOrderEffectBg.playAnimation();
                mOrderEffectBg.postDelayed(() -> {
                            // The delayed load may run after the fragment is detached, so it
                            // checks isAdded first.
                            if (!isAdded()) {
                                return;
                            }
                            IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
                            builder.setPlaceholderResId(0);
                            IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
                            ImageLoader.getInstance().displayImage(meetingBackground.getBackgroundUrl(),
                                    mBackgroundView, config
                            );
                        },
                        240);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Detaches each binder attached in bindValue. The privilege binder from
     * initAccompanyBtnRelative is removed in onDestroyView instead.
     */
    private void unBindValue() {
        if (mAuthHelper != null) {
            mAuthHelper.markPaused();
        }
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicList(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindAdministratorOperationTip(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicQueueList(this);
        ServiceCenter2.getService(IPubReportModule.class).unbindUserRole(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindLinkMicStatus(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindHasVideo(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMeetingRoomBg(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls start() on the disco VideoView on every resume, whatever was playing before.
        mDiscoBackground.start();
        mPropsExpenseCenter.connect();
        mComponentNavigationView.onAttach();
        mTreasureMapContainer.onResume();
        mTreasureMapV2Container.onResume();
        mPassageContainer.onResume();
        mBannerContainer.onResume();
        mFMPropOnWallContainer.onResume();
        mMarqueeContainer.onResume();
        if (mPubTextContainer != null) {
            mPubTextContainer.onResume();
        }
        if (mGiftEffectFMPresenter != null) {
            mGiftEffectFMPresenter.onResume();
        }
        mHourRankEntrance.onResume();
        intimacyPresenter.onResume();
        // Hides a leftover soft keyboard when coming back, as long as the input method manager
        // reports it active.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            ViewInflater.hideSoftInput(getView());
        }
        boolean hasPauseMedia = ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia();
        boolean hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
        togglePauseAndPlayStatus(hasPauseMedia, hasVideo);
        // While media is paused the pause frame shows, so the loading view is hidden to keep the
        // two from stacking.
        if (hasPauseMedia) {
            hideLoading("onResume");
        }
        mBottomBarView.delayShowPopupWindow();
        showThanksFlip();
        mMatchCommunityPanelPresenter.onResume();
        mHeaderView.onResume();
        getRoom().onResume();
        // Replays a posture-2 state on resume, because the device may have been folded or unfolded
        // while paused. The SDK check matches the API level accept requires.
        if (mWindowManager != null && mWindowManager.getDeviceState().getPosture() == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDeviceStateChangeCallback.accept(mWindowManager.getDeviceState());
        }
        // Moves the gift effect area to match the gift panel's current visibility, since
        // visibility events may have been missed while paused.
        toggleWebpLocation(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().isDiyOrGiftPanelVisible());
    }


    @Override
    public void onPause() {
        super.onPause();
        mPropsExpenseCenter.disConnect();
        // Mirrors onResume for each part it connected or resumed.
        mComponentNavigationView.onDetach();
        mTreasureMapContainer.onPause();
        mTreasureMapV2Container.onPause();
        mPassageContainer.onPause();
        mBannerContainer.onPause();
        mFMPropOnWallContainer.onPause();
        mMarqueeContainer.onPause();
        if (mPubTextContainer != null) {
            mPubTextContainer.onPause();
        }
        if (mGiftEffectFMPresenter != null) {
            mGiftEffectFMPresenter.onPause();
        }
        mHourRankEntrance.onPause();
        intimacyPresenter.onPause();
        mMatchCommunityPanelPresenter.onPause();
        mHeaderView.onPause();
        getRoom().onPause();
    }

    @Override
    public void onDestroyView() {
        // Removes everything registered in onViewCreated before super.onDestroyView, so no
        // callback reaches views after they are released.
        mFloatingLayer.unregister();
        getRoom().onDestroyView();
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().unregisterAudioStatusListener(mAudioStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().unregisterPauseResumeListener(mPauseResumeListener);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unregisterStreamListener(mStreamListener);
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().unbindHasPrivilege(this);


        ServiceCenter2.getService(IInputBarComponent.class).getUI().resetPubTextContainer();
        mPanelContainer.unregister();
        getRoom().getChat().unregister();
        getRoom().getPkMicSeat().unregister();
        mGiftEffectFMPresenter.onDetach();
        mFMRoomTransferPresenter.unregister();
        mAuthHelper.unregister();
        super.onDestroyView();
    }

    public boolean isUseTranslucentStatus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mMatchCommunityPanelPresenter.onViewStateRestored(savedInstanceState);
    }

    /**
     * Inflates the panel stub on the first call and caches the inflated view's id. Returns -1
     * while there is no root view, no stub or no inflated view. A cached id skips the lookup,
     * which matters because a stub can be inflated only once.
     */
    @Override
    public int getMatchCommunityPanelId() {
        if (mMatchCommunityPanelId != -1){
            return mMatchCommunityPanelId;
        }
        View rootView = getView();
        if (rootView == null) {
            return -1;
        }
        ViewStub matchCommunity = (ViewStub) rootView.findViewById(R.id.fm_match_community_panel);
        if (matchCommunity == null) {
            return -1;
        }
        View view = matchCommunity.inflate();
        if (view == null) {
            return -1;
        }
        mMatchCommunityPanelId = view.getId();
        return mMatchCommunityPanelId;
    }

    /**
     * Adjusts the billboard area, chat list and mic seats to the device posture. It reads views by
     * id each time, so the view must exist whenever it is called.
     */
    public class DeviceStateChangeCallback implements  Consumer<DeviceState> {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void accept(DeviceState state) {
            // Does nothing on API 26 and below, and in multi-window mode.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) return;
            if (MultiWindowUtil.isInMultiWindowMode(getActivity())) {
                return;
            }
            FrameLayout interactionArea = (FrameLayout) findViewById(R.id.billboardfragment);
            FmChatListView mChatList = ((FmChatListView) findViewById(R.id.channel_chat_browser));
            boolean hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
            if (state.getPosture() == 2) {
                //折叠屏处于竖屏时调整，其他情况不管
                boolean isSpace = UIUtils.hasDisplayFold(mWindowManager);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && isSpace ) {
                    UIUtils.setMargins(interactionArea, -1, 700, -1, -1);

                    if (!hasVideo) {
                        UIUtils.setMargins(mChatList, -1, 500, -1, -1);
                        getRoom().getMicSeat().updateMicViewTop(true);
                    }
                }
            } else if (state.getPosture() == 3) {
                // Posture 3 resets both top margins to 0 and places the mic seats to match the
                // real video state.
                UIUtils.setMargins(interactionArea, -1, 0, -1, -1);
                UIUtils.setMargins(mChatList, -1, 0, -1, -1);
                getRoom().getMicSeat().updateMicViewTop(hasVideo);
            }
        }
    }
    /**
     * Clears text input and all panels before an interaction dialog opens on its own.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void preOpenComponentDialog(InteractionEvents.PreAutoOpenInteractionEvent event) {
        endPubText();
        if (mPanelContainer != null) {
            mPanelContainer.hideAllPanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void queryInteractiveView(InteractionEvents.QueryPerceptionView event) {
        // Only in portrait: it finds the component view and its screen location for the given
        // channel id, hands both to ActivityPatfaceUtils, and scrolls the navigation view to that
        // component.
        if (!event.isLandScape) {
            ComponentView view = mComponentNavigationView.findComponentViewBymComId(event.queryInfo.iInteractiveChannelId);
            int[] location = mComponentNavigationView.findComponentViewLocalBymComId(event.queryInfo.iInteractiveChannelId);
            ActivityPatfaceUtils.Companion.setLocationXY(location);
            ActivityPatfaceUtils.Companion.setTargetView(view);
            mComponentNavigationView.setAutoViewToShowCurrentView(event.queryInfo.iInteractiveChannelId);
        }
    }

    /**
     * PostThread runs this on the thread that posted the event. The CDN panel is anchored to the
     * media view when the room has video and to the mic-seat view otherwise, and it reports line
     * switching through bitrate toasts.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onRequestCdnViewVisible(ShowCdnPanelEvent e) {
        final ILivePlayerUIListener uiListener = new ILivePlayerUIListener() {
            @Override
            public void onStartAutoStreamSwitch(String line, boolean isSwitchDefaultBitRate) {
                ServiceCenter2.getService(ILiveCommonUI.class).showBitrateConvertToasting(line, isSwitchDefaultBitRate);
            }

            @Override
            public void onSwitchStreamResult(boolean success, String line, boolean isSwitchDefaultBitRate) {
                ServiceCenter2.getService(ILiveCommonUI.class).showBitrateConvertToastResult(success, line, isSwitchDefaultBitRate);
            }
        };

        boolean isMobileLink = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
        View anchorView = isMobileLink ? mMediaView : getRoom().getMicSeat().getView();
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().showCdnPanel(getActivity(), anchorView,
                "cdn_panel_fm", uiListener,
                ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getSwitchPanelAd());
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRequestCloseInteractionWithMiniApp(KiwiExtEvent.GlobalMiniAppCloseEvent event) {
        // Goes through every interaction type and closes the first visible component whose dynamic
        // status has a non-empty "hyExtUuid" equal to the event's extUuid. Types without info,
        // dynamic info or status are skipped.
        for (InteractionType interactionType : InteractionType.values()) {
            ComponentPanelItemInfo itemInfo = ServiceCenter2.getService(IComponentModule.class).getCurrentVisibleComponentInfo(interactionType);

            interactiveComInfo componentInfo = itemInfo == null ? null : itemInfo.getInteractiveComInfo();
            if (componentInfo == null) {
                continue;
            }
            interactiveComInfoDynamic interactiveComInfoDynamic = componentInfo.tDynInfo;
            if (interactiveComInfoDynamic != null) {
                Map status = interactiveComInfoDynamic.mStatus;
                if (status != null) {
                    String hyExtUuid = (String) MapUtils.get(status, "hyExtUuid", null);
                    String targetUuid = event.extUuid;
                    if (hyExtUuid != null && !TextUtils.isEmpty(hyExtUuid) && hyExtUuid.equals(targetUuid)) {
                        ArkUtils.send(new InteractionEvents.CloseInteractionEvent());
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRequestFMRoomTextInput(MiniAppEvents.RoomTextInputEvent event) {
        // Closes any open interaction before opening text input, so the two do not overlap.
        ArkUtils.send(new InteractionEvents.CloseInteractionEvent());
        startPubText();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveStatusChanged(final LivePlayStatusEvent event) {

        // Waits 500 ms, then splits the pause frame between the media view and the replay view
        // just as togglePauseAndPlayStatus does, but using event.paused.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "onLiveStatusChanged isPaused=%b", event.paused);
                if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                    if (mMediaView != null) {
                        mMediaView.releasePauseFrameView(event.paused);
                    }
                    releasePauseFrameView(false);
                } else {
                    releasePauseFrameView(event.paused);
                    if (mMediaView != null) {
                        mMediaView.releasePauseFrameView(false);
                    }
                }
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShow2G3GPromptEvent(MobileNetPromptEvent event) {
        // Showing inflates the alert on first use. Hiding does nothing if it was never inflated.
        // The back arrow follows the same flag either way.
        if (event.show) {
            initAlertNetworkView();
            mAlertNetworkView.setVisibility(View.VISIBLE);
        } else if (mAlertNetworkView != null) {
            mAlertNetworkView.setVisibility(View.GONE);
        }

        if (mAlertBackBtn != null) {
            mAlertBackBtn.setVisibility(event.show ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowFmPanel(AccompanyEvent.ShowFmPanel event) {
        // The mini-app pager opens only when the event asks for it. The bottom bar is always
        // restored and its popup offered again.
        if (event.isShowPanel) {
            mPanelContainer.showMiniAppComponentPager(actionItemListener);
        }
        showBottomView();
        delayShowPopup();
    }

    /**
     * Offers the bottom-bar popup 500 ms later. When the host is finishing by then, the post does
     * nothing. Every overlay-close path calls this.
     */
    private void delayShowPopup() {
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mBottomBarView.showPopupWindow();
                }
            }
        }, 500);
    }

    /**
     * The bottom bar asks this before showing its popup. It returns false while the host is
     * finishing, or while any overlay is up: mic queue, action view, admin menu, panels, text
     * input, interaction fragment, either rank list or the share dialog.
     */
    private boolean needShowPopupWindow() {
        if (isFinishing()) {
            return false;
        }
        if (getRoom().getMicQueue().isShowing()) {
            return false;
        }
        if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (mPanelContainer.isPanelVisible()) {
            return false;
        }
        if (mPubTextContainer != null && mPubTextContainer.isVisible()) {
            return false;
        }
        if (ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().isInteractionFragmentVisible()) {
            return false;
        }
        FragmentManager fm = getCompatFragmentManager();
        if (fm != null) {
            Fragment liveRankFragment = fm.findFragmentByTag(HYLiveRankLisStyle.HYLiveRankLisStyleFMLive.getTag());
            if (liveRankFragment != null && liveRankFragment.isVisible()) {
                return false;
            }
            Fragment accompanyRankFragment = fm.findFragmentByTag(HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany.getTag());
            if (accompanyRankFragment != null && accompanyRankFragment.isVisible()) {
                return false;
            }
        }
        return !ServiceCenter2.getService(IShareComponent.class).getShareUI().isShareDialogVisible();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowToastNetworkView(NetworkToastEvent event){
        // Shows the network toast only if the view was found in the layout.
        if(null!=mToastNetworkView){
            mToastNetworkView.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowHalfScreenWebPage(OpenHalfScreenWebEvent event) {
        // Forwards the URL and the title and transparency flags, with fixed values for the other
        // arguments, as a half-screen web request.
        ArkUtils.send(new IWebPageEvents.OpenHalfScreenWeb(event.getUrl(), false, "0.66", true, event.isShowTitle(), event.isBackgroundTransparent()));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowAuthDialog(MeetingEvent.MeetingActionRspEvent event) {
        // Needs an attached fragment, a non-empty action URL and an auth helper. The privacy text
        // in the message links to the app's privacy route.
        if (isAdded() && !event.actionUrl.isEmpty() && mAuthHelper != null) {
            String content = BaseApp.gContext.getResources()
                    .getString(R.string.privacy_policy_mic);
            CharSequence privacyPolicyTip = LiveUtils.createPrivacyPolicySpan(event.msg, view -> KRouterCore.builderFromString(BaseApp.gContext.getString(R.string.router_app_privacy)).start(getActivity()));
            mAuthHelper.showAuthDialog2(content, privacyPolicyTip, event.actionUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowCopyRightLimitStatusView(ILiveCommonEvent.OnCopyRightLimitStatusViewShow event) {
        mBottomBarView.closePopupWindow();
        if (mCopyrightView == null) {
            View rootView = getView();
            if (rootView == null) {
                return;
            }
            ViewStub stub = (ViewStub) rootView.findViewById(R.id.mc_btn_lockedviedo);
            mCopyrightView = stub.inflate();
            if (mCopyrightView != null) {
                if (isUseTranslucentStatus()) {
                    mCopyrightView.setPadding(0, ScreenUtil3.getStatusBarHeight(), 0, 0);
                }
                View backView = mCopyrightView.findViewById(R.id.back_btn);
                backView.setOnClickListener(view -> {
                    if (parentBackPressed != null) {
                        parentBackPressed.onBackPressed();
                    }
                });
            }
        }

        hideView();
        if (mCopyrightView != null) {
            mCopyrightView.setVisibility(View.VISIBLE);
        }
    }

    public View mCopyrightView;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowVipListFragment(ILiveCommonEvent.ShowVipListFragment event) {
        showVipListFragment();
    }

    private void endPubText() {
        if (mPubTextContainer != null) {
            mPubTextContainer.hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowGiftView(PropsEvents.OpenPropertyPage event) {
        // Opens the gift panel with the event's parameters and hides the interaction panel, so
        // they do not overlap.
        mPanelContainer.showPropertyPanelWithOpenParams(event.params);
        ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().hideInteractionPanel(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRankFragmentVisibilityChanged(RankEvents.OnFMRankVisibilityChanged event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRankFragmentVisibilityChanged visible = %s", event.mIsVisible);
        }
        // When the rank list closes, the bottom-bar popup may come back. hideListFragment sends
        // this same event.
        if (!event.mIsVisible) {
            delayShowPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onQuerySubscribeSuccess(QueryUserRelationEvent event) {
        if (mActionView != null) {
            long uid = event.getSessionId();
            // Ignores replies that failed or that belong to a uid other than the one the action
            // view now shows. The status passed is (following, followed-by): both, following only,
            // or neither.
            if (event.isSuccess() && mActionView.getUid() == uid) {
                boolean isSubTo = IRelation.RelationType.isSubscribeTo(event.getRelation());
                boolean isSubFrom = IRelation.RelationType.isSubscribeFrom(event.getRelation());
                if (isSubTo) {
                    //互相关注
                    if (isSubFrom) {
                        mActionView.updateSubscribeStatus(isSubTo, isSubFrom, uid);
                    } else {
                        mActionView.updateSubscribeStatus(true, false, uid);
                    }
                } else {
                    mActionView.updateSubscribeStatus(false, false, uid);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenGiftWall(UserCardEvent.OpenGiftWall openGiftWall) {
        showGiftWall(openGiftWall.lUid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPropertyChanged(PropsEvents.OnPropertyVisibleChange event) {
        toggleWebpLocation(event.visible);
    }

    private void toggleWebpLocation(boolean visible){
        if (mWebpContainer != null) {
            mWebpContainer.setExpand(visible);
        }
    }

    /**
     * Pulls the effect container below its parent by giving it a negative bottom margin equal to a
     * dimension read by raw resource id.
     */
    private void updateEffectContainer() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEffectContainer.getLayoutParams();
        layoutParams.bottomMargin = -getResourceSafely().getDimensionPixelOffset(2131165509);
        mEffectContainer.setLayoutParams(layoutParams);
    }

    /**
     * Plays a two-part full-screen video for disco-type gifts. Part one plays once. When it ends,
     * part two loops, and the shared runnable stops it after a configured number of seconds.
     * Nothing plays when the prop is missing, not a disco type, or part one's file does not exist.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showDiscoBg(EffectEvent.ShowSingleMicEffect event){
        PropItem prop = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(event.effectInfo.getGiftId());
        if(null == prop || !prop.isDiscoType()){
            return;
        }

        String filePath = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getDiscoBgPath(event.effectInfo.getGiftId(), true);
        if(null == filePath || filePath.isEmpty() || !new File(filePath).exists()){
            return;
        }

        // A new disco gift during playback cancels the pending stop from the earlier gift, so the
        // earlier timer cannot end the new video early.
        if(mDiscoBackground.isPlaying()){
            mDiscoBackground.removeCallbacks(runnable);
        }
        // videoView 全屏
        scaleBackground(true);
        mDiscoBackground.setOnPreparedListener(mp -> mp.setLooping(false));
        // 第一段播放完后播放第二段
        mDiscoBackground.setOnCompletionListener(mp -> {
            KLog.info(TAG,"first part onCompletion");
            String filePath2 = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getDiscoBgPath(event.effectInfo.getGiftId(), false);
            if(null != filePath2 && !filePath2.isEmpty() && new File(filePath2).exists()){
                mDiscoBackground.setVideoPath(filePath2);
                mDiscoBackground.start();
            }
            // The completion listener is cleared at once so part two's loops cannot run this
            // again, and looping is set for the next prepare, which is part two.
            mDiscoBackground.setOnCompletionListener(null);
            mDiscoBackground.setOnPreparedListener(mp2 -> mp2.setLooping(true));
            // The duration comes from the dynamic config in seconds, default 50, so the stop is
            // posted 50 × 1000 = 50000 ms later.
            int discoSecondPartDuration = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("disco_second_part_duration", 50);
            mDiscoBackground.postDelayed(runnable,discoSecondPartDuration * 1000 );
        });
        mDiscoBackground.setVideoPath(filePath);
        mDiscoBackground.start();
    }

    /**
     * Ends the disco video. Playback stops and the view shrinks back to 1×1. Both the posted stop
     * and the cancel in showDiscoBg use this same instance.
     */
    public Runnable runnable = () -> {
        KLog.info(TAG,"second part onCompletion");
        if(null == mDiscoBackground){
            return;
        }
        // video设为最小
        mDiscoBackground.stopPlayback();
        scaleBackground(false);
    };

    /**
     * Full screen uses MATCH_PARENT for both sides. The small size is 1×1 pixel, which leaves the
     * view in the layout with its visibility unchanged.
     */
    private void scaleBackground(boolean toMax){
        ViewGroup.LayoutParams params = mDiscoBackground.getLayoutParams();
        if(toMax){
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = 1;
            params.width = 1;
        }
        mDiscoBackground.setLayoutParams(params);
    }

    /**
     * Confirming leaves just like the end of the back chain: auto feedback first, then the parent.
     * Cancelling closes the dialog only.
     */
    private void showQuitDialog() {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setTitle(BaseApp.gContext.getResources().getString(R.string.on_back_pressed_dialog_title));
        builder.setMessage(BaseApp.gContext.getResources().getString(R.string.on_back_pressed_dialog_content));
        builder.setPositiveButton(BaseApp.gContext.getResources().getString(R.string.alert_dialog_confirm));
        builder.setNegativeButton(BaseApp.gContext.getResources().getString(R.string.cancel_btn));
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    autoFeedbackIfHadLinkMic();
                    if (parentBackPressed != null) {
                        parentBackPressed.onBackPressed();
                    }
                }
            }
        });
        builder.show();
    }

    private void showIntimacyDialog() {
        // Any exception from showing the dialog is logged and swallowed, and the dialog is shown
        // only when a fragment manager exists.
        try {
            DialogFragment dialog = new IntimacyModeDialog();
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                dialog.show(fragmentManager, "IntimacyModeDialog");
            }
        } catch (Exception e) {
            KLog.error(TAG, "showIntimacyDialog:%s", e.getMessage());
        }
    }

    /**
     * The badge shows only for a manager with a non-empty queue. The update is held back until the
     * navigation view finishes its next refresh, and that refresh is triggered at the end of this
     * method.
     */
    private void onMicQueueOrRoleChanged(ArrayList<ApplyUser> applyUsers, boolean isAdmin) {
        final int count = applyUsers != null ? applyUsers.size() : 0;
        final boolean showQueueLayout = isAdmin && count > 0;

        mComponentNavigationView.setOnUpdateViewListener(new IComponentNavigationView.OnUpdateViewListener() {
            public void onUpdateCompleted() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onMicQueueOrRoleChanged onUpdateCompleted");
                }
                if (showQueueLayout) {
                    mMicQueueLayout.setVisibility(View.VISIBLE);
                    // Example: 3 waiting shows "3" and 120 shows "99+", both formatted into the
                    // mic-sum string.
                    String countText = count > MAX_MIC_QUEUE_COUNT ? String.format("%s+", MAX_MIC_QUEUE_COUNT) : String.valueOf(count);
                    mMicQueueCountView.setText(BaseApp.gContext.getResources().getString(R.string.fm_room_mic_sum, countText));
                } else {
                    mMicQueueLayout.setVisibility(View.INVISIBLE);
                }
                // The listener removes itself, so it runs once per call.
                mComponentNavigationView.setOnUpdateViewListener(null);
            }
        });
        String msg = String.format("onMicQueueOrRoleChanged.size=%d, isAdministrator=%b", count, isAdmin);
        updateComponentNavigationView(msg);

    }

    private void showBottomView() {
        mBottomBarView.setVisibility(View.VISIBLE);
    }

    private void hideBottomView() {
        mBottomBarView.setVisibility(View.INVISIBLE);
    }

    /**
     * Inflates the live-stop view on first use, pads it below the status bar and hooks its back
     * button to the parent. Every call then hides all overlays and shows the stub.
     */
    private void showLiveEnd() {
        mBottomBarView.closePopupWindow();
        if (null != mLiveStopStub) {
            if (!mHasLiveStopStubInflated) {
                View liveStop = mLiveStopStub.inflate();
                mHasLiveStopStubInflated = true;
                if (liveStop != null) {
                    if (isUseTranslucentStatus()) {
                        liveStop.setPadding(0, ScreenUtil3.getStatusBarHeight(), 0, 0);
                    }
                    View backView = liveStop.findViewById(R.id.back_btn);
                    backView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (parentBackPressed != null) {
                                parentBackPressed.onBackPressed();
                            }
                        }
                    });
                }
            }

            hideView();
            mLiveStopStub.setVisibility(View.VISIBLE);
        }
    }

    private void hideLiveStop() {
        if (null != mLiveStopStub) {
            mLiveStopStub.setVisibility(View.GONE);
        }
        if (null != mCopyrightView) {
            mCopyrightView.setVisibility(View.GONE);
        }
    }

    /**
     * The loading view shows only for a viewer who is not the presenter, in an audio-only room,
     * while in the channel. Tapping its icon hides it and asks the meeting module to resume the
     * stream.
     */
    private void showLoading(final String msg) {
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()
                && !ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo() && ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() && mRefreshStub != null) {
            KLog.info(TAG, "showLoading: " + msg);

            if (!mHasRefreshStubInflated) {
                mRefreshStub.inflate();
                mHasRefreshStubInflated = true;
                View loading = getView();
                if (loading != null) {
                    View backView = loading.findViewById(R.id.loading_icon);
                    backView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hideLoading("clickLoading " + msg);
                            ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().resumeStream();
                        }
                    });
                }
            }
            mRefreshStub.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading(final String msg) {
        // The log records whether a stub exists along with the caller's reason.
        KLog.info(TAG, "hideLoading(" + (mRefreshStub != null) + "): " + msg);

        if (mRefreshStub != null) {
            mRefreshStub.setVisibility(View.GONE);
        }
    }

    private void onStreamArrive(final String msg) {
        BaseApp.runOnMainThread(() -> {
            // A zero end time means no live-end has been recorded, so the live-stop view is left
            // as it is. Otherwise it is hidden only after the grace period.
            if (mRecordLiveEndTime != 0 && (System.currentTimeMillis() - mRecordLiveEndTime > LIVE_STOP_PRETECT_TIME)) {
                hideLiveStop();
            }
            hideLoading(msg);
        });
    }

    private void onStreamStop(final String msg) {
        BaseApp.runOnMainThread(() -> showLoading(msg));
    }

    private void openAdminMenuView() {
        // A rapid second tap is dropped.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        mBottomBarView.closePopupWindowIfShow();

        // Inflated and wired on the first opening only. It registers here once, and from then on
        // onStart and onStop register and unregister it.
        if (mAdminMenuView == null) {
            mAdminMenuView = (FMRoomAdminMenuView) ((ViewStub) findViewById(R.id.vs_admin_menu)).inflate();
            mAdminMenuView.setListener(new FMRoomAdminMenuView.AdminMenuViewListener() {
                @Override
                public void onClearHeart() {
                    // Clearing heartbeats needs a network, and the confirmation dialog opens only
                    // when one is available.
                    if (NetworkUtils.isNetworkAvailable()) {
                        showClearHeartBeatDialog();
                    } else {
                        ToastUtil.showLongToastResId(R.string.no_network_tips);
                    }
                }

                @Override
                public void onAddPKDuration() {
                    mFloatingLayer.addPKDuration(getActivity());
                }

                @Override
                public void onUserOnlineList() {
                    if (mPanelContainer != null) {
                        mPanelContainer.showOnlineUserListFragment();
                    }
                }

                @Override
                public void onOpenIntimacy() {
                    showIntimacyDialog();
                }

                @Override
                public void onPKAction() {
                    mFloatingLayer.startOrStopPkMode(getActivity());
                }

                @Override
                public void onAccompanyAction() {
                    OrderReportHelper.build("Click/RoomMenu/PushOrder")
                            .withUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                            .withTime(System.currentTimeMillis()).report();
                    //没网
                    if (!ArkUtils.networkAvailable()) {
                        ToastUtil.showToastResId(R.string.no_network_tips);
                        return;
                    }
                    IAccompanyDispatchModule dispatchModule = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule();
                    //没有陪伴请求
                    if (!dispatchModule.isOrderInvitationArrive()) {
                        ToastUtil.showToastResId(R.string.no_accompany_request);
                        return;
                    }
                    if (dispatchModule.getOrderInvitationInfo() == null) {
                        mPanelContainer.showOrderOptionFragment();
                    } else {
                        mPanelContainer.showOrderDetailFragment();
                    }
                }

                @Override
                public void onVisibleChanged(boolean visible) {
                    if (!visible) {
                        delayShowPopup();
                    }
                }

            });
            mAdminMenuView.register();
        }
        // Re-queries the online-list permission each time the menu opens. The menu then closes the
        // action view and mic queue so only one overlay is up.
        onlineUserList();
        mAdminMenuView.setVisible(true);
        if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            mActionView.setVisible(false);
        }
        getRoom().getMicQueue().dismissMicQueueDialog();
    }

    private void onlineUserList() {
        // Asks for the current presenter's online-list permission. The result is handled by the
        // presenter info module.
        ServiceCenter2.getService(IPresenterInfoModule.class).queryUserOnlineListPermission(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
    }

    private void showClearHeartBeatDialog() {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setTitle(BaseApp.gContext.getResources().getString(R.string.clear_hearbeat_dialog_title));
        builder.setPositiveButton(BaseApp.gContext.getResources().getString(R.string.clear_hearbeat_button));
        builder.setNegativeButton(BaseApp.gContext.getResources().getString(R.string.cancel_btn));
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().clearHeartBeat();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Emptyheartbeat");
                }
            }
        });
        builder.show();
    }

    /**
     * tipIfEmpty is passed to the queue dialog. It is true from the queue badge and follows the
     * apply state from the action view. Opening the queue closes the action view and the admin
     * menu.
     */
    private void openMicQueueView(boolean tipIfEmpty, @Nullable MeetingSeat menuSeat) {
        mBottomBarView.closePopupWindowIfShow();

        getRoom().getMicQueue().showMicQueueDialog(uid -> {
            openUserInfoCard(uid);
            return null;
        }, visible -> {
            if (!visible) {
                delayShowPopup();
            }
            return null;
        }, tipIfEmpty, menuSeat);

        if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            mActionView.setVisible(false);
        }
        if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            mAdminMenuView.setVisible(false);
        }
    }

    private void openActionView(MeetingSeat seat) {
        mBottomBarView.closePopupWindowIfShow();

        // Inflated on first use. The listener is set again on every opening, and the seat data is
        // bound each time.
        if (mActionView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.vs_top_anchor_menu);
            View rootView = stub.inflate();
            mActionView = (FMRoomActionView) rootView.findViewById(R.id.vs_top_anchor_menu);
        }
        mActionView.setListener(new FMRoomActionView.ActionListener() {
            @Override
            public void onSubscribeChanged(boolean subscribe, long uid) {
                if (getActivity() == null) {
                    return;
                }
                ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().subscribeUser(getActivity(), uid, subscribe, false, new SubscribeCallback.ISubscribeCallBack() {
                    @Override
                    public void onResponse(boolean isSuccess, boolean subscribe, long presenterUid, SubscribeCallback.SubscribeAnchorFail subscribeAnchorFailReason) {
                        // The subscribe reply can arrive after the page is gone, and only a
                        // successful reply updates the view.
                        if (getActivity() == null) {
                            //当订阅结果返回时，页面可能已经被回收
                            return;
                        }

                        if (isSuccess) {
                            if (null != mActionView) {
                                mActionView.updateSubscribeStatus(subscribe, presenterUid);
                            }
                        }
                    }
                });
                // The report label is the subscribe string or the cancel string, depending on the
                // action.
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/SubBut", BaseApp.gContext.getResources().getString(subscribe ? R.string.subscribe : R.string.cancel_btn));
            }

            @Override
            public void applySeat(int index) {
                getRoom().getMicSeat().applySeat(index);
            }

            @Override
            public void onMicApplyChanged(boolean isApply) {
                openMicQueueView(isApply, null);
            }

            @Override
            public void onSeatAction(long userUid, int action, int seatIndex) {
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().meetingUserAction(userUid, action, seatIndex, null);
            }

            @Override
            public void onKeepMasterSeat(long uid, boolean iskeep) {
                WupFunction.FMRoomAccompanyFunction.SetOrderInvitationMasterState.setOrderInvitationMasterState(uid, iskeep).execute();
                Map<String, String> eventInfoMap = new HashMap<>();
                MapUtils.put(eventInfoMap, "anchor_uid", String.valueOf(WupHelper.getUid()));
                // Reports "1" for keeping the seat and "0" for releasing it, with the current
                // user's uid.
                MapUtils.put(eventInfoMap, "button_type", iskeep ? "1" : "0");
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/stay_god_button", RefManager.getInstance().getCurrentReportRefInfo(), eventInfoMap);
            }

            @Override
            public void onSendGift(long uid) {
                mPanelContainer.showPropertyPanelFor(uid);
            }

            @Override
            public void onOpenUserInfoCard(long uid) {
                openUserInfoCard(uid);
            }

            @Override
            public void onVisibleChanged(boolean visible) {
                if (!visible) {
                    delayShowPopup();
                }
            }

            @Override
            public void toggleMic() {
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().toggleMic();
            }
        });
        mActionView.bindData(seat);
        mActionView.setVisible(true);
        getRoom().getMicQueue().dismissMicQueueDialog();
        if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            mAdminMenuView.setVisible(false);
        }
    }

    public final void sendGiftToMeetingSeat(MeetingSeat seat, FastPropsItem item) {
        // A uid of 0 or less means an empty seat and only gives a toast. Otherwise the item is
        // sent to that single uid.
        long uid = seat.lUid;
        if (uid <= 0) {
            ToastUtil.showToast("该麦位没人哦，重新试试吧~");
        } else {
            PropAnchors anchors = new PropAnchors(new long[]{uid}, 1, false);
            ServiceCenter2.getService(IPropsComponent.class).getPropDirectModule().sendFastPropsItem(anchors, item);
        }
    }

    private void openUserInfoCard(long uid) {
        // A tap on the presenter opens the presenter's personal page with a transition. A tap on
        // anyone else opens the user card. When the room was entered from a personal page, tapping
        // the presenter just finishes the activity.
        if (uid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            //从个人主页进入时，点击主播直接退出
            Activity activity = getActivity();
            if (activity != null && activity.getIntent() != null && activity.getIntent().getBooleanExtra("is_from_personal_page_live", false)) {
                activity.finish();
                return;
            }
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            long liveUid = liveInfo.getPresenterUid();
            if (0 == liveUid) {
                KLog.error(TAG, "click anchor info but liveUserId is null");
                return;
            }
            final View ref = getDecorView().getRootView();
            // A one-element array serves as a mutable holder that both this method and the
            // screenshot callback can read and write.
            final boolean[] bIsOnLive = new boolean[1];
            bIsOnLive[0] = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();
            KLog.info(TAG, "isBeginLiving:%s", ArrayUtils2.getBoolean(bIsOnLive, 0, false));
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("直播间", BaseApp.gContext.getResources().getString(R.string.fm_room));
            if (ArrayUtils2.getBoolean(bIsOnLive, 0, false)) {
                // While live, the transition starts from a bitmap of the whole root view.
                UserHomepageAnimManager.Companion.getInstance().setMIsPlaying(true);
                UserHomepageAnimManager.Companion.getInstance().setMSrcBitmap(UserHomepageAnimManager.Companion.createBitmapFromView(ref, ref.getWidth(), ref.getHeight()));
                //加入个人主页的转场动画
                KRBuilder kRBuilder = KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, liveUid).withString("target_avatar", liveInfo.getPresenterAvatar()).withString("target_nick_name", liveInfo.getPresenterName());

                kRBuilder.setAnim(R.anim.appear, R.anim.keep);

                kRBuilder.withLong("from", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                         .start(getActivity());
            } else {
                // When not live, the transition uses a blurred live screenshot, scaled to the
                // screen width with its aspect kept.
                ServiceCenter2.getService(ILiveInfoHelper.class).getLiveScreenShotBlur(new CallBack<Bitmap>() {
                    @Override
                    public void onCallback(Bitmap bitmap) {
                        int srcWidth = DensityUtil2.getScreenWidth();
                        int srcHeight = 0;
                        if (bitmap != null) {
                            // Example: a 1280×720 bitmap on a 1080 px wide screen gives 720 × 1080
                            // / 1280 = 607. max(width, 1) keeps a zero width from dividing by
                            // zero.
                            srcHeight = bitmap.getHeight() * srcWidth / MathUtils2.max(bitmap.getWidth(), 1);
                        }
                        if (srcHeight == 0) {
                            // When the height is 0, because there is no bitmap or the bitmap has
                            // no height, it falls back to width / 1.77: 1080 gives 610.
                            srcHeight = (int) (srcWidth / 1.77);
                        }
                        UserHomepageAnimManager.Companion.getInstance().setMSrcWidth(srcWidth);
                        UserHomepageAnimManager.Companion.getInstance().setMSrcHeight(srcHeight);
                        UserHomepageAnimManager.Companion.getInstance().setMSrcX(0);
                        UserHomepageAnimManager.Companion.getInstance().setMSrcY(0);
                        UserHomepageAnimManager.Companion.getInstance().setMSrcBitmap(bitmap);
                        ArrayUtils2.setBoolean(bIsOnLive, 0, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving());
                        UserHomepageAnimManager.Companion.getInstance().setMIsPlaying(ArrayUtils2.getBoolean(bIsOnLive, 0, false));
                        UserHomepageAnimManager.Companion.getInstance().setMDefaultImagResId(R.drawable.img_default_square_huya);

                        //加入个人主页的转场动画
                        KRBuilder kRBuilder = KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, liveUid).withString("target_avatar", liveInfo.getPresenterAvatar()).withString("target_nick_name", liveInfo.getPresenterName());

                        kRBuilder.setAnim(R.anim.appear, R.anim.keep);

                        kRBuilder.withLong("from", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                                 .start(getActivity());
                    }
                });
            }
        } else {
            ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard(getActivity(), uid, 401);
        }
    }

    private void startPubText() {
        // Builds the input container on first use. It calls onCreate and onResume by hand, because
        // the fragment's own onResume has already run. After that, onResume, onPause and onDestroy
        // forward to it.
        if (null == mPubTextContainer) {
            ViewGroup barrageRoot = (ViewGroup) findViewById(R.id.vs_input_bar_mobile);
            mPubTextContainer = ServiceCenter2.getService(IInputBarComponent.class).getUI().createPubTextContainer(getActivity(), barrageRoot, false);
            mPubTextContainer.setInputListener(new IPubTextContainer.OnInputListener() {
                @Override
                public void onInputChanged(CharSequence charSequence) {
                    mBottomBarView.setPutText(charSequence);
                }

                @Override
                public void onInputColorChanged(int color) {

                }
            });
            // The keyboard listener decides visibility through switchInputModel.
            mPubTextContainer.setOnKeyboardEventListener((inputting, sending) -> switchInputModel(inputting, sending));
            mPubTextContainer.setPreference(new InputPreference.Builder().enableDynamicSmile(true).showColorPanelButton(false).enableBarrageSuffix(false).enableBarrageSize(false).enableBarrageMode(false).build());
            mPubTextContainer.setViewFitSystemWindow();

            mPubTextContainer.onCreate();
            mPubTextContainer.onResume();
        }
        mPubTextContainer.setEdit(true);
    }

    private void switchInputModel(boolean isStart, boolean needFit) {

        // Text input hides only when the keyboard is closed and nothing is being sent. Every other
        // case keeps it shown and closes the bottom-bar popup.
        if (!isStart && !needFit) {
            mPubTextContainer.setVisible(false);
            delayShowPopup();
        } else {
            mBottomBarView.closePopupWindowIfShow();
            mPubTextContainer.setVisible(true);
        }
    }

    private void showVipListFragment() {
        KLog.info(TAG, "showVipListFragment");
        FragmentManager fm = getCompatFragmentManager();
        // An existing fragment under the tag is shown again. Otherwise a new one replaces whatever
        // occupies the billboard area.
        Fragment fragment = (Fragment) DynamicFragmentHelper.getWithRemoveIfHelperNotExist(fm, "FMVipListFragment");
        if (fragment == null) {
            IVIPListFragment vipListFragment = ServiceCenter2.getService(IVipListComponent.class).getUI().createFMVipListFragment(false);
            fragment = vipListFragment.getFragment();
            vipListFragment.setOnVisibleListener(visible -> {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "visible: " + visible);
                }
            });

            fm.beginTransaction().replace(R.id.billboardfragment, fragment, "FMVipListFragment").commitAllowingStateLoss();
        } else {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        // The hide callback is attached on every show, and only when the fragment implements
        // IFMVipListFragment.
        if (fragment instanceof IFMVipListFragment) {
            ((IFMVipListFragment) fragment).setOnMobileVipListListener(v -> hideVipListFragment());
        }
    }

    private void hideVipListFragment() {
        KLog.info(TAG, "hideVipListFragment");
        FragmentManager fm = getCompatFragmentManager();
        Fragment fragment = fm.findFragmentByTag("FMVipListFragment");
        if (fragment != null && fragment.isVisible()) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
        // After hiding, the billboard area is made non-clickable so it stops catching taps.
        mRoomContainer.findViewById(R.id.billboardfragment).setClickable(false);
    }

    private void showGiftWall(long uid) {
        FragmentManager fm = getCompatFragmentManager();
        // Closes panels and any rank list first, because the gift wall replaces the billboard
        // area's content.
        if (mPanelContainer.isPanelVisible()) {
            mPanelContainer.hideAllPanel();
        }
        Fragment fragment = (Fragment) DynamicFragmentHelper.getWithRemoveIfHelperNotExist(fm, "GiftWallListFragment");
        if (fragment == null) {
            // The uid is set only when a new fragment is created. An existing one is simply shown.
            IGiftWallFragment giftWallFragment = ServiceCenter2.getService(IGiftWallComponent.class).getUI().createGiftWallFragment();
            giftWallFragment.setUid(uid);
            fragment = giftWallFragment.getFragment();

            giftWallFragment.setOnClickGiftWallListener(view -> hideGiftWallFragment());

            hideListFragment();
            fm.beginTransaction().replace(R.id.billboardfragment, fragment, "GiftWallListFragment").commitAllowingStateLoss();
        } else {
            fm.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    private void hideGiftWallFragment() {
        KLog.info(TAG, "hideGiftWallFragment");
        FragmentManager fm = getCompatFragmentManager();
        Fragment fragment = fm.findFragmentByTag("GiftWallListFragment");
        if (fragment != null && fragment.isVisible()) {
            fm.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
        mRoomContainer.findViewById(R.id.billboardfragment).setClickable(false);
    }

    private void reportPresenter() {
        ServiceCenter2.getService(IReportModule.class).event("Click/Report");

        // Reports the click, then files a tip-off with zero ids and logs the result.
        boolean result = ServiceCenter2.getService(ITipOffComponent.class).getTipOffModule().tipOffLiveRoom(getActivity(), 0, 0L);
        KLog.info(TAG, "report success = %b", result);
    }

    private void showThanksFlip() {

        // Shows the thanks animation only when the intent came from "liverecommend". The extra is
        // removed, so it runs once per intent and not on every resume.
        if (getActivity() != null && getActivity().getIntent() != null && "liverecommend".equals(getActivity().getIntent().getStringExtra("frompage"))) {
            getActivity().getIntent().removeExtra("frompage");
            ThanksFlipView.showThanksFlip((ViewGroup) getView());
        }
    }

    private void showShareDialog() {
        mBottomBarView.closePopupWindowIfShow();
        // The bottom bar is hidden while the share board is up, and onDismiss restores it and
        // offers the popup again.
        hideBottomView();

        ShareReportParam shareReportParam = new ShareReportParam.Builder()
                .setEventId("click/share/entry")
                .setPosition("makefriends")
                .setContentType("live")
                .setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId())
                .setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId())
                .build();

        OnShareBoardListener2 onShareBoardListener = new OnShareBoardListener2() {
            @Override
            public void onShow(Dialog dialog, View view) {
                OnShareBoardListener2.super.onShow(dialog, view);
            }

            @Override
            public void onDismiss() {
                showBottomView();
                delayShowPopup();
            }

            @Override
            public void onPlatformSelected(KiwiShareType platformShareId) {

            }
        };
        if (getActivity() != null) {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog4LiveRoom(getActivity(), false, false, false, shareReportParam, ShareUtil.INSTANCE.getShareListener(), onShareBoardListener);
        }
    }

    private void hideView() {
        getRoom().getMicQueue().dismissMicQueueDialog();
        if (mActionView != null) {
            mActionView.setVisibility(View.GONE);
        }
        if (mAdminMenuView != null) {
            mAdminMenuView.setVisibility(View.GONE);
        }
        hideListFragment();
        if (ServiceCenter2.getService(IShareComponent.class).getShareUI().isShareDialogVisible()) {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().hideShareDialog();
        }
        getRoom().getRoomInfo().closePopupWindow();
        mBottomBarView.closePopupWindow();
        ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().dismissUserCard(getCompatFragmentManager());
        removeMiniAppPopup();
    }

    @Override
    public void setOnBackPressedListener(OnBackPressedListener listener) {
        parentBackPressed = listener;
    }

    public void releasePauseFrameView(boolean isPause) {
        // The replay overlay shows only when paused and the live has begun. Every other case hides
        // it.
        if (mReplayView != null) {
            if (isPause && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                mReplayView.setVisibility(View.VISIBLE);
            } else {
                mReplayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides each rank-list style that is present and sends a visibility-off event for it, which in
     * turn offers the bottom-bar popup again.
     */
    private void hideListFragment() {
        FragmentManager fm = getCompatFragmentManager();
        if (fm.findFragmentByTag(HYLiveRankLisStyle.HYLiveRankLisStyleFMLive.getTag()) != null) {
            ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().hideFragmentWithStyle(HYLiveRankLisStyle.HYLiveRankLisStyleFMLive, getCompatFragmentManager());
            ArkUtils.send(new RankEvents.OnFMRankVisibilityChanged(false));
        }


        if (fm.findFragmentByTag(HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany.getTag()) != null) {
            ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().hideFragmentWithStyle(HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany, getCompatFragmentManager());
            ArkUtils.send(new RankEvents.OnFMRankVisibilityChanged(false));
        }
    }

    /**
     * Wall-clock time of the last live stop. 0 means none has been recorded.
     */
    public long mRecordLiveEndTime = 0;

    public View mReplayView;

    private void showFMLiveRankFragment() {
        KLog.info(TAG, "showFMLiveRankFragment");

        mBottomBarView.closePopupWindowIfShow();
        // The rank list is placed in the billboard area, the same container used by the VIP list
        // and gift wall.
        ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().showFragmentWithStyle(HYLiveRankLisStyle.HYLiveRankLisStyleFMLive, getCompatFragmentManager(), R.id.billboardfragment, 0);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void miniAppNormalMode(HYExtRightButtonChange2NormalModeEvent event) {
        boolean isLandscape = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {
            MiniAppPopupFragment mPopupFragment = event.mPopupFragment;
            HYExtRightButtonModeManager.instance().resetToNormal(mPassageContainer, mPopupFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void miniAppRightButtonMode(MiniAppPopupHolder event) {
        boolean isLandscape = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {
            MiniAppPopupFragment popupFragment = event.fragment;
            HYExtRightButtonModeManager.instance().createMiniAppPassageItemView(mPassageContainer, popupFragment);
        }
    }
}
