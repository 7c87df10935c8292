/*
 * Runs a voice live room screen as a fragment. It picks its room layout object once from the
 * "fm_mode" argument, wires the header, media view, bottom bar, seats, panels, effect layers and
 * mini-app slots, and forwards its lifecycle calls to them. Data comes in three ways: view binders
 * bound in onStart and unbound in onStop, audio and stream listeners registered in onViewCreated
 * and removed in onDestroyView, and main-thread event-bus handlers. Shared fields such as
 * mOnLinkMic, mHadLinkMic and mRecordLiveEndTime link these sources, deciding when to refresh the
 * online list, when to show the loading or live-end view, and whether to send a feedback report on
 * exit. A back press walks a fixed chain of overlays before control goes to the listener set
 * through setOnBackPressedListener.
 */
package com.duowan.kiwi.fm.subtemplate.accompany;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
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
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.RoomBackgroundOrderDetail;
import com.duowan.HUYA.interactiveComInfo;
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
import com.duowan.kiwi.fm.R;
import com.duowan.kiwi.fm.chatlist.FmChatListView;
import com.duowan.kiwi.fm.effect.banner.FMBannerContainer;
import com.duowan.kiwi.fm.effect.banner.FMPropOnWallContainer;
import com.duowan.kiwi.fm.effect.bulletin.FMBulletinContainer;
import com.duowan.kiwi.fm.media.FMMediaView;
import com.duowan.kiwi.fm.module.api.IFMModule;
import com.duowan.kiwi.fm.panel.FmPanelContainer;
import com.duowan.kiwi.fm.presenter.FMRoomTransferPresenter;
import com.duowan.kiwi.fm.presenter.FMSkillScoreCardPresenter;
import com.duowan.kiwi.fm.presenter.IFMRoomTransferPresenter;
import com.duowan.kiwi.fm.rank.FMRankEntrance;
import com.duowan.kiwi.fm.util.AlertHelperStatusNetworkTipHelper;
import com.duowan.kiwi.fm.util.FMBackPressedHandler;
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
import com.duowan.kiwi.inputbar.impl.scorecard.ScoreCardView;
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
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI;
import com.duowan.kiwi.livecommonbiz.api.view.ThanksFlipView;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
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
import com.duowan.kiwi.passage.api.IPassageUI;
import com.duowan.kiwi.passage.api.view.IPassageContainer;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.props.api.IPropsExpenseCenter;
import com.duowan.kiwi.props.api.IPropsExpenseCenterView;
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

import io.reactivex.android.schedulers.AndroidSchedulers;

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
import app.core.FloatPlayerHelper;
import app.core.LiveUtils;
import app.core.FMGiftEffectPresenter;
import app.core.MobileNetPromptEvent;
import app.core.MiniAppEvents;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import app.core.MiniAppPopupHolder;
import app.core.FmRoomAuthHelper;
import app.core.NewNoblePromotionEvent;
import io.reactivex.disposables.CompositeDisposable;
import app.core.ServiceCenter2;
import app.core.BaseNobleInfo;
import app.core.PersonalPageParams;
import io.reactivex.disposables.Disposable;
import app.core.ArrayUtils2;
import app.core.QueryUserRelationEvent;
import app.core.MapUtils;
import app.core.LiveInfo2;
import app.core.ScreenUtil3;
import app.core.MultiWindowUtil;

/**
 * 有语音房间，按模式创建派单房间或拍卖房间。
 */
public class AccompanyRoomFragment extends ActivityFragment implements IPropsExpenseCenterView, IMatchCommunityPanelView, FMBackPressedHandler {
    /**
     * Log tag used by every log call in this class; its text is not the class name, so search logs
     * for this string.
     */
    public static final String TAG = "FMRoomFragment";
    /**
     * Grace period of 10,000 ms: onStreamArrive hides the live-end view only when more than this
     * much time has passed since mRecordLiveEndTime was set.
     */
    public static final long LIVE_STOP_PRETECT_TIME = 10000l;
    /**
     * Upper bound for the mic queue numbers; onMicQueueOrRoleChanged shows any count above 99 as
     * "99+" instead of the exact value.
     */
    public static final int MAX_MIC_QUEUE_COUNT = 99;
    public static final int WIDTH_COMPONENT_BUTTON = IInteractionConstants.DEFAULT_BUTTON_WIDTH;
    /**
     * These static pixel sizes are read from application resources once, when the class is first
     * loaded, so later configuration changes do not update them.
     */
    public static final int ACCOMPANY_BUTTON_WIDTH = BaseApp.gContext.getResources().getDimensionPixelSize(2131165294);
    /**
     * Width of the accompany button plus a second dimension, both read from resources at class
     * load.
     */
    public static final int ACCOMPANY_BUTTON_SIZE = ACCOMPANY_BUTTON_WIDTH + BaseApp.gContext.getResources().getDimensionPixelSize(2131165295);
    public static final int MARGIN_DYNAMIC_ELEMENT = BaseApp.gContext.getResources().getDimensionPixelSize(2131166205);
    public static final int HEIGHT_AD = BaseApp.gContext.getResources().getDimensionPixelSize(2131166213);
    public static final int WIDTH_AD = BaseApp.gContext.getResources().getDimensionPixelSize(2131166214);
    public static final int HEIGHT_MIC_QUEUE = BaseApp.gContext.getResources().getDimensionPixelSize(2131166208);
    public static final int WIDTH_MIC_QUEUE = BaseApp.gContext.getResources().getDimensionPixelSize(2131166209);
    /**
     * Set after the live-end ViewStub has been inflated. ViewStub.inflate removes the stub from
     * its parent, so calling it a second time would throw; later calls only toggle visibility.
     */
    public boolean mHasLiveStopStubInflated = false;
    /**
     * Same once-only guard as mHasLiveStopStubInflated, for the loading/refresh stub that
     * showLoading inflates.
     */
    public boolean mHasRefreshStubInflated = false;
    /**
     * Receives this fragment as its panel view; onViewStateRestored, onResume, onPause,
     * onActivityResult and onBackPressed forward to it.
     */
    public MatchCommunityPanelPresenter mMatchCommunityPanelPresenter = new MatchCommunityPanelPresenter(this);
    /**
     * Cached id of the inflated match-community panel. -1 means it has not been inflated yet; see
     * getMatchCommunityPanelId.
     */
    public int mMatchCommunityPanelId = -1;
    /**
     * Root view returned by the room's onCreateView. The vip list and gift wall hide paths look up
     * R.id.root inside it.
     */
    public View mRoomContainer;
    public KiwiImageView mBackgroundView;
    /**
     * Lottie view that plays a heart animation once the order-effect view finishes; doOrderEffect
     * drives it.
     */
    public LottieAnimationView mOrderEffectBg;
    /**
     * Video view for disco gift backgrounds. scaleBackground keeps it at 1x1 px while idle and
     * stretches it to match_parent while a clip plays.
     */
    public VideoView mDiscoBackground;
    public FMRoomHeaderView mHeaderView;
    //主播页面
    public FMMediaView mMediaView;
    /**
     * Bottom bar with the popup window. Many overlay-closing paths call delayShowPopup so its
     * popup returns 500 ms later.
     */
    public FMRoomBottomBarView mBottomBarView;
    public FMRoomActionView mActionView;
    public FMRoomAdminMenuView mAdminMenuView;
    /**
     * Text showing the formatted queue count, filled in by onMicQueueOrRoleChanged; tapping it
     * opens the queue dialog full screen.
     */
    public TextView mMicQueueCountView;
    /**
     * Container of the queue count. It is VISIBLE only for room managers with a non-empty queue,
     * otherwise INVISIBLE.
     */
    public View mMicQueueLayout;
    /**
     * Stub for the live-end screen. showLiveEnd inflates it once and then switches its visibility;
     * hideLiveStop sets it GONE.
     */
    public ViewStub mLiveStopStub;
    /**
     * Stub for the loading/refresh overlay that showLoading inflates and hideLoading hides.
     */
    public ViewStub mRefreshStub;
    public FloatingLayer mFloatingLayer;
    public EffectContainer mEffectContainer;
    public FlowContainer mFlowContainer;
    public View mCopyrightView;
    /**
     * Replay button for audio-only rooms. releasePauseFrameView shows it only while paused and the
     * live has begun; tapping it calls onLivingPlayClick.
     */
    public View mReplayView;
    public ImageView mAlertBackBtn;
    /**
     * Stays null until the first MobileNetPromptEvent with show=true inflates it in
     * initAlertNetworkView.
     */
    public AlertNetworkView mAlertNetworkView;
    /**
     * Set to null right after inflation, so initAlertNetworkView inflates the view at most once.
     */
    public ViewStub mVsAlertNetworkView;
    public ToastNetworkView mToastNetworkView;
    /**
     * Text input container, created lazily on the first startPubText call. Lifecycle methods check
     * it for null because it may never exist.
     */
    public IPubTextContainer mPubTextContainer;
    /**
     * Created in onViewCreated. Several methods (needShowPopupWindow, onBackPressed, showGiftWall)
     * dereference it without a null check, so they rely on onViewCreated having run first.
     */
    public FmPanelContainer mPanelContainer;
    /**
     * Created in initAuthHelper. bindValue and unBindValue mark it resumed and paused;
     * onDestroyView unregisters it.
     */
    public FmRoomAuthHelper mAuthHelper;
    public TreasureMapContainer mTreasureMapContainer;
    public com.duowan.kiwi.treasuremapv2.api.view.TreasureMapContainer mTreasureMapV2Container;
    public IPassageContainer mPassageContainer;
    public View mAccompanyComponent;
    public ScoreCardView scoreCardView;
    /**
     * Created in onCreateView so that bindValue, which runs on every onStart, can add the
     * score-card subscription to it; onDestroy disposes everything collected.
     */
    public CompositeDisposable mCompositeDisposable;
    public FMBulletinContainer mMarqueeContainer;
    public FMBannerContainer mBannerContainer;
    public FMPropOnWallContainer mOnWallContainer;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView.
     */
    public IFMRoomTransferPresenter mFMRoomTransferPresenter;
    /**
     * Created in onViewCreated from the gift-effect presenter and floating layer. It is notified
     * on live end and follows onResume/onPause.
     */
    public IntimacyPresenter intimacyPresenter;
    public GiftEffectArea mWebpContainer;
    /**
     * Actions for report, share and block-effect passed to the mini-app component pager, both from
     * the bottom bar and from onShowFmPanel.
     */
    public ActionItemListener actionItemListener;

    /**
     * 是否上麦了
     */
    public boolean mHadLinkMic;

    //充值
    public IPropsExpenseCenter mPropsExpenseCenter = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropsExpenseCenter(this, 7);//充值模块
    /**
     * Whether the current user held a seat in the last mic list. Its false-to-true and
     * true-to-false changes are what trigger onlineUserList in the mic list binder.
     */
    public boolean mOnLinkMic = false;
    public FMGiftEffectPresenter mGiftEffectFMPresenter;
    public HourRankEntrance mHourRankEntrance;
    /**
     * Audio strategy listener. An arriving stream hides the loading view; a stopping stream shows
     * it only when isAllStopped is true, so one stream ending among several changes nothing.
     */
    public final IAudioStatusListener mAudioStatusListener = new IAudioStatusListener() {
        @Override
        public void onStreamArrived(String streamName, boolean isDefaultStream) {
            // The string is only a trace key that onStreamArrive passes to the hideLoading log.
            onStreamArrive("IAudioStatusListener streamName=" + streamName + ", firstArrive=" + isDefaultStream);
        }

        @Override
        public void onStreamStopped(String streamName, boolean isAllStopped) {
            if (isAllStopped) {
                onStreamStop("IAudioStatusListener streamName=" + streamName + ", allStop=" + isAllStopped);
            }
        }

        @Override
        public void onMicVolumeChanged(long uid, int volume) {
        }

    };
    /**
     * Pause and resume callbacks are moved onto the main thread before touching views, and
     * hasVideo is read at run time so the overlay matches the current meeting mode.
     */
    public IPauseResumeListener mPauseResumeListener = new IPauseResumeListener() {

        @Override
        public void onPaused(long l) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    boolean hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
                    togglePauseAndPlayStatus(true, hasVideo);
                }
            });
        }

        @Override
        public void onResume(long l) {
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
     * Second source of the same arrive and stop signals, from the meeting module. Both listeners
     * share onStreamArrive and onStreamStop, so either one can hide or show the loading view.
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
     * Handler on the main looper. mExecutor posts through it so that device-state callbacks run on
     * the UI thread, where they change view margins.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Executor given to registerDeviceStateChangeCallback in onCreate. Each callback is posted to
     * mHandler instead of running on the caller's thread.
     */
    public Executor mExecutor = new Executor() {
        @Override
        public void execute(Runnable r) {
            mHandler.post(r);
        }
    };
    /**
     * Order-effect view. The background binder shows it for backgrounds that carry extra info and
     * sets it INVISIBLE otherwise.
     */
    public FMRoomOrderEffectView orderEffectView;
    /**
     * Pending background load posted on mOrderEffectBg 240 ms after the order animation ends. It
     * is kept in a field so onDestroyView can remove it; it stays null until the first order
     * effect finishes.
     */
    @Nullable
    public Runnable orderEffect = null;
    /**
     * Wall-clock time of the last live stop, 0 if none was recorded. onStreamArrive compares
     * against it before hiding the live-end view.
     */
    public long mRecordLiveEndTime = 0l;
    /**
     * Stops the looping second disco clip and shrinks the video view back to 1x1 px. showDiscoBg
     * posts it after the configured duration and removes it if a new disco effect starts while one
     * is playing.
     */
    public Runnable runnable = () -> {
        KLog.info(TAG, "second part onCompletion");
        //停止循环播放
        if (mDiscoBackground != null) {
            mDiscoBackground.stopPlayback();
            scaleBackground(false);
        }
    };

    /**
     * Sends an automatic feedback report when leaving the room, called from the end of
     * onBackPressed and from the quit dialog. It does nothing without an activity, if the user
     * never reached link-mic status 3 or more, or if the meeting module says no feedback is
     * needed.
     */
    private void autoFeedbackIfHadLinkMic() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!mHadLinkMic) {
            return;
        }

        if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().needAutoFeedback()) {
            // The message text is built from string forms of the login uid, presenter uid and
            // name, sid, subSid and live description.
            final String uid = String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
            final String anchor = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            final String anchorNick = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
            final String sid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid());
            final String subSid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid());
            final String liveDesc = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc();
            final ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            Long presenterUid = null;
            Long subSid2 = null;
            // presenterUid and subSid2 stay null when no live ticket is returned and are passed to
            // report as boxed values.
            if (liveTicket != null) {
                presenterUid = liveTicket.getPresenterUid();
                subSid2 = liveTicket.getSubSid();
            }
            // Stays null unless the multi-line module and its live info both exist; it then holds
            // that info's isP2pMode field.
            Boolean isLiving = null;


            IMultiLineModule multiLineModule = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule();
            if (multiLineModule != null) {
                LiveInfo2 liveInfo2 = multiLineModule.getLiveInfo();
                if (liveInfo2 != null) {
                    isLiving = liveInfo2.isP2pMode;
                }
            }

            // The result is dereferenced below without a null check, for the yy number and
            // nickname.
            IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
            ServiceCenter2.getService(IFeedbackModule.class).report(BaseApp.gContext.getString(2131826257),
                    "[FMLive自动反馈] liveName：" + liveDesc + "，uid：" + uid + "，pid：" + anchor + "，pName：" + anchorNick + "，sid：" + sid + "，subSid：" + subSid,
                    null, isLiving, presenterUid, subSid2, "" + userBaseInfo.getYy(), userBaseInfo.getNickName());
        }
    }

    /**
     * Called from onStart and undone by unBindValue in onStop. Each binder gets this fragment as
     * owner, and binding again on each start re-delivers current values to the views. It also
     * starts a new score-card red-dot request on every start.
     */
    private void bindValue() {
        if (mAuthHelper != null) {
            mAuthHelper.markResumed();
        }
        //授权
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindAdministratorOperationTip(this, new ViewBinder<AccompanyRoomFragment, String>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, String tip) {
                // Empty or null tips are ignored; only non-empty operation tips become toasts.
                if (!FP.empty(tip)) {
                    ToastUtil.showToast(tip);
                }
                return false;
            }
        });

        // Drives the seat action menu and tracks whether the current user is on a seat.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicList(this, new ViewBinder<AccompanyRoomFragment, ArrayList<MeetingSeat>>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, ArrayList<MeetingSeat> meetingSeats) {
                // The action menu is refreshed only while it is visible; a hidden menu is filled
                // again through bindData when openActionView opens it.
                if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
                    mActionView.updateData(meetingSeats);
                }
                // 判断是否有上麦
                if (meetingSeats != null) {
                    // Transition logic. When not on mic and the list is non-empty, the list is
                    // scanned for the user's uid. When already on mic, a missing uid (including an
                    // empty list) clears the flag. Example: self uid 7, list [3,7] with mOnLinkMic
                    // false sets it true and queries once; the next list [3] clears it and queries
                    // again. An empty list while not on mic does nothing.
                    if (meetingSeats.size() > 0 && mOnLinkMic == false) {
                        boolean hasLinkMic = false;
                        for (MeetingSeat meetingSeat : meetingSeats) {
                            long uid = WupHelper.getUid();
                            if (meetingSeat.lUid == uid) {
                                hasLinkMic = true;
                                break;
                            }
                        }
                        // The online-user list permission is queried once per change, not on every
                        // list update.
                        if (hasLinkMic) {
                            mOnLinkMic = true;
                            onlineUserList();
                        }
                    } else if (mOnLinkMic) {
                        //从上麦变到下来了,需要获取直播人员列表。
                        boolean hasLinkMic = false;
                        for (MeetingSeat meetingSeat : meetingSeats) {
                            long uid = WupHelper.getUid();
                            if (meetingSeat.lUid == uid) {
                                hasLinkMic = true;
                                break;
                            }
                        }
                        if (!hasLinkMic) {
                            onlineUserList();
                            mOnLinkMic = false;
                        }
                    }
                }
                return false;
            }
        });

        // Queue changes re-read the user's manager role from the report module, so the queue badge
        // uses the latest role.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicQueueList(this, new ViewBinder<AccompanyRoomFragment, ArrayList<ApplyUser>>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, ArrayList<ApplyUser> applyUsers) {
                boolean isAdministrator = ServiceCenter2.getService(IPubReportModule.class).isRoomManager();
                onMicQueueOrRoleChanged(applyUsers, isAdministrator);
                return false;
            }
        });

        // The mirror of the queue binder: a role change re-reads the current queue. Both feed
        // onMicQueueOrRoleChanged, so the badge is correct whichever value changes last.
        ServiceCenter2.getService(IPubReportModule.class).bindUserRole(this, new ViewBinder<AccompanyRoomFragment, UserLiveRole>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, UserLiveRole userLiveRole) {
                boolean isAdministrator = userLiveRole.isManager();
                ArrayList<ApplyUser> applyUserList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicQueueList();
                onMicQueueOrRoleChanged(applyUserList, isAdministrator);
                return false;
            }
        });

        // Status values of 3 or more mark that the user has been on mic. onBackPressed uses the
        // same threshold (status above 2) to ask for confirmation before leaving.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindLinkMicStatus(this, new ViewBinder<AccompanyRoomFragment, Integer>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, Integer integer) {
                if (integer >= 3) {
                    mHadLinkMic = true;
                }
                return true;
            }
        });

        // A switch between video and audio-only moves the pause overlay between mMediaView and
        // mReplayView, shifts the mic seats, and re-lays the component navigation.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindHasVideo(this, new ViewBinder<AccompanyRoomFragment, Boolean>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, Boolean hasVideo) {
                boolean isMediaPause = ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia();
                togglePauseAndPlayStatus(isMediaPause, hasVideo);
                getRoom().getMicSeat().updateMicViewTop(hasVideo);
                updateComponentNavigationView("hasVideo change");
                return false;
            }
        });

        // Three cases. A URL with extra info plays the order animation and loads the image
        // afterwards. A URL without extra info hides the effect view and loads the image directly.
        // No URL hides the effect view and fades the current image out over 1000 ms.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMeetingRoomBg(this, new ViewBinder<AccompanyRoomFragment, MeetingBackground>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, MeetingBackground meetingBackground) {
                // Skips updates that arrive while the fragment is detached or before the
                // background view exists.
                if (isAdded() && mBackgroundView != null) {
                    if (meetingBackground != null && !TextUtils.isEmpty(meetingBackground.getBackgroundUrl())) {
                        if (meetingBackground.getExtraInfo() != null) {
                            doOrderEffect(meetingBackground);
                        } else {
                            orderEffectView.setVisibility(View.INVISIBLE);
                            ImageLoader.getInstance().displayImage(meetingBackground.getBackgroundUrl(), mBackgroundView);
                        }
                    } else {
                        orderEffectView.setVisibility(View.INVISIBLE);
                        // Without a drawable there is nothing to fade, so the animation is
                        // skipped.
                        if (mBackgroundView.getDrawable() != null) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(1000);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The drawable is cleared only when the fade ends, so the
                                    // image does not vanish before the animation runs.
                                    mBackgroundView.setImageDrawable(null);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            mBackgroundView.startAnimation(alphaAnimation);
                        }

                    }
                }
                return false;
            }
        });

        // Results are observed on the main thread because they touch bottom-bar views. The input
        // red dot appears only when the entrance asks for it and the menu red dot is already set;
        // errors are only logged.
        final Disposable disposable = scoreCardView.requestEntrance().observeOn(AndroidSchedulers.mainThread()).subscribe(needShowLived -> {
            if (needShowLived && mBottomBarView.getMenuRedDot()) {
                mBottomBarView.showInputRedDot();
            }
        }, throwable -> KLog.info(TAG, "show red dot fail"));
        // Adding to the composite lets onDestroy dispose the request if it is still pending.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Shows the bottom bar popup 500 ms later unless the activity is finishing; called whenever an
     * overlay closes. The popup itself comes from mBottomBarView.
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
     * Plays the order-effect animation for the master and boss in the order detail, then the
     * Lottie heart. The new background image is loaded without a fade 240 ms after that. Nothing
     * runs if the effect view or the detail is null.
     */
    private void doOrderEffect(MeetingBackground meetingBackground) {
        KLog.info(TAG, "meetingBackground.getExtraInfo() != null");
        RoomBackgroundOrderDetail roomBackgroundOrderDetail = meetingBackground.getExtraInfo();
        if (orderEffectView != null && roomBackgroundOrderDetail != null) {
            orderEffectView.setVisibility(View.VISIBLE);
            orderEffectView.doAnimation(roomBackgroundOrderDetail.tMaster, roomBackgroundOrderDetail.tBoss, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The load is kept in orderEffect so onDestroyView can cancel it; it checks
                    // isAdded because it can run after a delay.
                    orderEffect = () -> {
                        if (isAdded()) {
                            IImageLoaderStrategy.ImageDisplayConfigBuilder imageDisplayConfigBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
                            imageDisplayConfigBuilder.setFadeDuration(0);
                            IImageLoaderStrategy.ImageDisplayConfig imageDisplayConfig = imageDisplayConfigBuilder.build();
                            ImageLoader.getInstance().displayImage(meetingBackground.getBackgroundUrl(), mBackgroundView, imageDisplayConfig);
                        }
                    };
                    // The Lottie step animation and the delayed image load start together, so the
                    // background changes while the hearts play.
                    mOrderEffectBg.setAnimation("anim/order_effect_heart_step_1.json");
                    mOrderEffectBg.playAnimation();
                    mOrderEffectBg.postDelayed(orderEffect, 240l);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Handler for the replay button. It resumes media only when the live has begun; when resuming
     * succeeds the replay button is hidden, and when the live has not begun it shows a toast. The
     * result is returned, but the click listener discards it.
     */
    private boolean onLivingPlayClick() {
        boolean isPauseToPlay = false;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            isPauseToPlay = ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
            if (isPauseToPlay) {
                releasePauseFrameView(false);
            }
        } else {
            ToastUtil.showToastResId(2131826615);
        }
        return isPauseToPlay;
    }

    /**
     * Before an interaction component opens by itself, this closes text input and every panel so
     * the component dialog is not covered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void preOpenComponentDialog(InteractionEvents.PreAutoOpenInteractionEvent pre) {
        endPubText();
        if (mPanelContainer != null) {
            mPanelContainer.hideAllPanel();
        }
    }

    /**
     * 麦序或用户角色变化时刷新麦序UI
     *
     * @param applyUsers      麦序
     * @param isAdministrator 用户是否是房管
     */
    private void onMicQueueOrRoleChanged(ArrayList<ApplyUser> applyUsers, boolean isAdministrator) {
        // A null queue counts as 0, and only a room manager with a non-empty queue sees the badge.
        final int size = applyUsers == null ? 0 : applyUsers.size();
        final boolean showQueue = isAdministrator && size > 0;
        // A one-shot listener: it changes the badge after the navigation view finishes its next
        // update, then removes itself. The update is triggered at the end of this method.
        mComponentNavigationView.setOnUpdateViewListener(new IComponentNavigationView.OnUpdateViewListener() {
            @Override
            public void onUpdateCompleted() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onMicQueueOrRoleChanged onUpdateCompleted");
                }
                if (showQueue) {
                    mMicQueueLayout.setVisibility(View.VISIBLE);
                    String countValue;
                    // Official order rooms show boss-seat and waiting counts separately; other
                    // rooms show a single total.
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().isOfficialAccompanyOrderRoom()) {
                        int bossCount = LiveUtils.sumOfBossSeat(applyUsers);
                        // Waiting is the total minus boss seats, floored at 0. Example: 130
                        // applicants with 3 boss seats show boss "3" and waiting "99+", since 127
                        // is above 99.
                        int waitCount = Math.max(size - bossCount, 0);
                        String bossCountValue = bossCount > MAX_MIC_QUEUE_COUNT ? String.format("%s+", MAX_MIC_QUEUE_COUNT) : String.valueOf(bossCount);
                        String waitCountValue = waitCount > MAX_MIC_QUEUE_COUNT ? String.format("%s+", MAX_MIC_QUEUE_COUNT) : String.valueOf(waitCount);
                        countValue = BaseApp.gContext.getResources().getString(2131820924, bossCountValue, waitCountValue);
                    } else {
                        // Example: 99 applicants show "99", 100 show "99+".
                        countValue = size > MAX_MIC_QUEUE_COUNT ? String.format("%s+", MAX_MIC_QUEUE_COUNT) : String.valueOf(size);
                        countValue = BaseApp.gContext.getResources().getString(2131820923, countValue);
                    }
                    mMicQueueCountView.setText(countValue);
                } else {
                    // INVISIBLE rather than GONE, so the layout keeps its space.
                    mMicQueueLayout.setVisibility(View.INVISIBLE);
                }
                // Clearing the listener keeps later navigation updates from applying this call's
                // saved size and role.
                mComponentNavigationView.setOnUpdateViewListener(null);
            }
        });
        // The trace string is only logged; this call starts the update that fires the listener
        // above.
        updateComponentNavigationView(String.format("onMicQueueOrRoleChanged.size=%d, isAdministrator=%b", size, isAdministrator));
    }

    /**
     * Moves to the main thread; showLoading then applies its own checks for presenter, video,
     * channel and stub.
     */
    private void onStreamStop(final String key) {
        BaseApp.runOnMainThread(() -> {
            showLoading(key);
        });
    }

    private void onStreamArrive(final String key) {
        // The live-end view is hidden only if a stop was recorded more than 10 s ago. Example:
        // stop at t=100000 and arrival at 105000 keep it (5000 < 10000); arrival at 111000 hides
        // it. The loading view is hidden in every case.
        BaseApp.runOnMainThread(() -> {
            //如果是停播的状态
            if (mRecordLiveEndTime != 0 && System.currentTimeMillis() - mRecordLiveEndTime > LIVE_STOP_PRETECT_TIME) {
                hideLiveStop();
            }
            hideLoading(key);
        });
    }

    /**
     * Asks the presenter info module for online-list permission for the current presenter. Seat
     * changes and opening the admin menu call it so the list matches the user's role.
     */
    private void onlineUserList() {
        ServiceCenter2.getService(IPresenterInfoModule.class).queryUserOnlineListPermission(
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()
        );
    }

    /**
     * 点击麦位打开点击麦位菜单
     *
     * @param meetingSeat 麦位信息
     */
    private void openActionView(MeetingSeat meetingSeat) {
        // Closes the bottom popup first so it does not cover the menu; the menu's onVisibleChanged
        // brings it back when hidden.
        mBottomBarView.closePopupWindowIfShow();
        // On the first call the stub is inflated and the listener attached; later calls reuse the
        // same view.
        if (mActionView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.action_view);
            View view = stub.inflate();
            mActionView = view.findViewById(R.id.action_view);
            mActionView.setListener(new FMRoomActionView.ActionListener() {
                @Override
                public void onSubscribeChanged(boolean subscribe, long uid) {
                    // Subscription needs a live activity. The callback checks again because the
                    // response can arrive after the activity is gone.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    SubscribeCallback.ISubscribeCallBack callBack = new SubscribeCallback.ISubscribeCallBack() {
                        @Override
                        public void onResponse(boolean isSuccess, boolean isSubscribeTo, long uid, SubscribeCallback.SubscribeAnchorFail anchorStatus) {
                            if (getActivity() == null) {
                                return;
                            }
                            // The menu's subscribe state changes only on success; a failure leaves
                            // it as it was.
                            if (isSuccess && mActionView != null) {
                                mActionView.updateSubscribeStatus(isSubscribeTo, uid);
                            }
                        }
                    };
                    // The report event label is one of two resource strings, chosen by the
                    // subscribe flag.
                    ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().subscribeUser(
                            getActivity(), uid, subscribe, false, callBack);
                    // 上麦成员 点击订阅
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/SubBut",
                            BaseApp.gContext.getResources().getString((subscribe ? 2131821291 : 2131821197)));
                }

                @Override
                public void applySeat(int seatIndex) {
                    // Seat applications are forwarded to the room's mic-seat part with the chosen
                    // index.
                    getRoom().getMicSeat().applySeat(seatIndex);
                }

                @Override
                public void onMicApplyChanged(boolean micQueue) {
                    // The micQueue flag is not used; the queue dialog always opens non-full-screen
                    // with no seat.
                    openMicQueueView(false, null);
                }

                @Override
                public void onSeatAction(long uid, int action, int micIndex) {
                    // A null callback is passed, so the result of the seat action is not handled
                    // here.
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().meetingUserAction(uid, action, micIndex, null);
                }

                @Override
                public void onKeepMasterSeat(long uid, boolean set) {
                    // Sends the master-seat request, then reports with the current user's uid as
                    // anchor_uid and "1" or "0" as button_type.
                    WupFunction.FMRoomAccompanyFunction.SetOrderInvitationMasterState.setOrderInvitationMasterState(uid, set).execute();
                    Map<String, String> reportMap = new HashMap<>();
                    MapUtils.put(reportMap, "anchor_uid", String.valueOf(WupHelper.getUid()));
                    MapUtils.put(reportMap, "button_type", set ? "1" : "0");
                    ServiceCenter2.getService(INewReportModule.class).
                            eventWithRef("click/stay_god_button", RefManager.getInstance().getCurrentReportRefInfo(), reportMap);
                }

                @Override
                public void onSendGift(long uid) {
                    // Opens the gift panel targeted at the seat's user; mPanelContainer must
                    // already exist.
                    mPanelContainer.showPropertyPanelFor(uid);
                }

                @Override
                public void onOpenUserInfoCard(long uid) {
                    openUserInfoCard(uid);
                }

                @Override
                public void onVisibleChanged(boolean isShow) {
                    // Hiding the menu schedules the bottom popup again.
                    if (!isShow) {
                        delayShowPopup();
                    }
                }

                @Override
                public void toggleMic() {
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().toggleMic();
                }
            });
        }
        mActionView.bindData(meetingSeat);
        mActionView.setVisible(true);
        if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            mAdminMenuView.setVisible(false);
        }
    }

    /**
     * 打开主播菜单
     */
    private void openAdminMenuView() {
        // Taps within 500 ms of the previous one are dropped, so the menu is not inflated or
        // toggled twice.
        if (ClickGuard.isRapidClick(500)) {
            return;
        }

        mBottomBarView.closePopupWindowIfShow();
        // The admin menu is inflated and wired on first use; register is called once here, and
        // onStart and onStop register and unregister it again afterwards.
        if (mAdminMenuView == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.admin_menu_view_stub);
            View view = stub.inflate();
            mAdminMenuView = (FMRoomAdminMenuView) view;
            mAdminMenuView.setListener(new FMRoomAdminMenuView.AdminMenuViewListener() {
                @Override
                public void onClearHeart() {
                    // Heart clearing needs the network; offline, only a long toast is shown and no
                    // dialog opens.
                    if (NetworkUtils.isNetworkAvailable()) {
                        showClearHeartBeatDialog();
                    } else {
                        ToastUtil.showLongToastResId(2131824796);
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
                    long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                    // The click is reported before the network check, so it is recorded even when
                    // offline.
                    OrderReportHelper.build("Click/RoomMenu/PushOrder")
                            .withUid(uid)
                            .withTime(System.currentTimeMillis())
                            .report();
                    if(!ArkUtils.networkAvailable()) {
                        ToastUtil.showToastResId(2131824796);
                        return;
                    }
                    IAccompanyDispatchModule dispatchModule = ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule();
                    // An invitation that has arrived but has no info opens the option fragment;
                    // one with info opens the detail fragment; no invitation shows a toast.
                    if (dispatchModule.isOrderInvitationArrive()) {
                        if (dispatchModule.getOrderInvitationInfo() == null) {
                            mPanelContainer.showOrderOptionFragment();
                        } else {
                            mPanelContainer.showOrderDetailFragment();
                        }
                    } else {
                        ToastUtil.showToastResId(2131820674);
                    }
                }

                @Override
                public void onVisibleChanged(boolean isShow) {
                    if (!isShow) {
                        delayShowPopup();
                    }
                }

            });
            mAdminMenuView.register();
        }
        // The permission query runs on every open, not only on first inflation.
        onlineUserList();
        mAdminMenuView.setVisible(true);
        // Only one of the two menus stays visible: opening the admin menu hides the seat action
        // menu.
        if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            mActionView.setVisible(false);
        }
    }

    /**
     * 打开排麦列表
     *
     * @param meetingSeat   麦位信息
     */
    private void openMicQueueView(boolean isFullScreen, @Nullable MeetingSeat meetingSeat) {
        // Opens the queue dialog (meetingSeat may be null); a user tapped in it opens the user
        // card. Both menus are hidden so they do not stay behind the dialog.
        mBottomBarView.closePopupWindowIfShow();
        getRoom().getMicQueue().showMicQueueDialog((uid)-> {
            openUserInfoCard(uid);
            return null;
        }, null, isFullScreen, meetingSeat);
        if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            mActionView.setVisible(false);
        }
        if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            mAdminMenuView.setVisible(false);
        }
    }

    /**
     * Three results. A uid other than the presenter opens the user card. The presenter, when the
     * activity was opened with is_from_personal_page_live, finishes the activity. Otherwise the
     * presenter's personal page opens with a shared-bitmap transition.
     */
    private void openUserInfoCard(long uid) {
        long selfUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (uid == selfUid) {
            //从个人主页点击入直播间，再点击直播间中的主播头像，一直返回
            String extra = "is_from_personal_page_live";
            Activity activity = getActivity();
            if (activity != null && activity.getIntent() != null && activity.getIntent().getBooleanExtra(extra, false)) {
                activity.finish();
            } else {
                //打开主播个人信息卡
                final ILiveInfo liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                final long liveUserId = liveTicket.getPresenterUid();
                // A presenter uid of 0 means no presenter to show, so the method logs and returns.
                if (liveUserId == 0) {
                    KLog.error(TAG, "click anchor info but liveUserId is null");
                    return;
                }
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("直播间", BaseApp.gContext.getResources().getString(2131826077));
                final View rootView = getDecorView().getRootView();
                // A one-element array so the callback below can update the flag; the callback
                // re-reads the live state when it runs.
                final boolean[] isBeginLiving = {ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()};
                KLog.info(TAG, "isBeginLiving:%s", ArrayUtils2.getBoolean(isBeginLiving, 0, false));
                if (ArrayUtils2.getBoolean(isBeginLiving, 0, false)) {
                    UserHomepageAnimManager.Companion.getInstance().setMIsPlaying(true);
                    // While live, the current root view is captured at its own size as the source
                    // bitmap for the page transition.
                    UserHomepageAnimManager.Companion.getInstance().setMSrcBitmap(UserHomepageAnimManager.Companion.createBitmapFromView(rootView, rootView.getWidth(), rootView.getHeight()));
                    KRBuilder builder = KRouterCore.builderFromString("personalpage/personalPage")
                            .withLong(PersonalPageParams.uid, liveUserId)
                            .withString("target_avatar", liveTicket.getPresenterAvatar())
                            .withString("target_nick_name", liveTicket.getPresenterName());
                    builder.setAnim(2130772109, 2130772110);
                    builder.withLong("from", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()).start(getActivity());
                } else {
                    // When not live, a blurred screenshot is fetched asynchronously and the page
                    // opens from the callback.
                    ServiceCenter2.getService(ILiveInfoHelper.class).getLiveScreenShotBlur(new CallBack<Bitmap>() {
                        @Override
                        public void onCallback(Bitmap bitmap) {
                            final int deviceWidth = DensityUtil2.getScreenWidth();
                            // Height is scaled to the screen width while keeping the bitmap's
                            // aspect ratio, and max(width, 1) avoids dividing by zero. Example:
                            // screen 1080 and bitmap 640x360 give 1080*360/640 = 607.
                            int bitmapHeight = bitmap == null ? 0 : deviceWidth * bitmap.getHeight() / MathUtils2.max(bitmap.getWidth(), 1);
                            // A null bitmap or a height of 0 falls back to width/1.77. Example:
                            // 1080/1.77 = 610.17, truncated to 610.
                            bitmapHeight = bitmapHeight == 0 ? ((int) (deviceWidth / 1.77)) : bitmapHeight;
                            UserHomepageAnimManager.Companion.getInstance().setMSrcWidth(deviceWidth);
                            UserHomepageAnimManager.Companion.getInstance().setMSrcHeight(bitmapHeight);
                            UserHomepageAnimManager.Companion.getInstance().setMSrcX(0);
                            UserHomepageAnimManager.Companion.getInstance().setMSrcY(0);
                            UserHomepageAnimManager.Companion.getInstance().setMSrcBitmap(bitmap);
                            ArrayUtils2.setBoolean(isBeginLiving, 0, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving());
                            UserHomepageAnimManager.Companion.getInstance().setMIsPlaying(ArrayUtils2.getBoolean(isBeginLiving, 0, false));
                            UserHomepageAnimManager.Companion.getInstance().setMDefaultImagResId(2131231585);
                            KRBuilder builder = KRouterCore.builderFromString("personalpage/personalPage")
                                    .withLong(PersonalPageParams.uid, liveUserId)
                                    .withString("target_avatar", liveTicket.getPresenterAvatar())
                                    .withString("target_nick_name", liveTicket.getPresenterName());
                            builder.setAnim(2130772109, 2130772110);
                            builder.withLong("from", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                                    .start(getActivity());
                        }
                    });
                }
            }
        } else {
            // Users other than the presenter get the user card, with the numeric source value as
            // passed.
            ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard(
                    getActivity(), uid, 401);
        }
    }

    /**
     * Shows the intimacy mode dialog if a fragment manager exists. Any exception thrown while
     * showing is logged and swallowed.
     */
    private void showIntimacyDialog() {
        try {
            IntimacyModeDialog intimacyModeDialog = new IntimacyModeDialog();
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                intimacyModeDialog.show(fragmentManager, "IntimacyModeDialog");
            }
        } catch (Exception e) {
            KLog.error(TAG, "showIntimacyDialog:%s", e.getMessage());
        }
    }

    /**
     * Logs a click event, then opens the tip-off flow for the live room with zero arguments; the
     * returned flag is only logged.
     */
    private void reportPresenter() {
        ServiceCenter2.getService(IReportModule.class).event("Click/Report");
        final boolean report = ServiceCenter2.getService(ITipOffComponent.class).getTipOffModule().tipOffLiveRoom(getActivity(), 0, 0l);
        KLog.info(TAG, "report success = %b", report);
    }

    /**
     * Switches to the live-end screen. It closes the popup, inflates the stub once (with
     * status-bar padding when the status bar is translucent), wires its back button to the parent
     * listener, clears the other overlays through hideView, then shows the stub.
     */
    private void showLiveEnd() {
        mBottomBarView.closePopupWindow();
        if (mLiveStopStub != null) {
            if (!mHasLiveStopStubInflated) {
                View view = mLiveStopStub.inflate();
                mHasLiveStopStubInflated = true;
                if (view != null) {
                    if (isUseTranslucentStatus()) {
                        view.setPadding(0, ScreenUtil3.getStatusBarHeight(), 0, 0);
                    }
                    view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

    /**
     * 隐藏停播界面
     */
    private void hideLiveStop() {
        if (mLiveStopStub != null) {
            mLiveStopStub.setVisibility(View.GONE);
        }
        if (mCopyrightView != null) {
            mCopyrightView.setVisibility(View.GONE);
        }
    }

    /**
     * Mode from the arguments, defaulting to 2 when there are no arguments or no key. getRoom
     * treats only 1 as order mode.
     */
    private int getFMMode() {
        return getArguments() != null ? getArguments().getInt("fm_mode", 2) : 2;
    }

    /**
     * Host-supplied exit handler. Every path that leaves the room calls it; when it is null those
     * paths do nothing.
     */
    @Nullable
    public FMBackPressedHandler.OnBackPressedListener parentBackPressed;

    @Override
    public void setOnBackPressedListener(FMBackPressedHandler.OnBackPressedListener backPressed) {
        this.parentBackPressed = backPressed;
    }

    /**
     * Created in initComponentNavigationView. onMicQueueOrRoleChanged, onResume, onPause and the
     * privilege binder use it without a null check.
     */
    public IComponentNavigationView mComponentNavigationView;

    /**
     * Lazily created by getRoom and then kept, so the mode is chosen only once per fragment
     * instance.
     */
    @Nullable
    public AccompanySubTemplateRoom room;

    /**
     * Mode 1 builds an order room; any other value builds an auction room. The first call happens
     * in onCreate, so the arguments must be set before then.
     */
    @NonNull
    private AccompanySubTemplateRoom getRoom() {
        if (room == null) {
            room = getFMMode() == 1 ? new AccompanyOrderRoom(this) : new AccompanyAuctionRoom(this);
        }
        return room;
    }

    //隐藏loading的原因。
    private void hideLoading(final String key) {
        // The key is only logged. On an inflated stub, ViewStub passes setVisibility on to the
        // inflated layout; GONE on a stub that was never inflated does not inflate it.
        KLog.info(TAG, "hideLoading(" + (mRefreshStub != null) + "): " + key);
        if (mRefreshStub != null) {
            mRefreshStub.setVisibility(View.GONE);
        }
    }

    /**
     * show Loading
     */
    private void showLoading(final String key) {
        // No loading overlay when the user is the presenter or the meeting has video, when not in
        // the channel, or when there is no stub.
        long uidPresenter = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        long myUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        if (uidPresenter == myUid || ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
            return;
        } else if (!ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            return;
        }
        if (mRefreshStub == null) {
            return;
        }
        KLog.info(TAG, "showLoading: " + key);
        // The stub is inflated once and its refresh button wired; tapping it hides the overlay and
        // asks the meeting module to resume the stream.
        if (!mHasRefreshStubInflated) {
            mRefreshStub.inflate();
            mHasRefreshStubInflated = true;
            final View view = getView();
            if (view != null) {
                view.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideLoading("clickLoading " + key);
                        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().resumeStream();
                    }
                });
            }
        }
        mRefreshStub.setVisibility(View.VISIBLE);
    }

    private void setAccompanyPosition(int marginTop) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mAccompanyComponent.getLayoutParams();
        // Layout params are written back only when the margin actually changes, which avoids a
        // needless relayout; the view is made visible either way.
        if(marginTop != layoutParams.topMargin) {
            layoutParams.topMargin = marginTop;
            mAccompanyComponent.setLayoutParams(layoutParams);
        }
        if(mAccompanyComponent.getVisibility() != View.VISIBLE) {
            mAccompanyComponent.setVisibility(View.VISIBLE);
        }
    }

    private void setMapContainerVisibility() {
        if (mTreasureMapContainer != null) {
            // By precedence this reads (v2 exists and visible) or passage visible or v1 visible;
            // the v1 container is shown if any of them is true and hidden otherwise.
            if (mTreasureMapV2Container != null && mTreasureMapV2Container.isTreasureMapVisible()
                    || mPassageContainer.isVisible()
                    || mTreasureMapContainer.isTreasureMapVisible()) {
                mTreasureMapContainer.setVisibility(View.VISIBLE);
            } else {
                mTreasureMapContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Translucent status bar handling is used from API 21 (Lollipop) on; callers then add
     * status-bar padding or margin.
     */
    public boolean isUseTranslucentStatus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private boolean componentNavigationViewVisible() {
        return mComponentNavigationView.getVisibility() == View.VISIBLE;
    }

    private boolean componentNavigationViewIsEmpty() {
        return mComponentNavigationView.isEmpty();
    }

    /**
     * Runs from onViewCreated. Offline, it reports the network status and stops. If the live has
     * not begun, it shows the live-end screen. Otherwise it passes the controller's isPlaying
     * value to the status module's initChannelStatus.
     */
    public void initChannelStatus() {
        if (!NetworkUtils.isNetworkAvailable()) {
            //没有网络
            ServiceCenter2.getService(ILiveStatusModule.class).onNetworkStatusChanged(0, false, false);
            return;
        }

        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            //直播停止
            showLiveEnd();
            return;
        }
        final boolean isPause = ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying();
        ServiceCenter2.getService(ILiveStatusModule.class).initChannelStatus(0, isPause);
    }

    private void hideView() {
        if (mActionView != null) {
            mActionView.setVisibility(View.GONE);
        }

        if (mAdminMenuView != null) {
            mAdminMenuView.setVisibility(View.GONE);
        }

        hideListFragment();
        // Share dialog and user card are shared UI from other components, so they are dismissed
        // through their services.
        if (ServiceCenter2.getService(IShareComponent.class).getShareUI().isShareDialogVisible()) {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().hideShareDialog();
        }
        //关闭设置界面。
        getRoom().getRoomInfo().closePopupWindow();
        mBottomBarView.closePopupWindow();
        ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().dismissUserCard(getCompatFragmentManager());

        // The mini-app fragments are removed here; initMiniAppPopup only adds them again when they
        // are missing.
        removeMiniAppPopup();
    }

    private void hideListFragment() {
        FragmentManager fragmentManager = getCompatFragmentManager();
        String tag = HYLiveRankLisStyle.HYLiveRankLisStyleFMLive.getTag();
        // Each of the two rank list styles is hidden only if present, and each hide broadcasts
        // invisibility so onRankFragmentVisibilityChanged schedules the popup.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().hideFragmentWithStyle
                    (HYLiveRankLisStyle.HYLiveRankLisStyleFMLive, getCompatFragmentManager());
            ArkUtils.send(new RankEvents.OnFMRankVisibilityChanged(false));
        }
        tag = HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany.getTag();
        if (fragmentManager.findFragmentByTag(tag) != null) {
            ServiceCenter2.getService(IHYLiveRankListComponent.class).getUI().hideFragmentWithStyle
                    (HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany, getCompatFragmentManager());
            ArkUtils.send(new RankEvents.OnFMRankVisibilityChanged(false));
        }
    }

    private void endPubText() {
        if (mPubTextContainer != null) {
            mPubTextContainer.hide();
        }
    }

    /**
     * Predicate given to the bottom part so its popup is not shown over another overlay. It
     * returns false while finishing, while a menu, panel, input, interaction fragment, rank list
     * or share dialog is visible.
     */
    private boolean needShowPopupWindow() {
        if (isFinishing()) {
            return false;
        }

        if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            return false;
        }
        // mPanelContainer is used without a null check, so the predicate must not run before
        // onViewCreated.
        if (mPanelContainer.isPanelVisible()) {
            return false;
        }
        if (mPubTextContainer != null && mPubTextContainer.isVisible()) {
            return false;
        }
        if(ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().isInteractionFragmentVisible()) {
            return false;
        }
        // 房间排行榜页面
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            String tag = HYLiveRankLisStyle.HYLiveRankLisStyleFMLive.getTag();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                return false;
            }
            tag = HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany.getTag();
            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                return false;
            }
        }
        // 分享页面
        if (ServiceCenter2.getService(IShareComponent.class).getShareUI().isShareDialogVisible()) {
            return false;
        }
        return true;
    }

    private void initContractModule() {
        // Gives the provider module a gender supplier that reads user info on each call and falls
        // back to 1 when there is none.
        ServiceCenter2.getService(IMeetingComponent.class).getFMProviderModule().init(() -> {
            IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
            if (userBaseInfo != null) {
                return userBaseInfo.getGender();
            }
            return 1;
        });
    }

    /**
     * Switches the disco view between match_parent and 1x1 px instead of changing its visibility.
     */
    private void scaleBackground(boolean bigger) {
        ViewGroup.LayoutParams layoutParams = mDiscoBackground.getLayoutParams();
        if (bigger) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = 1;
            layoutParams.width = 1;
        }
        mDiscoBackground.setLayoutParams(layoutParams);
    }

    /**
     * Confirmation for clearing the heart value. Only the positive button clears it and reports
     * the click; the negative button just closes.
     */
    private void showClearHeartBeatDialog() {
        final KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setTitle(BaseApp.gContext.getResources().getString(2131821304));
        builder.setPositiveButton(BaseApp.gContext.getResources().getString(2131821361));
        builder.setNegativeButton(BaseApp.gContext.getResources().getString(2131821197));
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == Dialog.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().clearHeartBeat();
                    // 清空心动值
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Emptyheartbeat");
                }
            }
        });
        builder.show();
    }

    /**
     * Tells the navigation view that a sibling changed visibility so it can re-lay itself; the
     * trace is only logged. It is a no-op before the navigation view exists.
     */
    private void updateComponentNavigationView(String trace) {
        KLog.info(TAG, "updateComponentNavigationView, trace: %s", trace);
        if (mComponentNavigationView != null) {
            mComponentNavigationView.onParentPanelViewVisibleChanged();
        }
    }

    private void updateEffectContainer() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEffectContainer.getLayoutParams();
        // A negative bottom margin equal to the dimension pushes the effect container past the
        // parent's bottom edge.
        layoutParams.bottomMargin = -getResourceSafely().getDimensionPixelOffset(2131165509);
        mEffectContainer.setLayoutParams(layoutParams);
    }

    /**
     * Creates the component navigation view at the bottom right of the presenter info container
     * and connects it to the treasure map, treasure map v2 and floating layer, so each of their
     * visibility changes re-lays it.
     */
    private void initComponentNavigationView() {
        FrameLayout presenterInfoLayout = (FrameLayout) findViewById(R.id.presenter_info_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mComponentNavigationView = ServiceCenter2.getService(IInteractionComponent.class).getUI().createComponentNavigationView
                (getActivity(), presenterInfoLayout, layoutParams, false, true);

        mComponentNavigationView.setComponentClickListener(new IComponentNavigationView.ComponentNavigationClickListener() {
            @Override
            public boolean needShowTreasureTip() {
                // Treasure tips are always allowed in this room.
                return true;
            }
        });

        mComponentNavigationView.setOnComponentNavigationListener(new IComponentNavigationView.OnComponentNavigationListener() {
            @Override
            public ComponentNavigationExtraInfo getComponentNavigationExtraInfo() {
                // An empty extra-info object; no room-specific values are added.
                ComponentNavigationExtraInfo.Builder builder = new ComponentNavigationExtraInfo.Builder();
                return  builder.build();

            }
        });

        mTreasureMapContainer.setListener(new ITreasureMap.OnVisibleChangeListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // Callbacks whose visible flag disagrees with the container's current state are
                // dropped, so an out-of-date notice does not flip the layout.
                if (mTreasureMapContainer.isTreasureMapVisible() != visible) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onTreasureMapVisibilityChanged return, visible: %b", visible);
                    }
                    return;
                }
                setMapContainerVisibility();
                updateComponentNavigationView(String.format("onTreasureMapVisibilityChanged.visible=%b", visible));
            }
        });

        mTreasureMapV2Container.setListener(new com.duowan.kiwi.treasuremapv2.api.ITreasureMap.OnVisibleChangeListener() {
            @Override
            public void onVisibleChanged(boolean visible) {
                // Same out-of-date-callback guard for the v2 treasure map.
                if (mTreasureMapV2Container.isTreasureMapVisible() != visible) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onTreasureMapV2VisibilityChanged return, visible: %b", visible);
                    }
                    return;
                }
                setMapContainerVisibility();
                updateComponentNavigationView(String.format("onTreasureMapV2VisibilityChanged.visible=%b", visible));
            }
        });

        mFloatingLayer.setOnLayerListener(new FloatingLayer.OnLayerListener() {
            @Override
            public View getChatView() {
                return getRoom().getChat().getChatView();
            }

            @Override
            public void onH5VisibleChanged(boolean visible) {
                updateComponentNavigationView(String.format("onAdVisibilityChanged.visible=%b", visible));
            }
        });
    }

    private void initMiniAppPopup() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // Each of the five slots is added only when its container holds no fragment, so
            // repeated calls do not stack duplicates. Slots differ by layout, target container,
            // the numeric mode (1 or 3) and level range.
            if (fragmentManager.findFragmentById(R.id.mini_app_container_1) == null) {
                Fragment miniAppFragment = ServiceCenter2.getService(IMiniAppComponent.class).
                        getMiniAppUI().createGameLivingMiniAppPopupContainer(2131493685, R.id.room_left_game_container,
                                1, MiniAppConst.Level_0_100);
                // commitAllowingStateLoss lets the delayed call go ahead even after state is
                // saved, at the cost of the change being lost on restore.
                fragmentManager.beginTransaction().add(R.id.mini_app_container_1, miniAppFragment).commitAllowingStateLoss();
            }
            if (fragmentManager.findFragmentById(R.id.mini_app_container_2) == null) {
                Fragment miniAppFragment = ServiceCenter2.getService(IMiniAppComponent.class).
                        getMiniAppUI().createGameLivingMiniAppPopupContainer(2131493686, R.id.room_left_game_container_2,
                                1, MiniAppConst.Level_100_300);
                fragmentManager.beginTransaction().add(R.id.mini_app_container_2, miniAppFragment).commitAllowingStateLoss();
            }
            if (fragmentManager.findFragmentById(R.id.mini_app_container_3) == null) {
                Fragment miniAppFragment = ServiceCenter2.getService(IMiniAppComponent.class).
                        getMiniAppUI().createGameLivingMiniAppPopupContainer(2131493687, R.id.room_left_game_container_3,
                                1, MiniAppConst.Level_300_unlimited);
                fragmentManager.beginTransaction().add(R.id.mini_app_container_3, miniAppFragment).commitAllowingStateLoss();
            }
            if (fragmentManager.findFragmentById(R.id.mini_app_container_4) == null) {
                Fragment miniAppFragment = ServiceCenter2.getService(IMiniAppComponent.class).
                        getMiniAppUI().createGameLivingMiniAppPopupContainer(2131493688, R.id.room_left_game_container_4,
                                3, MiniAppConst.Level_0_300);
                fragmentManager.beginTransaction().add(R.id.mini_app_container_4, miniAppFragment).commitAllowingStateLoss();
            }
            if (fragmentManager.findFragmentById(R.id.mini_app_container_5) == null) {
                Fragment miniAppFragment = ServiceCenter2.getService(IMiniAppComponent.class).
                        getMiniAppUI().createGameLivingMiniAppPopupContainer(2131493689, R.id.room_left_game_container_5,
                                3, MiniAppConst.Level_300_unlimited);
                fragmentManager.beginTransaction().add(R.id.mini_app_container_5, miniAppFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Removes any fragment in the five mini-app slots. It is called from hideView and
     * onDestroyView; the null checks make it safe to call on empty slots.
     */
    private void removeMiniAppPopup() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            Fragment miniAppFragment = fragmentManager.findFragmentById(R.id.mini_app_container_1);
            if (miniAppFragment != null) {
                fragmentManager.beginTransaction().remove(miniAppFragment).commitAllowingStateLoss();
            }
            miniAppFragment = fragmentManager.findFragmentById(R.id.mini_app_container_2);
            if (miniAppFragment != null) {
                fragmentManager.beginTransaction().remove(miniAppFragment).commitAllowingStateLoss();
            }
            miniAppFragment = fragmentManager.findFragmentById(R.id.mini_app_container_3);
            if (miniAppFragment != null) {
                fragmentManager.beginTransaction().remove(miniAppFragment).commitAllowingStateLoss();
            }
            miniAppFragment = fragmentManager.findFragmentById(R.id.mini_app_container_4);
            if (miniAppFragment != null) {
                fragmentManager.beginTransaction().remove(miniAppFragment).commitAllowingStateLoss();
            }
            miniAppFragment = fragmentManager.findFragmentById(R.id.mini_app_container_5);
            if (miniAppFragment != null) {
                fragmentManager.beginTransaction().remove(miniAppFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 切换到送礼模式
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowGiftView(PropsEvents.OpenPropertyPage openPropertyPage) {
        // Shows the gift panel with the event's open parameters and hides the interaction panel so
        // the two do not overlap.
        mPanelContainer.showPropertyPanelWithOpenParams(openPropertyPage.params);
        ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().hideInteractionPanel(false);
    }

    /**
     * Lets the room inflate the layout, then caches the views used elsewhere. The room already
     * exists from onCreate. Everything found here is assumed non-null by onViewCreated and the
     * lifecycle methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = getRoom().onCreateView(inflater, container);
        mRoomContainer = root;

        mBackgroundView = (KiwiImageView) root.findViewById(R.id.iv_bg);
        mOrderEffectBg = (LottieAnimationView) root.findViewById(R.id.iv_order_effect);
        mDiscoBackground = (VideoView) root.findViewById(R.id.disco_background);

        mHeaderView = root.findViewById(R.id.header);
        // Order mode (1) shows only the subscribe button in the header.
        mHeaderView.setOnlyShowSubscribe(getFMMode() == 1); // 是否只显示关注按钮

        //主播页面
        mMediaView = (FMMediaView) root.findViewById(R.id.vodplayer);
        mBottomBarView = (FMRoomBottomBarView) root.findViewById(R.id.bottom_bar_view);
        mMicQueueCountView =  root.findViewById(R.id.mic_queue_count);
        mMicQueueLayout = root.findViewById(R.id.mic_queue_layout);
        mLiveStopStub = (ViewStub) root.findViewById(R.id.live_stop_stub);
        mRefreshStub = (ViewStub) root.findViewById(R.id.refresh_stub);
        mFloatingLayer = root.findViewById(R.id.floating_layer);
        mEffectContainer = root.findViewById(R.id.effect_container);
        mFlowContainer = root.findViewById(R.id.flow_container);
        // 派单房间小心心的布局
        mAccompanyComponent = root.findViewById(R.id.accompany_component);
        mReplayView = root.findViewById(R.id.iv_replay);
        // The result of onLivingPlayClick is not used by this listener.
        mReplayView.setOnClickListener(v -> onLivingPlayClick());
        ViewGroup passageItemContainer = root.findViewById(R.id.passage_container);
        // Passage callbacks go through the same stale-state guard, then update the map container
        // and navigation.
        mPassageContainer = ServiceCenter2.getService(IPassageComponent.class).getUI().createPassageContainer(
                passageItemContainer, new IPassageUI.OnPassageChangedListener() {
                    @Override
                    public void onVisibleChanged(boolean visible) {
                        // mPassageContainer.isVisible() == false 但是收到了 visible == true 不处理
                        // mPassageContainer.isVisible() == true 但是收到了 visible == false 不处理
                        if (mPassageContainer.isVisible() != visible) {
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "OnPassageContainerVisibilityChanged return, visible: %b", visible);
                            }
                            return;
                        }
                        setMapContainerVisibility();
                        updateComponentNavigationView(String.format("OnPassageContainerVisibilityChanged.visible=%b", visible));
                    }
                }, null);
        // Motorcade, lucky bag and red packet entries are added to the passage container;
        // onDestroy tears down the motorcade and lucky bag UIs and the container.
        ServiceCenter2.getService(IMotorcadeComponent.class).getUI().createMotorcadeMap(mPassageContainer);
        ServiceCenter2.getService(ILuckyBagComponent.class).getUI().createLuckyBagEntryView(mPassageContainer);
        ServiceCenter2.getService(IRedPacketComponent.class).getUI().createRedPacketEntryView(getActivity(), mPassageContainer);
        mTreasureMapV2Container = new com.duowan.kiwi.treasuremapv2.api.view.TreasureMapContainer(root);
        mTreasureMapContainer = new TreasureMapContainer(root);
        mHourRankEntrance = new FMRankEntrance(root);
        // Created here, before onStart, so bindValue has a place to collect its subscription.
        mCompositeDisposable = new CompositeDisposable();
        // Created here so bindValue can request its entrance state and startPubText can attach it
        // to the input container.
        scoreCardView = new ScoreCardView(getActivity());//有语音房间的战绩
        // 小时榜入口
        ((FMRankEntrance) mHourRankEntrance).setListener(new FMRankEntrance.OnEntranceClickListener() {
            @Override
            public void onClick() {
                showFMLiveRankFragment();
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Glamour");
            }
        });

        orderEffectView = root.findViewById(R.id.order_effect_view);
        //无网时显示提示网络的View
        mVsAlertNetworkView = root.findViewById(R.id.vs_alert_network_view);
        mAlertBackBtn = root.findViewById(R.id.alert_bottom_btn);
        // The alert's back button runs the full onBackPressed chain, not the parent listener
        // directly.
        mAlertBackBtn.setOnClickListener(v -> onBackPressed());

        //底部Toaster提醒View
        mToastNetworkView = root.findViewById(R.id.toast_network_view);
        return root;
    }

    /**
     * 2G/3G允许提示
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShow2G3GPromptEvent(MobileNetPromptEvent event) {
        // A show event inflates the alert on first use and shows it; a hide event hides it only if
        // it has been inflated. The back button follows the same flag.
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

    private void initAlertNetworkView() {
        if (mVsAlertNetworkView != null) {
            // The stub is set to null after inflation, so later calls skip the whole block and
            // keep the first view.
            mAlertNetworkView = (AlertNetworkView) mVsAlertNetworkView.inflate();
            mVsAlertNetworkView = null;

            boolean isFreeSimCard = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
            boolean hasFreeLive = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasFreeLine();
            // With a free SIM card but no free line, one tip string is used; otherwise the other.
            int tipResId = isFreeSimCard && !hasFreeLive ? 2131824765 : 2131824766;
            mAlertNetworkView.setTipText(tipResId);

            mAlertNetworkView.setOnClickAlertNetworkListener(new AlertNetworkView.OnClickAlertNetworkListener() {
                @Override
                public void onPromoteClick() {
                    //免流按钮
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Live/4GTips/Free4G");
                    }
                }

                @Override
                public void onContinueClick(boolean is4GWillChange) {
                    //停止播放就继续
                    ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GLiveRoom();

                    //如果选中4G切换,则不再提示
                    if (is4GWillChange) {
                        ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(true);
                    }

                    //继续
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                        if (ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()
                                && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()
                                && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getTNotice() != null) {
                            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                            ServiceCenter2.getService(ILiveStatusModule.class).onVideoLoading(0);
                            ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                        } else {
                            //刷新
                            LivingSession.getInstance().refreshLiveInfo();
                        }

                        // Video rooms then broadcast the switch-to-4G event and report the
                        // keep-playing click.
                        ArkUtils.send(new LiveStatusChangeTo4gEvent());
                        ServiceCenter2.getService(IReportModule.class).event("Click/Live/4GTips/KeepPlay");
                    } else {
                        ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                    }
                    // The alert hides after continue in every branch.
                    mAlertNetworkView.setVisibility(View.GONE);
                }
            });

            // Video rooms show the dynamic-config ad. When its URL is non-empty, a page-show event
            // reports the orientation as "v" for portrait or "h" otherwise.
            if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                String iconUrl = ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getFlowTipAd();
                mAlertNetworkView.setAd(iconUrl);

                if (!TextUtils.isEmpty(iconUrl)) {
                    Map<String, String> props = new HashMap<>();
                    MapUtils.put(props, "orient", BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "v" : "h");
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("pageshow/live/4gtips", props);
                }
            }
        }
    }

    /**
     * Opens text input. On first use it builds the input container, wires the score card,
     * listeners and preferences, and calls onCreate and onResume itself because the container
     * joins after the fragment has already resumed. Every call then enters edit mode and moves the
     * red dot from the menu to the input.
     */
    private void startPubText() {
        if (mPubTextContainer == null) {
            final ViewGroup group = (ViewGroup) findViewById(R.id.danmu_container);
            scoreCardView.setEntranceListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The score-card dialog class is looked up by route and instantiated by
                        // reflection, with the presenter uid passed as a binder argument.
                        DialogFragment dialogFragment = (DialogFragment) KRouterCore.getInstance().getPageClass("accompany/skill_licence_legacy_dialog").newInstance();
                        Bundle bundle = new Bundle();
                        // 有语音的主播
                        bundle.putBinder("skill_licence_presenter", new FMSkillScoreCardPresenter(
                                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(getFragmentManager(), "FMScoreCardDialogFragment");
                        scoreCardView.changeRedDotStatus();
                        ServiceCenter2.getService(IReportModule.class).event("usr/click/zhanji_entry/liveroom");
                    } catch (IllegalAccessException | java.lang.InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            });
            mPubTextContainer = ServiceCenter2.getService(IInputBarComponent.class).getUI()
                    .createPubTextContainer(getActivity(), group, false);
            mPubTextContainer.setScoreCardView(scoreCardView);
            mPubTextContainer.setInputListener(new IPubTextContainer.OnInputListener() {
                @Override
                public void onInputChanged(CharSequence charSequence) {
                    mBottomBarView.setPutText(charSequence);
                }

                @Override
                public void onInputColorChanged(int color) {
                }
            });
            // Keyboard events decide whether the container stays visible; see switchInputModel.
            mPubTextContainer.setOnKeyboardEventListener(this::switchInputModel);
            mPubTextContainer.setPreference(new InputPreference.Builder()
                    .enableDynamicSmile(true)
                    .showColorPanelButton(false)
                    .enableBarrageSuffix(false)
                    .enableBarrageSize(false)
                    .enableBarrageMode(false)
                    .build());
            mPubTextContainer.setViewFitSystemWindow();
            mPubTextContainer.onCreate();
            mPubTextContainer.onResume();

        }
        // setEdit(true) runs on every call, including when the container already exists.
        mPubTextContainer.setEdit(true);
        mBottomBarView.setMenuRedDot(false);
        mBottomBarView.showInputRedDot();
    }

    /**
     * When both flags are false the container is hidden and the popup scheduled; otherwise the
     * popup closes and the container stays visible.
     */
    private void switchInputModel(boolean keyboardShow, boolean isCanSendGift) {
        if (!keyboardShow && !isCanSendGift) {
            mPubTextContainer.setVisible(false);
            delayShowPopup();
        } else {
            mBottomBarView.closePopupWindowIfShow();
            mPubTextContainer.setVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module service is started before the room is created, since the room's onCreate
        // comes right after.
        ServiceCenter2.startService(IFMModule.class);

        initContractModule();
        getRoom().onCreate();
        // Device-state callbacks go through mExecutor, so they reach the main thread; onDestroy
        // unregisters them.
        mWindowManager = WindowManagerCompat.create(getActivity());
        mDeviceStateChangeCallback = new DeviceStateChangeCallback();
        if (mWindowManager != null) {
            mWindowManager.registerDeviceStateChangeCallback(mExecutor, mDeviceStateChangeCallback);
        }
    }

    /**
     * Null when the compatibility helper returns no window manager; every use checks it first.
     */
    @Nullable
    public WindowManager mWindowManager;

    public DeviceStateChangeCallback mDeviceStateChangeCallback;

    /**
     * In landscape a made-up state with posture 3 is sent to reset the chat margins. In portrait
     * the real state is replayed only when its posture is 2, which the callback treats as book
     * mode.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            mDeviceStateChangeCallback.accept(new DeviceState.Builder().setPosture(3).build());
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            if (mWindowManager != null && mWindowManager.getDeviceState().getPosture() == 2) {
                mDeviceStateChangeCallback.accept(mWindowManager.getDeviceState());
            }
        }
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        // The room sets up its own views first; the remaining steps depend on the views cached in
        // onCreateView.
        getRoom().onViewCreated(root, savedInstanceState);
        // Sets the initial network, live-end or playing state before the listeners below start
        // delivering changes.
        initChannelStatus();

        if (isUseTranslucentStatus()) {
            // 解决沉浸模式时，标题栏的margintop适配高度的问题。
            mHeaderView.post(new Runnable() {
                @Override
                public void run() {
                    // The header margin is computed in a post, after layout, when the window frame
                    // can be read. The order is window frame top (skipped in multi-window), then
                    // ScreenUtil3, then a dimension resource, used whenever the previous value is
                    // 0 or less.
                    int statusBarHeight = 0;
                    if (!MultiWindowUtil.isInMultiWindowMode(getActivity())) {
                        Rect frame = new Rect();
                        Window window = getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                decorView.getWindowVisibleDisplayFrame(frame);
                            }
                        }
                        statusBarHeight = frame.top;
                    }
                    if (statusBarHeight <= 0) {
                        statusBarHeight = ScreenUtil3.getStatusBarHeight();
                    }
                    if (statusBarHeight <= 0) {
                        statusBarHeight = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165748);
                    }
                    KLog.info(TAG, "getStatusBarHeight height=%d", statusBarHeight);
                    //适配全面屏。
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) mHeaderView.getLayoutParams();
                    marginLayoutParams2.topMargin = statusBarHeight;
                    mHeaderView.setLayoutParams(marginLayoutParams2);
                }
            });
        }

        // The panel container is built with the expense center and the translucent flag; when a
        // sub-panel hides, the popup is scheduled.
        mPanelContainer = new FmPanelContainer(this, mPropsExpenseCenter, isUseTranslucentStatus());
        mPanelContainer.setSubPanelCallback(new FmPanelContainer.OnSubPanelCallback() {
            @Override
            public void onVisibilityChanged(boolean isShow) {
                if (!isShow) {
                    delayShowPopup();
                }
            }
        });

        // Registered here and unregistered in onDestroyView.
        mPanelContainer.register();

        mHeaderView.setListener(new FMRoomHeaderView.PresenterInfoViewListener() {
            @Override
            public void onCloseClicked() {
                onBackPressed();
            }

            @Override
            public void onOpenUserInfoCard(long uid) {
                //未登陆前不能查看个人信息
                if (ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131824307)) {
                    // Reached only when the login check returns true.
                    AccompanyRoomFragment.this.openUserInfoCard(uid);
                }
            }
        });

        mMediaView.setFMMediaViewListener(new FMMediaView.FMMediaViewListener() {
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
                // A single tap on the media view is passed to the room-info part.
                getRoom().getRoomInfo().performTab();
            }
        });

        actionItemListener = new ActionItemListener() {

            @Override
            public void onReportClick() {
                reportPresenter();
            }

            @Override
            public void onShareClick() {
                showShareDialog();
            }

            @Override
            public void onBlockEffect() {
                // Block-effect sends an event tagged "cdn_panel_fm" and hides the bottom bar;
                // showBottomView in onShowFmPanel or after the share dialog closes brings it back.
                AccompanyEvent.BlockGiftEffect effect = new AccompanyEvent.BlockGiftEffect();
                effect.type = "cdn_panel_fm";
                ArkUtils.send(effect);
                mBottomBarView.closePopupWindowIfShow();
                hideBottomView();
            }
        };

        // Seat callbacks, in order: a seat tap opens the action menu; a gift tap opens the gift
        // panel for that uid and reports; a queue tap opens the queue dialog; the last one closes
        // the bottom popup.
        getRoom().getMicSeat().prepare((meetingSeat)-> {
            openActionView(meetingSeat);
            return null;
        }, (uid) -> {
            mBottomBarView.closePopupWindowIfShow();
            mPanelContainer.showPropertyPanelFor(uid);
            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Sendgift");
            return null;
        }, (meetingSeat)-> {
            openMicQueueView(false, meetingSeat);
            return null;
        }, ()-> {
            mBottomBarView.closePopupWindow();
            return null;
        });
        // Bottom-bar callbacks, in order: admin menu, default gift panel, love letters, mic queue,
        // text input, the popup predicate, the mini-app pager, and a last callback that does
        // nothing and returns null.
        getRoom().getBottom().prepare(()-> {
            openAdminMenuView();
            return null;
        }, ()-> {
            mPanelContainer.showPropertyPanelDefault();
            return null;
        }, ()-> {
            LoveLetterMessageFragment.show(getChildFragmentManager());
            return null;
        }, (meetingSeat)-> {
            openMicQueueView(false, meetingSeat);
            return null;
        }, ()-> {
            startPubText();
            return null;
        }, ()-> AccompanyRoomFragment.this.needShowPopupWindow(),
                ()-> {
                    mBottomBarView.closePopupWindowIfShow();
                    mPanelContainer.showMiniAppComponentPager(actionItemListener);
                    return null;
                }, (isShow, view)-> null);
        getRoom().getRoomInfo().prepare();
        getRoom().getMicQueue().prepare();
        // Called for its effect; the returned object is discarded.
        getRoom().getMicSeatInvite();


        mMicQueueCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMicQueueView(true, null);
            }
        });
        // Chat registers here and unregisters in onDestroyView; tapping its queue entry opens the
        // queue dialog.
        getRoom().getChat().register();
        getRoom().getChat().setShowMicQueue(()-> {
            openMicQueueView(false, null);
            return null;
        });

        //礼物播放
        mWebpContainer = (GiftEffectArea) findViewById(R.id.webp_container);
        // The third bottom value is the smaller of a dimension and 30% of the long screen side.
        // Example: long side 2340 gives 702 px as the cap.
        mWebpContainer.setBottoms(
                getResources().getDimensionPixelOffset(2131166238),
                getResources().getDimensionPixelOffset(2131166237),
                Math.min(getResources().getDimensionPixelOffset(2131165661), ArkValue.gLongSide * 3 / 10),
                getResources().getDimensionPixelOffset(2131166237)
        );
        mGiftEffectFMPresenter = new FMGiftEffectPresenter() {
            @Override
            public ViewGroup onCreateView() {
                return mWebpContainer;
            }
        };
        // Room-transfer presenter: registered here, unregistered in onDestroyView.
        mFMRoomTransferPresenter = new FMRoomTransferPresenter(getActivity());
        mFMRoomTransferPresenter.register();
        mMarqueeContainer = new FMBulletinContainer(root);
        mBannerContainer = new FMBannerContainer(root);
        mOnWallContainer = new FMPropOnWallContainer(root);
        // The floating layer must get its effect views before register so its events have targets.
        mFloatingLayer.setEffectView(mFlowContainer, mEffectContainer);
        mFloatingLayer.register();
        updateEffectContainer();
        // Built after the floating layer and gift presenter because it takes both.
        intimacyPresenter = new IntimacyPresenter(root, getActivity(), mGiftEffectFMPresenter, mFloatingLayer);

        // This must run after mTreasureMapContainer, mTreasureMapV2Container and mFloatingLayer
        // exist, since it attaches listeners to each.
        initComponentNavigationView();
        initAccompanyBtnRelative(root);
        initAuthHelper();

        // The live-status alert helper follows the room's lifecycle. Live start hides loading and
        // the live-end view; live stop records the time for onStreamArrive and shows the end
        // screen; a network loss shows the dialog.
        AlertHelperStatusNetworkTipHelper tipHelper = new AlertHelperStatusNetworkTipHelper(getRoom());
        new LifecycleLiveStatus(getRoom(), new BaseLiveStatus(0)).createAlertHelper(getActivity(),
                AlertHelperType.FM_LIVE, mMediaView,
                new AlertHelperStatusListenerAdapter() {
                    @Override
                    public void onLiveStarted(long oldPlayId) {
                        hideLoading("AlertHelper.onLiveStarted playId=" + oldPlayId);
                        hideLiveStop();
                    }

                    @Override
                    public void onLiveStoped(long oldPlayId) {
                        mRecordLiveEndTime = System.currentTimeMillis();
                        showLiveEnd();
                        if (mFloatingLayer != null) {
                            mFloatingLayer.onLiveEnd();
                        }
                        if (intimacyPresenter != null) {
                            intimacyPresenter.onLiveEnd();
                        }
                    }

                    @Override
                    public void onNetWorkUnavailable(long switchStream) {
                        tipHelper.showNetworkDialog(getActivity());
                    }
                });
        // The two player listeners and the stream listener are added here and removed in
        // onDestroyView.
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().
                registerAudioStatusListener(mAudioStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().
                registerPauseResumeListener(mPauseResumeListener);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().registerStreamListener(mStreamListener);
        DynamicFragmentHelper.updateLivePosition(3);

        mHeaderView.bindValue();

        // Mini-app containers are added 100 ms later, on the main thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                initMiniAppPopup();
            }
        }, 100);
    }

    /**
     * Passes restored state on to the match-community presenter.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mMatchCommunityPanelPresenter.onViewStateRestored(savedInstanceState);
    }

    /**
     * Releases what onCreate and later setup created: header bindings, the expense center, the
     * input container, treasure maps, passage UIs, the provider module, the prop selection header,
     * the room and the device-state callback. The composite disposable goes last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mHeaderView != null) {
            mHeaderView.unbindValue();
        }

        mPropsExpenseCenter.destroy(); //充值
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

        // Unity is quit only when the pitaya flag is off and Unity is running.
        if (!AppConstant.getPitaya()) {
            //关闭UNITY
            if (ServiceCenter2.getService(IUnityModule.class).isRunning()) {
                ServiceCenter2.getService(IUnityModule.class).quit();
                KLog.info(TAG, "AccompanyRoomFragment unLoadUnity");
            }
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Undoes the registrations from onViewCreated. Removing orderEffect stops a pending background
     * load from running after the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getRoom().onDestroyView();
        mOrderEffectBg.removeCallbacks(orderEffect);
        mFloatingLayer.unregister();
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().
                unregisterAudioStatusListener(mAudioStatusListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().
                unregisterPauseResumeListener(mPauseResumeListener);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unregisterStreamListener(mStreamListener);
        // The privilege binder from initAccompanyBtnRelative is unbound here, not in unBindValue.
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().unbindHasPrivilege(this);
        ServiceCenter2.getService(IInputBarComponent.class).getUI().resetPubTextContainer();
        mPanelContainer.unregister();
        getRoom().getChat().unregister();
        mFMRoomTransferPresenter.unregister();
        if (mGiftEffectFMPresenter != null) {
            mGiftEffectFMPresenter.onDetach();
        }

        //关闭授权弹框展示。
        mAuthHelper.unregister();
        // The auth helper is unregistered just above; mini-app fragments are removed so they do
        // not outlive this view.
        removeMiniAppPopup();
    }

    /**
     * Mirror of onStart: unbinds the binders and stops or unregisters each view component that
     * onStart started.
     */
    @Override
    public void onStop() {
        super.onStop();
        unBindValue();
        mMarqueeContainer.onStop();
        mBannerContainer.onStop();
        mOnWallContainer.onStop();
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

    /**
     * Undoes each of the seven binders from bindValue and marks the auth helper paused.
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

    /**
     * Binds data first, then starts the containers and registers the views; the admin menu only if
     * it has been inflated.
     */
    @Override
    public void onStart() {
        super.onStart();
        bindValue();
        mMarqueeContainer.onStart();
        mBannerContainer.onStart();
        mOnWallContainer.onStart();
        mHeaderView.register();
        mMediaView.register();
        mBottomBarView.register();
        if (mAdminMenuView != null) {
            mAdminMenuView.register();
        }
        getRoom().onStart();
    }

    /**
     * Mirror of onPause. It also starts the disco view, hides the soft keyboard, syncs the pause
     * overlay with the controller, shows the thanks animation, replays a book-mode posture, and
     * sets the gift area expansion.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDiscoBackground.start();
        mPropsExpenseCenter.connect(); //充值
        if (mGiftEffectFMPresenter != null) {
            mGiftEffectFMPresenter.onResume();
        }
        mComponentNavigationView.onAttach();
        mTreasureMapContainer.onResume();
        mTreasureMapV2Container.onResume();
        mPassageContainer.onResume();
        mBannerContainer.onResume();
        mOnWallContainer.onResume();
        mMarqueeContainer.onResume();
        if (mPubTextContainer != null) {
            mPubTextContainer.onResume();
        }
        mHourRankEntrance.onResume();
        intimacyPresenter.onResume();
        // getActivity is used without a null check here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // 去除软键盘
            ViewInflater.hideSoftInput(getView());
        }
        // If media is paused on resume, the replay or pause frame is shown and the loading overlay
        // hidden so the two do not stack.
        boolean statusHasPause = ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia();
        boolean hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
        togglePauseAndPlayStatus(statusHasPause, hasVideo);
        if (statusHasPause) {
            hideLoading("onResume");
        }

        // The bottom bar schedules its own popup after resume.
        mBottomBarView.delayShowPopupWindow();

        showThanksFlip();
        mMatchCommunityPanelPresenter.onResume();
        mHeaderView.onResume();
        getRoom().onResume();
        // Book-mode margins are re-applied on resume on API 24 and above, since the posture may
        // have changed while paused.
        if (mWindowManager != null && mWindowManager.getDeviceState().getPosture() == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDeviceStateChangeCallback.accept(mWindowManager.getDeviceState());
        }
        // The gift area expands if the gift or DIY panel is already open on resume.
        toggleWebpLocation(ServiceCenter2.getService(IPropsComponent.class).getPropsModule().isDiyOrGiftPanelVisible());
    }

    private void initAccompanyBtnRelative(View root) {
        View parent = mAccompanyComponent;
        // The click needs a logged-in user; otherwise the login prompt appears and nothing is
        // sent.
        parent.setOnClickListener(v -> {
            if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(getActivity(), 2131824277)) {
                return;
            }
            ArkUtils.send(new AccompanyEvent.ComponentAccompanyClicked());
        });
        IAccompanyComponent component = ServiceCenter2.getService(IAccompanyComponent.class);
        // With privilege the button is shown. Without it the button is hidden, the navigation view
        // shown, and the navigation re-laid only once the privilege query has finished.
        component.getDispatchModule().bindHasPrivilege(this, new ViewBinder<AccompanyRoomFragment, Boolean>() {
            @Override
            public boolean bindView(AccompanyRoomFragment accompanyRoomFragment, Boolean hasPrivilege) {
                if (hasPrivilege) {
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

    private void initAuthHelper() {
        mAuthHelper = new FmRoomAuthHelper(getActivity(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener may fire after the helper is cleared, so it checks first.
                if (mAuthHelper == null) {
                    return;
                }
                // The negative button may open a second dialog once, using the message from
                // dynamic config and the current meeting action URL.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    String msg = ServiceCenter2.getService(IDynamicConfigModule.class).
                            getString("apply_mic_auth_exit_second_message", "");
                    MeetingActionRsp meetingAction = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMeetingAction();

                    // With no message or action the method returns early, which also skips
                    // resetDialogShowing.
                    if (TextUtils.isEmpty(msg) || meetingAction == null) {
                        KLog.info(TAG, "apply_mic_auth_exit_second_message is null");
                        return;
                    }
                    String positiveBtn = BaseApp.gContext.getResources().getString(2131820973);
                    String navigationBtn = BaseApp.gContext.getResources().getString(2131820974);
                    mAuthHelper.showAuthDialogOnce("exit_auth_second_dialog", msg, meetingAction.sActionUrl,
                            positiveBtn, navigationBtn, null);
                }
                // Other buttons, and the negative path after the second dialog is requested, reset
                // the showing flag.
                mAuthHelper.resetDialogShowing();
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mAuthHelper != null) {
                    mAuthHelper.resetDialogShowing();
                }
            }
        });
        mAuthHelper.register();
    }

    /**
     * Shows the vip list in R.id.root. The helper returns an existing tagged fragment; otherwise a
     * new one is created and added with replace. Its close callback hides it again.
     */
    private void showVipListFragment() {
        KLog.info(TAG, "showVipListFragment");
        FragmentManager fragmentManager = getCompatFragmentManager();
        Fragment fragment = (Fragment) DynamicFragmentHelper.getWithRemoveIfHelperNotExist(fragmentManager, "FMVipListFragment");
        if (fragment == null) {
            IVIPListFragment vipListFragment = ServiceCenter2.getService(IVipListComponent.class).getUI().createFMVipListFragment(true);
            fragment = vipListFragment.getFragment();
            vipListFragment.setOnVisibleListener(aBoolean -> {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "visible: " + aBoolean);
                }
            });
            // replace puts the list into R.id.root under the tag that hideVipListFragment looks
            // up.
            fragmentManager.beginTransaction().replace(R.id.root, fragment, "FMVipListFragment").commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }

        // Only the vip-list fragment type has the close listener, so it is wired through a type
        // check.
        if (fragment instanceof IFMVipListFragment) {
            IFMVipListFragment fmVipListFragment = (IFMVipListFragment) fragment;
            fmVipListFragment.setOnMobileVipListListener(v -> hideVipListFragment());
        }
    }

    /**
     * Hides the tagged fragment if it is visible and makes R.id.root non-clickable so touches
     * reach the room below.
     */
    private void hideVipListFragment() {
        KLog.info(TAG, "hideVipListFragment");
        FragmentManager fragmentManager = getCompatFragmentManager();
        Fragment fragment = getCompatFragmentManager().findFragmentByTag("FMVipListFragment");
        if (fragment != null && fragment.isVisible()) {
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        View vipListView = mRoomContainer.findViewById(R.id.root);
        vipListView.setClickable(false);
    }

    /**
     * Closes the popup and shows the accompany-style rank list in R.id.root.
     */
    private void showFMLiveRankFragment() {
        KLog.info(TAG, "showFMLiveRankFragment");
        mBottomBarView.closePopupWindowIfShow();
        IHYLiveRankListComponent liveRankListComponent = ServiceCenter2.getService(IHYLiveRankListComponent.class);
        liveRankListComponent.getUI().showFragmentWithStyle(HYLiveRankLisStyle.HYLiveRankListStyleFMAccompany,
                getCompatFragmentManager(), R.id.root, 0);
    }

    /**
     * Closes any open panel, then shows the gift wall in R.id.root. A new fragment gets the uid
     * and a close callback; an existing one is shown as is, with the uid it was created with.
     */
    private void showGiftWall(long uid) {
        FragmentManager fragmentManager = getCompatFragmentManager();
        // 如果礼物面板是打开状态，需要关闭礼物面板
        if (mPanelContainer.isPanelVisible()) {
            mPanelContainer.hideAllPanel();
        }
        Fragment fragment = (Fragment) DynamicFragmentHelper.getWithRemoveIfHelperNotExist(fragmentManager, "GiftWallListFragment");
        if (fragment == null) {
            IGiftWallFragment giftWallFragment = ServiceCenter2.getService(IGiftWallComponent.class).getUI().createGiftWallFragment();
            giftWallFragment.setUid(uid);
            fragment = giftWallFragment.getFragment();
            giftWallFragment.setOnClickGiftWallListener(v -> hideGiftWallFragment());
            // 关闭其他页面
            hideListFragment();
            fragmentManager.beginTransaction().replace(R.id.root, fragment, "GiftWallListFragment").commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Same pattern as hideVipListFragment, for the gift wall tag.
     */
    private void hideGiftWallFragment() {
        KLog.info(TAG, "hideGiftWallFragment");
        FragmentManager fragmentManager = getCompatFragmentManager();
        Fragment fragment = getCompatFragmentManager().findFragmentByTag("GiftWallListFragment");
        if (fragment != null && fragment.isVisible()) {
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        View giftWallView = mRoomContainer.findViewById(R.id.root);
        giftWallView.setClickable(false);
    }

    @Override
    public boolean onBackPressed() {
        //第一层，返回键由互动组件消耗
        //互动组件比较复杂，单独交给它们处理
        if (ServiceCenter2.getService(IInteractionComponent.class).getUIExtender().onBackPressed()) {
            // Order matters: the interaction component, the half-screen IM, love letters, panels
            // and the two menus each get the key first, and each one that uses it ends the chain.
            KLog.info(TAG, "onBackPressed, mLiveExtender");
            return true;
        }
        if (ImLiveHalfFragment.onBackPressed(getChildFragmentManager())) {
            KLog.info(TAG, "onBackPressed, ImLiveHalfFragment");
            return true;
        }
        if (LoveLetterMessageFragment.onBackPressed(getChildFragmentManager())) {
            KLog.info(TAG, "onBackPressed, LoveLetterMessageFragment");
            return true;
        }

        if (mPanelContainer.dispatchBackKey()) {
            KLog.info(TAG, "onBackPressed, mPanelContainer");
            return true;
        }
        if (mActionView != null && mActionView.getVisibility() == View.VISIBLE) {
            KLog.info(TAG, "onBackPressed, mActionView");
            mActionView.setVisible(false);
            return true;
        }
        if (mAdminMenuView != null && mAdminMenuView.getVisibility() == View.VISIBLE) {
            KLog.info(TAG, "onBackPressed, mAdminMenuView");
            mAdminMenuView.setVisible(false);
            return true;
        }
        // Users with link-mic status above 2 get a confirm dialog, unless the floating player
        // should be shown and has permission.
        if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getLinkMicStatus() > 2 &&
                (!FloatPlayerHelper.instance.isNeedShowFloating() ||
                !FloatPlayerHelper.instance.checkPermission())) {
            KLog.info(TAG, "onBackPressed, showQuitDialog");
            showQuitDialog();
            return true;
        }

        // The match-community panel handles the key next, if open.
        if (mMatchCommunityPanelPresenter.onBackPressed()) {
            KLog.info(TAG, "onBackPressed matchCommunity");
            return true;
        }

        KLog.info(TAG, "onBackPressed, super");
        // Reaching this point means leaving the room: feedback is sent first, then the parent
        // listener is called. The method returns true on every path, so the activity's default
        // back handling never runs.
        autoFeedbackIfHadLinkMic();
        if (parentBackPressed != null) {
            parentBackPressed.onBackPressed();
        }
        return true;
    }

    /**
     * INVISIBLE keeps the bar's space.
     */
    private void hideBottomView() {
        mBottomBarView.setVisibility(View.INVISIBLE);
    }

    private void showBottomView() {
        mBottomBarView.setVisibility(View.VISIBLE);
    }

    /**
     * 分享对话框
     *
     */
    private void showShareDialog() {
        // Hides the bar while the share board is open and reports with a fresh trace id. Closing
        // the board restores the bar and schedules the popup; nothing opens without an activity.
        mBottomBarView.closePopupWindowIfShow();
        hideBottomView();
        ShareReportParam param = new ShareReportParam.Builder()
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
            public void onDismiss() {
                showBottomView();
                delayShowPopup();
            }

            @Override
            public void onPlatformSelected(KiwiShareType type) {

            }
        };
        if (getActivity() != null) {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().
                    showShareDialog4LiveRoom(getActivity(), false, false, false, param, ShareUtil.INSTANCE.getShareListener(), onShareBoardListener);
        }

    }

    /**
     * Confirm dialog shown on back while on mic. The positive button sends feedback and leaves
     * through the parent listener; the negative button stays.
     */
    private void showQuitDialog() {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setTitle(BaseApp.gContext.getResources().getString(2131825459));
        builder.setMessage(BaseApp.gContext.getResources().getString(2131825458));
        builder.setPositiveButton(BaseApp.gContext.getResources().getString(2131825457));
        builder.setNegativeButton(BaseApp.gContext.getResources().getString(2131821197));
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == Dialog.BUTTON_POSITIVE) {
                    autoFeedbackIfHadLinkMic();
                    if (parentBackPressed != null) {
                        parentBackPressed.onBackPressed();
                    }
                }

            }
        });
        builder.show();
    }

    /**
     * Passes results to the match-community presenter with the current activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mMatchCommunityPanelPresenter.onActivityResult(requestCode, resultCode, data, getActivity());
    }

    @Override
    public int getMatchCommunityPanelId() {
        // The cached id is returned first. After the first inflation the stub is no longer in the
        // hierarchy, so the cache is the only way to return the id again.
        if (mMatchCommunityPanelId != -1) {
            return mMatchCommunityPanelId;
        }

        final View view = getView();
        // -1 means no panel: no view, no stub, or an inflation that produced no view.
        if (view == null) {
            return -1;
        }

        final ViewStub viewStub = view.findViewById(R.id.match_community_fm_panel_root);
        if (viewStub == null) {
            return -1;
        }

        final View panelView = viewStub.inflate();
        if (panelView == null) {
            return -1;
        }
        mMatchCommunityPanelId = panelView.getId();
        return mMatchCommunityPanelId;
    }

    /**
     * Video rooms show the pause frame on mMediaView and hide the replay button; audio rooms do
     * the reverse. Either way only one of the two overlays reflects the pause.
     */
    private void togglePauseAndPlayStatus(boolean pause, boolean hasVideo) {
        if (hasVideo) {
            if (mMediaView != null) {
                mMediaView.releasePauseFrameView(pause);
            }
            releasePauseFrameView(false);
        } else {
            releasePauseFrameView(pause);
            if (mMediaView != null) {
                mMediaView.releasePauseFrameView(false);
            }
        }
    }

    private void showThanksFlip() {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // The extra is removed after use, so the animation plays once per intent even across
            // later resumes.
            String fromPage = getActivity().getIntent().getStringExtra("frompage");
            if ("liverecommend".equals(fromPage)) {
                getActivity().getIntent().removeExtra("frompage");
                //播放感谢收藏动画
                ThanksFlipView.showThanksFlip((ViewGroup) getView());
            }
        }
    }

    public void releasePauseFrameView(boolean show) {
        if (mReplayView != null) {
            // The replay button appears only when a pause is requested and the live has begun;
            // otherwise it is hidden.
            if (show && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                mReplayView.setVisibility(View.VISIBLE);
            } else {
                mReplayView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expands the gift area while the prop panel is visible and collapses it when hidden.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPropertyChanged(PropsEvents.OnPropertyVisibleChange change) {
        toggleWebpLocation(change.visible);
    }

    /**
     * Runs on the posting thread, not forced to main. The CDN panel is anchored to the media view
     * in video rooms and to the mic-seat view otherwise, with toasts for stream-switch progress
     * and result.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onRequestCdnViewVisible(ShowCdnPanelEvent event) {
        ILivePlayerUIListener listener = new ILivePlayerUIListener() {
            @Override
            public void onStartAutoStreamSwitch(String streamName, boolean autoStart) {
                ServiceCenter2.getService(ILiveCommonUI.class).showBitrateConvertToasting(streamName, autoStart);
            }

            @Override
            public void onSwitchStreamResult(boolean successOrFailed, String streamName, boolean autoStart) {
                ServiceCenter2.getService(ILiveCommonUI.class).showBitrateConvertToastResult(successOrFailed, streamName, autoStart);
            }
        };
        boolean hasVideo =  ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
        ServiceCenter2.getService(ILiveComponent.class).getLiveMultiLineUI().
                showCdnPanel(getActivity(), hasVideo? mMediaView : getRoom().getMicSeat().getView(),
                            "cdn_panel_fm", listener, ServiceCenter2.getService(ILiveAdComponent.class).getDynamicConfigAd().getSwitchPanelAd());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showDiscoBg(EffectEvent.ShowSingleMicEffect showSingleMicEffect) {
        // Only disco-type props start the video. Disabled config, a missing prop, or a first-part
        // path that is null, empty or not on disk returns early.
        final PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(showSingleMicEffect.effectInfo.getGiftId());
        String path;
        if (propItem != null && propItem.isDiscoType()) {
            boolean discoEnable = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("disco_background_show", true);
            if (!discoEnable) {
                return;
            }
            path = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getDiscoBgPath(showSingleMicEffect.effectInfo.getGiftId(), true);
            if (path == null || path.isEmpty() || (!new File(path).exists())) {
                return;
            }
        } else {
            return;
        }

        //若在播放，则重置时间
        if (mDiscoBackground.isPlaying()) {
            // If a clip is already playing, the pending stop is cancelled so the new effect gets
            // its full duration.
            mDiscoBackground.removeCallbacks(runnable);
        }

        scaleBackground(true);

        // The first part plays once; looping is turned on only for the second part.
        mDiscoBackground.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(false);
            }
        });

        //播放第一段
        mDiscoBackground.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                KLog.info(TAG, "first part onCompletion");
                // The second part uses the same gift with the flag false; if its file is missing,
                // only the listener changes below take effect.
                String path = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getDiscoBgPath(showSingleMicEffect.effectInfo.getGiftId(), false);

                if (path != null && !(path.isEmpty()) && (new File(path).exists())) {
                    mDiscoBackground.setVideoPath(path);
                    mDiscoBackground.start();
                }

                //监听重置
                mDiscoBackground.setOnCompletionListener(null);
                // Completion is cleared so the looping second part does not trigger this again.
                mDiscoBackground.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.setLooping(true);
                    }
                });
                // Config value in seconds, default 50. Example: 50 posts the stop after 50000 ms;
                // 30 after 30000 ms.
                int durationTime = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("disco_second_part_duration", 50);
                mDiscoBackground.postDelayed(runnable, durationTime * 1000);
            }

        });

        // The first part starts last, after both listeners are in place.
        mDiscoBackground.setVideoPath(path);
        mDiscoBackground.start();
    }

    /**
     * Tolerates a null gift area.
     */
    private void toggleWebpLocation(boolean expand) {
        if(mWebpContainer != null) {
            mWebpContainer.setExpand(expand);
        }
    }

    /**
     * Adjusts chat margins to the device posture. It does nothing up to API 26 or in multi-window
     * mode.
     */
    public class DeviceStateChangeCallback implements Consumer<DeviceState> {

        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void accept(DeviceState deviceState) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                return;
            }
            if (MultiWindowUtil.isInMultiWindowMode(getActivity())) {
                return;
            }

            FmChatListView fmChatListView = (FmChatListView) findViewById(R.id.channel_chat_browser);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_chat_room_recycler_view);
            // Posture 2 (book mode), in portrait with a separating fold, moves the chat list to
            // 300 px and the chat room view to 600 px from the top. Posture 3 resets both to 0;
            // other postures change nothing.
            if (deviceState.getPosture() == 2) {
                // Book mode
                boolean isSeparating = UIUtils.hasDisplayFold(mWindowManager);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && isSeparating) {
                    UIUtils.setMargins(fmChatListView, -1, 300, -1, -1);
                    UIUtils.setMargins(relativeLayout, -1, 600, -1, -1);
                }
            } else if (deviceState.getPosture() == 3) {
                UIUtils.setMargins(fmChatListView, -1, 0, -1, -1);
                UIUtils.setMargins(relativeLayout, -1, 0, -1, -1);
            }
        }
    }

    /**
     * Closes the open interaction component if it is the mini app named in the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onRequestCloseInteractionWithMiniApp(KiwiExtEvent.GlobalMiniAppCloseEvent event) {
        // 判断当前打开的互动组件是否时 MiniApp
        InteractionType[] componentTypes = InteractionType.values();
        // Scans every interaction type. The first visible component whose dynamic status has a
        // non-empty hyExtUuid equal to the event's uuid is closed, and the scan stops.
        for (InteractionType type : componentTypes) {
            ComponentPanelItemInfo itemInfo = ServiceCenter2.getService(IComponentModule.class)
                    .getCurrentVisibleComponentInfo(type);
            if (itemInfo != null) {
                interactiveComInfo info = itemInfo.getInteractiveComInfo();
                if (info != null && info.tDynInfo != null && info.tDynInfo.mStatus != null) {
                    String uuid = MapUtils.get(info.tDynInfo.mStatus, "hyExtUuid", null);
                    String closeUuid = event.extUuid;
                    if (uuid != null && !TextUtils.isEmpty(uuid) && uuid.equals(closeUuid)) {
                        ArkUtils.send(new InteractionEvents.CloseInteractionEvent());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Closes any interaction component, then opens text input.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRequestFMRoomTextInput(MiniAppEvents.RoomTextInputEvent event) {
        // 关闭互动组件
        ArkUtils.send(new InteractionEvents.CloseInteractionEvent());
        startPubText();
    }

    /**
     * Opens the gift wall for the uid in the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenGiftWall(UserCardEvent.OpenGiftWall openGiftWall) {
        showGiftWall(openGiftWall.lUid);
    }

    /**
     * Shows the bottom network toast if its view was found.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowToastNetworkView(NetworkToastEvent event) {
        if (mToastNetworkView != null) {
            mToastNetworkView.show();
        }
    }

    /**
     * 展现半屏html网页
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowHalfScreenWebPage(OpenHalfScreenWebEvent event) {
        // Re-broadcasts the request as a half-screen web event with the event's URL and flags and
        // fixed values for the rest.
        ArkUtils.send(new IWebPageEvents.OpenHalfScreenWeb(event.getUrl(), false, "0.66", true, event.isShowTitle(), event.isBackgroundTransparent()));
    }

    /**
     * 接收媒体状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveStatusChanged(final LivePlayStatusEvent event) {
        // Waits 500 ms, then routes the event's paused flag like togglePauseAndPlayStatus, using
        // hasVideo as read at that moment.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "onLiveStatusChanged isPaused=%b", event.paused);
                boolean hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
                if (hasVideo) {
                    if(mMediaView != null) {
                        mMediaView.releasePauseFrameView(event.paused);
                    }
                    releasePauseFrameView(false);
                } else {
                    releasePauseFrameView(event.paused);
                    if(mMediaView != null) {
                        mMediaView.releasePauseFrameView(false);
                    }
                }
            }
        }, 500);
    }

    /**
     * Shows the vip list fragment when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowVipListFragment(ILiveCommonEvent.ShowVipListFragment showVipListFragment) {
        showVipListFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVipPromotion(NewNoblePromotionEvent newNoblePromotionEvent) {
        // Ignores events without promotion info and an empty queue.
        if (newNoblePromotionEvent == null || newNoblePromotionEvent.promotionInfo == null) {
            return;
        }

        ArrayList<ApplyUser> applyUsers = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicQueueList();
        if (FP.empty(applyUsers)) {
            return;
        }

        KLog.info(TAG, "onVipPromotion come=>");
        BaseNobleInfo nobleInfo = newNoblePromotionEvent.promotionInfo;
        // Updates the first queue entry with the promoted uid in place, creating its context map
        // if needed. Type 66 sets noble_super_god to "1", any other type "0".
        for (ApplyUser user : applyUsers) {
            if (user.lUid == nobleInfo.uid) {
                KLog.info(TAG, "onVipPromotion:found==>nobleLevel:%d==>nobleAttrType:%d", nobleInfo.nobleLevel, nobleInfo.nobleAttrType);
                Map<String, String> mpContext = user.mpContext;
                if (mpContext == null) {
                    mpContext = new HashMap<>(2);
                    user.mpContext = mpContext;
                }
                MapUtils.put(mpContext, "noble_level", String.valueOf(nobleInfo.nobleLevel));
                boolean nobleSuperGod = (nobleInfo.nobleAttrType == 66);
                MapUtils.put(mpContext, "noble_super_god", nobleSuperGod ? "1" : "0");
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void queryInteractiveView(InteractionEvents.QueryPerceptionView view) {
        // Handled only in portrait. It records the component view and its location for the
        // pat-face effect and scrolls the navigation to it.
        if (!view.isLandScape) {
            ComponentView componentView = mComponentNavigationView.findComponentViewBymComId(view.queryInfo.iInteractiveChannelId);
            int[] localView = mComponentNavigationView.findComponentViewLocalBymComId(view.queryInfo.iInteractiveChannelId);
            ActivityPatfaceUtils.Companion.setLocationXY(localView);
            ActivityPatfaceUtils.Companion.setTargetView(componentView);
            mComponentNavigationView.setAutoViewToShowCurrentView(view.queryInfo.iInteractiveChannelId);

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowCopyRightLimitStatusView(ILiveCommonEvent.OnCopyRightLimitStatusViewShow view) {
        mBottomBarView.closePopupWindow();

        // Without a root view nothing is inflated and the method returns before hideView.
        if (mCopyrightView == null) {
            final View rootView = getView();
            if (rootView == null) {
                return;
            }
            ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.copyright_view_stub);
            mCopyrightView = viewStub.inflate();
            if (mCopyrightView != null) {
                if (isUseTranslucentStatus()) {
                    mCopyrightView.setPadding(0, ScreenUtil3.getStatusBarHeight(), 0, 0);
                }
                mCopyrightView.findViewById(R.id.btn_back).setOnClickListener(v -> {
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
    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onQuerySubscribeSuccess(final QueryUserRelationEvent event) {
        if (mActionView != null) {
            long queryUid = event.getSessionId();
            // Applies only to a successful query for the uid shown in the action menu. Subscribed
            // both ways sets (true, true), subscribed to only sets (true, false), and anything
            // else sets (false, false).
            if (event.isSuccess() && mActionView.getUid() == queryUid) {
                boolean isSubscribeTo = IRelation.RelationType.isSubscribeTo(event.getRelation());
                boolean isSubscribeFrom = IRelation.RelationType.isSubscribeFrom(event.getRelation());
                if (isSubscribeTo) {
                    if (isSubscribeFrom) {
                        mActionView.updateSubscribeStatus(isSubscribeTo, isSubscribeFrom, queryUid);
                    } else {
                        mActionView.updateSubscribeStatus(true, false, queryUid);
                    }
                } else {
                    mActionView.updateSubscribeStatus(false, false, queryUid);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowAuthDialog(final MeetingEvent.MeetingActionRspEvent authEvent) {
        // Skips the dialog when detached, when the action URL is empty, or before the helper
        // exists.
        if (!isAdded() || authEvent.actionUrl.isEmpty() || mAuthHelper == null) {
            return;
        }

        // The message becomes a span with a privacy-policy link that opens a route from a string
        // resource.
        String openBt = BaseApp.gContext.getResources().getString(2131820976);
        //create span,add url click event.
        CharSequence builder = LiveUtils.createPrivacyPolicySpan(authEvent.msg,
                (v)->KRouterCore.builderFromString(BaseApp.gContext.getString(2131820571))
                        .start(getActivity())
        );
        mAuthHelper.showAuthDialog2(openBt, builder, authEvent.actionUrl);
    }
    /**
     * 排行榜显示隐藏事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRankFragmentVisibilityChanged(RankEvents.OnFMRankVisibilityChanged event) {
        // Hiding a rank list schedules the bottom popup again.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRankFragmentVisibilityChanged visible = %s", event.mIsVisible);
        }
        if (!event.mIsVisible) {
            delayShowPopup();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowFmPanel(AccompanyEvent.ShowFmPanel event) {
        // Opens the mini-app pager if asked, and in either case restores the bottom bar and
        // schedules the popup.
        if (event.isShowPanel) {
            mPanelContainer.showMiniAppComponentPager(actionItemListener);
        }
        showBottomView();
        delayShowPopup();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void miniAppNormalMode(HYExtRightButtonChange2NormalModeEvent event) {
        boolean isLandscape = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Only in portrait are mini-app buttons reset to normal mode in the passage container.
        if (!isLandscape) {

            MiniAppPopupFragment fragment = event.mPopupFragment;
            HYExtRightButtonModeManager.instance().resetToNormal(mPassageContainer, fragment);
        }
    }

    /**
     * In portrait, a mini-app popup gets a passage item view; in landscape nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void miniAppRightButtonMode(MiniAppPopupHolder holder) {
        boolean isLandscape = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {

            MiniAppPopupFragment fragment = holder.fragment;
            HYExtRightButtonModeManager.instance().createMiniAppPassageItemView(mPassageContainer, fragment);
        }
    }

    /**
     * Mirror of onResume: disconnects the expense center and pauses each component that onResume
     * resumed, ending with the room.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPropsExpenseCenter.disConnect(); //充值

        if (mGiftEffectFMPresenter != null) {
            mGiftEffectFMPresenter.onPause();
        }
        mComponentNavigationView.onDetach();
        mTreasureMapContainer.onPause();
        mTreasureMapV2Container.onPause();
        mPassageContainer.onPause();
        mBannerContainer.onPause();
        mOnWallContainer.onPause();
        mMarqueeContainer.onPause();
        if(mPubTextContainer != null) {
            mPubTextContainer.onPause();
        }
        mHourRankEntrance.onPause();
        intimacyPresenter.onPause();
        mMatchCommunityPanelPresenter.onPause();
        mHeaderView.onPause();
        getRoom().onPause();
    }

}
