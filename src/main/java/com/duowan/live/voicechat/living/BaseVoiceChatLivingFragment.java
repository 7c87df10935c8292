/*
 * Runs the anchor-side screen of a live voice chat room as an abstract fragment that subclasses
 * complete with a bridge, a media manager and a share action. onActivityCreated first calls
 * createLiveApiOption, which fills one LiveApiOption registry with feature managers (gifts, music,
 * noble effects, share, message board, anchor info, marquee, banner, orders, gift list, IM, anchor
 * tasks and extensions). It then creates the presenter, the input menu and the views. The
 * presenter drives the screen through the IVoiceChatLiveView callbacks: seat list and seat
 * updates, the mic-apply counter, the meeting mode, progress text and the confirm or fail alerts.
 * Methods marked @IASlot receive bus events such as component clicks, component distribution
 * replies, mic actions and H5 activity info, while clicks and PK start and stop are handled
 * directly. Seat avatar positions are pushed to the React service whenever seats change or a
 * delayed runnable fires after PK start or stop.
 */
package com.duowan.live.voicechat.living;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.ComponentDistributeReq;
import com.duowan.HUYA.ComponentDistributeRsp;
import com.duowan.HUYA.ComponentItem;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.PresenterPopData;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.ZhixuPopupNotify;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.ark.ui.ArkView;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.webview.FileChooserManager;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.debug.api.IDebugService;
import com.duowan.live.emotion.api.SendExpEmEvent;
import com.duowan.live.emotion.impl.model.EaseEmojicon;
import com.duowan.live.emotion.impl.widget.EaseChatInputMenu;
import com.duowan.live.live.living.anchorinfo.voicechat.IVoiceChatAnchorInfoManager;
import com.duowan.live.live.living.anchorinfo.voicechat.VoiceChatAnchorInfoContainer;
import com.duowan.live.live.living.anchorinfo.voicechat.VoiceChatAnchorInfoManager;
import com.duowan.live.live.living.component.ComponentCallback;
import com.duowan.live.live.living.component.ComponentSub;
import com.duowan.live.live.living.component.GetComponentDistribute;
import com.duowan.live.live.living.component.LiveComponentEvent;
import com.duowan.live.live.living.component.LocalComponentInfo;
import com.duowan.live.live.living.h5activity.H5ActivityCallback;
import com.duowan.live.live.living.h5fun.PortH5FunDialogFragment;
import com.duowan.live.live.living.noble.NewNobleEffect3Container;
import com.duowan.live.live.living.noble.NewNobleEffectContainer;
import com.duowan.live.live.living.userinfo.UserManageDialog;
import com.duowan.live.music.IMusic;
import com.duowan.live.music.MusicContainer;
import com.duowan.live.music.MusicManager;
import com.duowan.live.one.util.UiUtil;
import com.duowan.live.ordercover.IOrder;
import com.duowan.live.ordercover.IOrderCallback;
import com.duowan.live.ordercover.OrderManager;
import com.duowan.live.room.api.ILiveService;
import com.duowan.live.voicechat.IVoiceChatLivePresenter;
import com.duowan.live.voicechat.IVoiceChatLiveView;
import com.duowan.live.voicechat.IVoiceSeatChange;
import com.duowan.live.voicechat.VoiceChatLivePresenter;
import com.duowan.live.voicechat.bean.MicSeatData;
import com.duowan.live.voicechat.bridge.BaseVoiceChatBridgeImpl;
import com.duowan.live.voicechat.bridge.LiveBridgeApi;
import com.duowan.live.voicechat.micaction.VoiceChatClickUserDialogFragment;
import com.duowan.live.voicechat.micaction.VoiceChatMicApplyDialogFragment;
import com.duowan.live.voicechat.micaction.VoiceChatMicApplyTabDialogFragment;
import com.duowan.live.voicechat.setting.MoreSettingDialogFragment;
import com.duowan.live.webp.VoiceChatWebpViewBind;
import com.duowan.live.webp.WebpAnimSurfaceView;
import com.duowan.live.webp.time.PortGiftTimeManager;
import com.duowan.live.webview.api.IWebViewService;
import com.duowan.liveroom.BaseLiveFragment;
import com.duowan.liveroom.api.PopupData;
import com.duowan.liveroom.common.CarouselAdapter;
import com.duowan.liveroom.common.popup.PopupManager;
import com.duowan.networkmars.wup.WupHelper;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.NobleManager;
import com.dallevex.anchor.framerender.RenderSurfaceView;
import com.dallevex.api.IShareService;
import com.dallevex.banner.Banner;
import com.dallevex.banner.api.BannerManager;
import com.dallevex.banner.api.IBanner;
import com.dallevex.banner.view.BannerContainer;
import com.dallevex.ciku.reddot.RedDotView;
import com.dallevex.component.login.api.ILoginNavigationService;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.giftlist.api.GiftListManager;
import com.dallevex.giftlist.api.IGiftList;
import com.dallevex.live.GiftManager;
import com.dallevex.live.anchor.integral.api.IIntegral;
import com.dallevex.live.anchortask.api.IAnchorTaskManager;
import com.dallevex.live.anchortask.api.IAnchorTaskService;
import com.dallevex.live.api.IGift;
import com.dallevex.live.beginlive.widget.BeginLiveNoticeDialog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.common.base.feature.AppFeature;
import com.dallevex.live.hyext.api.HYExtLayoutInfo;
import com.dallevex.live.hyext.api.HYExtLiveOption;
import com.dallevex.live.hyext.api.IHYExtLive;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.impl.HYExtLiveManager;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.liveroom.baselive.IBaseLivingPresenter;
import com.dallevex.live.liveroom.baselive.LiveApiOption;
import com.dallevex.live.liveroom.report.LiveReportHelper;
import com.dallevex.live.liveroom.rules.RulesDialogFragment;
import com.dallevex.live.room.api.LiveRoomEvent;
import com.dallevex.live.share.VoiceChatShareManager;
import com.dallevex.live.share.api.IShareInterface;
import com.dallevex.live.ui.TopSnackBar;
import com.dallevex.live.ui.interact.InteractChannelContainer;
import com.dallevex.live.webp.utils.WebpPlayer;
import com.dallevex.live.widget.LoginOutAlertManager;
import com.dallevex.marquee.MarqueeContainer;
import com.dallevex.marquee.api.IMarquee;
import com.dallevex.marquee.api.MarqueeManager;
import com.dallevex.messageboard.api.FirstMessageCallback;
import com.dallevex.messageboard.api.ICameraLiveMsgBoard;
import com.dallevex.messageboard.api.MsgBoardManager;
import com.dallevex.messageboard.container.MessageContainer;
import com.dallevex.messageboard.item.FlipperMessage;
import com.dallevex.messageboard.widget.MuteUserRoomDialog;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.noble.api.INobel;
import com.dallevex.pk.api.IVoiceChatPK;
import com.dallevex.voicechat.bridge.BridgeApiImpl;
import com.hy.component.im.IMManager;
import com.hy.component.im.api.IIMLiving;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.core.AnchorMicStateEvent;
import app.core.AnchorTaskProperties;
import app.core.AudioSessionHelper;
import app.core.ClickThrottle4;
import app.core.CodeMessage;
import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.LifecycleDispatcher;
import app.core.LiveConfigManager;
import app.core.ContextHolderPresenter;
import app.core.LivePkHelper;
import app.core.LiveRoomBinder;
import app.core.LivingStopEvent;
import app.core.MapUtils2;
import app.core.VoiceChatActionRequest;
import app.core.VoiceChatActionHolder;
import app.core.NobleEffectViews;
import app.core.OverlayViewBuilder;
import app.core.RouterHelper2;
import core.RulesDismissEvent;
import app.core.SafeArrays;
import app.core.ServiceCenter;
import app.core.ShareMsgClickEvent;
import app.core.ShowRnPageEvent;
import app.core.SpecialMsgEvent;
import app.core.StatReporter2;
import com.duowan.ark.util.system.StatusBarUtil;
import app.core.StringIntPair;
import app.core.ToastUtil3;
import app.core.UriUtil2;
import app.core.AdUrlUtils;
import app.core.WeakViewHolder;
import app.core.WebProperties;
import app.core.WindowUtil;

/**
 * The Bridge type parameter fixes which bridge createBridgeApiImpl returns. That instance is
 * stored in mLiveBridgeApiImpl, registered under LiveBridgeApi, and passed to the music, share and
 * extension managers, so they all share it.
 */
public abstract class BaseVoiceChatLivingFragment<Bridge extends BaseVoiceChatBridgeImpl> extends BaseLiveFragment implements IVoiceChatLiveView, View.OnClickListener, BaseRecyclerAdapter.OnItemClick<MicSeatData>, IOrderCallback, IIMLiving.Callback, IShareInterface.Callback, TopSnackBar.SnackBarListener, IAnchorTaskManager.NewAnchorTaskCallback, FirstMessageCallback, IVoiceChatPK.PKStatusListener, IIntegral.IntegralCallback, IVoiceSeatChange {
    public static final String TAG = "VoiceChatLivingFragment";
    /**
     * Used as the GridLayoutManager span count in initMicSeatList, so adapter positions 0 to 3
     * fill the first row and position 4 starts the second.
     */
    public static final int MIC_SEAT_COLUMN_COUNT = 4;//上麦位每行显示数量
    public static final String FRAG_TAG = "VoiceChatLivingFragment";
    public ArkView<FrameLayout> mFlMain;
    public ArkView<RelativeLayout> mMainLayout;
    public ArkView<RenderSurfaceView> mRenderAnimationView;
    public ArkView<RelativeLayout> mGiftTimeAnimator;
    public ArkView<RelativeLayout> mVipTimeAnimator;
    public ArkView<NewNobleEffect3Container> mNobleEffectContainer;
    public ArkView<NewNobleEffectContainer> mNewNobleEffectContainer;
    public ArkView<InteractChannelContainer> mLiveInteractWidget;
    public ArkView<BannerContainer> mBannerContainer;
    public ArkView<RecyclerView> mRecyclerView;//歌房麦位列表
    /**
     * Holds the seat rows shown in mRecyclerView. updateMicSeatList replaces its data,
     * updateMicSeatInfo patches one row, and notifySeatLayoutInfo reads it by index.
     */
    public MicSeatAdapter mMicSeatAdapter;
    public MuteUserRoomDialog mMuteUserDialog;
    public ArkView<View> mViewMask;
    public ArkView<View> mIvMorePoint;
    public LiveApiOption mLiveOption;
    public ArkView<RelativeLayout> mRlVoiceChatContent;//歌房直播间
    public ArkView<RelativeLayout> mRlVoiceChatPos;
    public ArkView<FrameLayout> mRlChatBottom;
    /**
     * Created once in createLiveApiOption before any other manager is registered, so
     * initLiveOption can hand the same bridge to the managers that take one.
     */
    public Bridge mLiveBridgeApiImpl;
    public SoftKeyBoardListener mSoftKeyBoardListener = null;
    /**
     * Replaced, never appended to, on each component distribution reply. It holds only the items
     * that have no terminal icon URL, sorted.
     */
    public ArrayList<BaseComponentInfo> mComponentList = new ArrayList<>();//组件列表
    /**
     * Collects a ComponentSub for each distributed item that has a terminal icon URL. uninit sets
     * it to null, which is why initComponentIcon checks it first.
     */
    public ArrayList<ComponentSub> mComSubs = new ArrayList<>();
    public ArkView<Button> mBtnToolRank;
    public ArkView<Button> mBtnToolMusic;
    public ArkView<RedDotView> mRdvMusic;
    public ArkView<Button> mBtnToolMessage;
    public ArkView<Button> mBtnToolShare;
    public ArkView<Button> mBtnToolIm;
    public ArkView<Button> mBtnToolMore;
    public ArkView<ImageView> mIvStop;
    public ArkView<View> mTvTipsBottom;
    public ArkView<ImageView> mIvComponentPotint;
    public ArkView<TextView> mTvMyMessagesUnreadNumber;
    public EaseChatInputMenu inputMenu;
    public ArkView<TextView> mtvApplyNumber;
    public ArkView<Banner<String, CarouselAdapter>> mBannerToolPlayCenter;
    public ArkView<RedDotView> mRdvToolPlayCenter;
    public ArkView<View> mRdlMoreSettingTips;
    public ArkView<ImageView> mIvRoomBackground;/*背景图容器 */
    public ArkView<MusicContainer> mMusicContainer;//音乐容器
    public ArkView<MessageContainer> mMessageContainer;//消息容器
    public ArkView<RelativeLayout> mRlToolInteractive;//互动工具栏
    public ArkView<FrameLayout> mFlAtmosphereContainer;
    public ArkView<LinearLayout> mRlVoiceChatLiveTop;//顶部容器
    public ArkView<MarqueeContainer> mMarqueeContainer;
    public ArkView<FrameLayout> mFlApplyMicNum;
    public ArkView<TextView> mTvLoading;
    public ArkView<LinearLayout> mLlVoiceChatGiftContent;//礼物特效
    public ArkView<KiwiWeb> mHwvAnnualActivity;//运营活动容器
    public KiwiAlert mEndLiveAlert;
    /**
     * Holds at most one alert shown through putAlert, held weakly so the fragment does not keep a
     * dismissed dialog alive. A new alert dismisses the previous one if it is still showing.
     */
    public WeakReference<KiwiAlert> mAlertWeak;
    public IVoiceChatLivePresenter mPresenter;
    public KiwiAlert mStopLiveAlert;
    public KiwiAlert mMeetingFailAlert;
    public ArkView<VoiceChatAnchorInfoContainer> mAnchorInfoContainer;
    /**
     * The latest apply list from the presenter. showApplyMicFragment reads it and refuses to open
     * when it is null or empty.
     */
    public ArrayList<ApplyUser> mApplyUserList;
    /**
     * Copied from MeetingStat.iMode in updateMeetingStat and passed to the seat click dialog. The
     * adapter keeps its own copy through setMeetingStatMode.
     */
    public int mMeetingStatMode;//歌房模式

    /**
     * Registers this fragment as the click handler for the play-center banner, then lets the
     * carousel adapter set up the banner's simple carousel layout.
     */
    private void initBannerPlayCenter() {
        mBannerToolPlayCenter.setOnClickListener(this);
        CarouselAdapter.Companion.initSimpleCarouseBanner(mBannerToolPlayCenter.get());
    }

    /**
     * Posted on the main handler three seconds after PK start or stop. Each post removes any
     * pending copy first, so at most one report is pending, and onDestroy removes it before the
     * seat adapter is cleared.
     */
    public Runnable notifySeatLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            notifySeatLayoutInfo();
        }
    };

    /**
     * Changes only views whose layout params are MarginLayoutParams; other params are left as they
     * are. onResume calls it with the status bar height so the voice chat content starts below the
     * status bar.
     */
    private void setViewTopMargin(int topMargin, ViewGroup parentView) {
        ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            params.topMargin = topMargin;
            parentView.setLayoutParams(params);
        }
    }

    /**
     * Drops references to the presenter, views, managers and lists. After it runs, any method that
     * uses these fields without a null check would throw, so it must only run once the fragment is
     * no longer used.
     */
    private void uninit() {
        mPresenter = null;
        mIvRoomBackground = null;
        mRlVoiceChatContent = null;
        mRlVoiceChatLiveTop = null;
        mTvLoading = null;
        mtvApplyNumber = null;
        mTvMyMessagesUnreadNumber = null;
        mIvStop = null;
        mMusicContainer = null;
        mFlApplyMicNum = null;
        mMessageContainer = null;
        mAnchorInfoContainer = null;
        mBannerContainer = null;
        mMarqueeContainer = null;
        mNobleEffectContainer = null;
        mNewNobleEffectContainer = null;
        mRlVoiceChatPos = null;
        mRecyclerView = null;
        mMicSeatAdapter = null;
        mHwvAnnualActivity = null;
        mLiveInteractWidget = null;
        mBtnToolRank = null;
        mBtnToolMusic = null;
        mBtnToolMessage = null;
        mBtnToolMore = null;
        mRenderAnimationView = null;
        mLlVoiceChatGiftContent = null;
        mGiftTimeAnimator = null;
        mVipTimeAnimator = null;
        mMuteUserDialog = null;
        mStopLiveAlert = null;
        mMeetingFailAlert = null;
        mApplyUserList = null;
        mIvComponentPotint = null;
        mRlToolInteractive = null;
        inputMenu = null;
        mBtnToolIm = null;
        mViewMask = null;
        mIvMorePoint = null;
        mLiveOption = null;
        mRlChatBottom = null;
        mLiveBridgeApiImpl = null;
        mSoftKeyBoardListener = null;
        mComponentList = null;
        mComSubs = null;
    }

    /**
     * 显示"更多"里的提示
     *
     * @param event
     */
    @IASlot(executorID = 1)
    public void OnMoreTipsVisible(LiveRoomEvent.OnMoreTipsVisibleEvent event) {
        // Acts only while the tips view is GONE, so repeated events do not move it again. The
        // bottom tip loses its horizontal centring and gets a 112 dp start margin before the tips
        // are made visible.
        if (mRdlMoreSettingTips != null && mRdlMoreSettingTips.get().getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTipsBottom.get().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.setMarginStart(UiUtil.dpToPx(112));
                mTvTipsBottom.get().setLayoutParams(layoutParams);
            }
            mRdlMoreSettingTips.get().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always removes the current header float view first, so at most one is shown. Passing null
     * only clears it; otherwise the new view is added in landscape or portrait according to the
     * current live id.
     */
    @Override
    public void addIntegralView(View view) {
        ICameraLiveMsgBoard msgBoardApi = mLiveOption.getApi(ICameraLiveMsgBoard.class);
        if (msgBoardApi != null) {
            msgBoardApi.removeHeaderFloatView();
            if (view != null) {
                boolean landscape = AudioSessionHelper.isLandscape(LiveConfigManager.getInstance().getLiveId());
                msgBoardApi.addHeaderFloatView(view, landscape);
            }
        }
    }

    /**
     * Wraps the view in a FlipperMessage so it is shown as a flipping item inside the message
     * board rather than as a header float view.
     */
    @Override
    public void addMsgBoardIntegralView(View view) {
        ICameraLiveMsgBoard msgBoardApi = mLiveOption.getApi(ICameraLiveMsgBoard.class);
        if (msgBoardApi != null) {
            msgBoardApi.addMsgBoardFlipperView(new FlipperMessage(view));
        }
    }

    /**
     * Unlike addIntegralView this does not remove an existing header float view before adding the
     * new one.
     */
    @Override
    public void addNewAnchorTipsContainer(View view) {
        boolean landscape = AudioSessionHelper.isLandscape(LiveConfigManager.getInstance().getLiveId());
        ICameraLiveMsgBoard msgBoard = mLiveOption.getApi(ICameraLiveMsgBoard.class);
        if (msgBoard != null) {
            msgBoard.addHeaderFloatView(view, landscape);
        }
    }

    /**
     * Passes the cause to transferHome in a bundle under the key "fail_reason".
     */
    @Override
    public void backToChannelSetting(String pCause) {
        Bundle bundle = new Bundle();
        bundle.putString("fail_reason", pCause);
        transferHome(bundle);
    }

    /**
     * Returns true when no integral manager is registered, which happens when the anchor task
     * service was missing in initLiveOption. Otherwise the entrance is shown only if the React
     * service exists, can use mini apps, and the integral manager has no entrance of its own.
     */
    @Override
    public boolean canShowAnchorTaskEntrance() {
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        IIntegral iIntegral = mLiveOption.getApi(IIntegral.class);
        if (iIntegral == null) {
            return true;
        } else {
            return reactService != null && reactService.canUseMiniApp() && !iIntegral.hasIntegralEntrance();
        }

    }

    @Override
    public void changeStatusBarColor(int pColor) {
        mTintManager.setStatusBarTintColor(pColor);
    }

    /**
     * The order matters. The option is created, then the bridge is created and registered, then
     * initLiveOption registers every other manager onto the same option and returns it, and only
     * then is the full option handed to the live service. onActivityCreated calls this before
     * super.onActivityCreated.
     */
    public void createLiveApiOption() {
        mLiveOption = new LiveApiOption(this, mActivity);
        mLiveBridgeApiImpl = createBridgeApiImpl();
        mLiveOption.registerManager(LiveBridgeApi.class, mLiveBridgeApiImpl);
        mLiveOption = initLiveOption(mLiveBridgeApiImpl);
        ILiveService liveService = ServiceCenter.getInstance().getService(ILiveService.class);
        if (liveService != null) {
            liveService.setLiveApiOption(mLiveOption);
        }

    }

    @Override
    public abstract ContextHolderPresenter createMediaManager();

    public abstract Bridge createBridgeApiImpl();

    public abstract void showShare();

    /**
     * Each entry of pNotice.vData becomes a pending popup in PopupManager under the key 2. The
     * loop needs vData to be non-null.
     */
    @Override
    public void dealPopupData(ZhixuPopupNotify pNotice) {
        for (PresenterPopData data : pNotice.vData) {
            PopupManager.getInstance().addPending(2, new PopupData(data));
        }
    }

    @Override
    public void dismissProgress() {
        mTvLoading.get().setVisibility(View.GONE);
    }

    /**
     * Builds the request from the last channel label id, the current user id, terminal type 3 and
     * the network version, then sends it asynchronously. Success and error both broadcast a
     * DistributeRspHolder; on error its rsp is null, so onComponentDistributeRes handles both
     * outcomes on one path.
     */
    @Override
    public void getComponentDistribute(long gameId, boolean AnchorOnlineStatus, boolean isRefresh) {
        ChannelInfoConfig.LastChannelLabel lastChannelLabel = ChannelInfoConfig.getLastChannelLabelData();
        UserId uuid = UserApi.getUserId();
        ComponentDistributeReq req = new ComponentDistributeReq();
        req.iTerminalType = 3;
        req.sVer = WupHelper.getVersion();
        req.tId = uuid;
        req.lGamid = lastChannelLabel.getLabelId();
        new GetComponentDistribute(req) {

            @Override
            public void onError(VolleyError error) {
                L.error(TAG, "onComponentDistribute error:" + error);
                ArkUtils.send(new ComponentCallback.DistributeRspHolder(null));
            }

            @Override
            public void onResponse(ComponentDistributeRsp resp, boolean fromCache) {
                L.info(TAG, "onComponentDistribute:" + resp);
                ArkUtils.send(new ComponentCallback.DistributeRspHolder(resp));
            }
        }.execute();
    }

    /**
     * Builds the option lazily if it is still null, using whatever bridge is stored at that
     * moment.
     */
    @Override
    public LiveApiOption getLiveOption() {
        if (mLiveOption == null)
            mLiveOption = initLiveOption(mLiveBridgeApiImpl);
        return mLiveOption;
    }

    /**
     * Checks the decorations in order and parses only the first entry with view type 0 and app id
     * 10200 that decodes without error. It returns that entry's level, forced to 7 when its level
     * attribute type is 66. A decoding exception is logged and the scan moves on to the next
     * decoration. A null or empty list, or no match, returns 0.
     */
    public int getUserNobel(ArrayList<DecorationInfo> pDecors) {
        if (FP.empty(pDecors)) return 0;
        NobleBase nobel;
        for (DecorationInfo d : pDecors) {
            if (d != null && d.iViewType == 0 && d.iAppId == 10200) {
                nobel = new NobleBase();
                try {
                    nobel.readFrom(new JceInputStream(d.vData));
                    if (nobel.tLevel != null && nobel.tLevel.iAttrType == 66) {
                        nobel.iLevel = 7;
                    }
                    return nobel.iLevel;
                } catch (Exception e) {
                    L.error(TAG, e);
                }
            }
        }

        return 0;
    }

    /**
     * 麦位操作成功后更新麦位数据
     *
     * @param pAction
     * @param pSeatData 操作之前的麦区信息
     * @return
     */
    public MicSeatData handleSeatInfoUpdate(VoiceChatActionRequest pAction, MicSeatData pSeatData) {
        // Actions 1, 10 and 11 change the passed seat in place: lock, mute and unmute. Actions 2
        // and 7 return a new MicSeatData whose seat carries only the old iPos; for example,
        // clearing the seat at iPos 3 yields an empty seat at position 3. Any other action returns
        // the input unchanged, so callers must store the returned object.
        switch (pAction.action) {
            case 1://锁麦
                pSeatData.getMicSeat().iLocked = 1;
                break;
            case 2:
            case 7://下麦，清空麦位
                MeetingSeat seat = new MeetingSeat();
                seat.iPos = pSeatData.getMicSeat().iPos;//原有位置信息
                pSeatData = new MicSeatData(seat);
                break;
            case 10://禁麦
                pSeatData.getMicSeat().iMute = 1;
                break;
            case 11://开麦
                pSeatData.getMicSeat().iMute = 0;
                break;
            default:
                break;
        }
        return pSeatData;
    }

    @Override
    public void handlerStartLiveSuccess() {
        IVoiceChatAnchorInfoManager anchorInfoManager = mLiveOption.getApi(IVoiceChatAnchorInfoManager.class);
        if (anchorInfoManager != null) {
            anchorInfoManager.onStartLiveSuccess();
        }
    }

    /**
     * 隐藏输入法并重置界面
     */
    public void hideInputMenu() {
        // The keyboard is hidden before the menu's back handling and visibility change, and the
        // mask is removed with it. The message board float view comes back only when neither the
        // anchor multi-PK switch nor the voice chat PK switch is on, which keeps it hidden while a
        // PK is running, as onPkStart does.
        inputMenu.hideKeyboard();
        inputMenu.onBackPressed();
        inputMenu.setVisibility(View.GONE);
        mViewMask.setVisibility(View.GONE);
        ICameraLiveMsgBoard msgBoardApi = (ICameraLiveMsgBoard) mLiveOption.getApi(ICameraLiveMsgBoard.class);
        if (msgBoardApi != null && !FunSwitch.getInstance().anchorMultiPk.get() && !FunSwitch.getInstance().voiceChatPk.get()) {
            msgBoardApi.setFloatViewVisibility(View.VISIBLE);
            msgBoardApi.reMeasureTopBarLayout();
        }
    }

    public void initComponentIcon(ComponentInfo data) {
        // Nothing is recorded after uninit has cleared the list or when the item is null.
        if (mComSubs == null) {
            return;
        }
        if (data != null) {
            ComponentSub mComponentSub = new ComponentSub();
            mComponentSub.setData(data);
            CrashSafeListUtil.add(mComSubs, mComponentSub);
        }
    }

    public void initData() {
        // The null check makes repeated calls harmless. The presenter is created from the fragment
        // arguments, started with onCreate, and given this fragment as its seat change listener so
        // onSeatChange fires.
        if (mPresenter == null) {
            mPresenter = new VoiceChatLivePresenter(this, getArguments());
            mPresenter.onCreate();
            mPresenter.setVoiceSeatChangeListener(this);
        }
    }

    /**
     * 初始化输入法相关
     */
    public void initInputMenu() {
        // The send action goes through onSendMessage and then hides the menu again. Big emojis are
        // broadcast as SendExpEmEvent with the current user id.
        inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

            @Override
            public void onSendAction(String content) {
                onSendMessage(content);
                hideInputMenu();
            }

            @Override
            public void onSendMessage(String content) {
                // Null or empty text becomes null, and other text is trimmed. Whitespace-only
                // input such as "   " ends up empty, so it shows the empty-chat toast instead of
                // sending a StringIntPair with the value 1.
                String log = TextUtils.isEmpty(content) ? null : content.trim();
                if (TextUtils.isEmpty(log)) {
                    ToastUtil3.show(R.string.chat_empty_tip);
                } else {
                    ArkUtils.send(new StringIntPair(log, 1));
                }
                hideInputMenu();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon easeEmojicon) {
                //发送自定义表情
                ArkUtils.send(new SendExpEmEvent(easeEmojicon.getIdentityCode(), BaseApi.getUserId()));
                hideInputMenu();
            }
        });
    }

    /**
     * 初始化LiveOption
     *
     * @param bridge
     * @return
     */
    public LiveApiOption initLiveOption(Bridge bridge) {
        // Registers onto the existing mLiveOption and returns that same object, so mLiveOption
        // must already exist and the ArkView fields must already be bound to views. Each call
        // creates new manager instances and registers them again.
        PortGiftTimeManager timeManager = new PortGiftTimeManager(mGiftTimeAnimator.get(), getActivity());
        NobleEffectViews noblesUI = new NobleEffectViews();
        noblesUI.setEffect3Container(mNobleEffectContainer.get());
        noblesUI.setEffectContainer(mNewNobleEffectContainer.get());
        noblesUI.setSurfaceView(mRenderAnimationView.get());

        // This holder gives the IM manager the message button, the unread count text and the
        // more-point view, so unread state can be drawn without the IM manager reaching into the
        // fragment.
        WeakViewHolder weakViewHolder = new WeakViewHolder();
        weakViewHolder.setButton(mBtnToolMessage.get());
        weakViewHolder.setTextView(mTvMyMessagesUnreadNumber.get());
        weakViewHolder.setView(mIvMorePoint.get());
        weakViewHolder.setChecked(false);
        weakViewHolder.setSelected(false);

        // Bundles the atmosphere container, the music button, the music container and its red dot
        // for the music manager, starting hidden.
        OverlayViewBuilder overlayViewBuilder = new OverlayViewBuilder();
        overlayViewBuilder.setLayout(mFlAtmosphereContainer.get());
        overlayViewBuilder.setView(mBtnToolMusic.get());
        overlayViewBuilder.setMusicContainer(mMusicContainer.get());
        overlayViewBuilder.setRedDotView(mRdvMusic.get());
        overlayViewBuilder.setVisible(false);

        mLiveOption.registerManager(IGift.class, new GiftManager(timeManager, mRenderAnimationView.get(), mHandler, new VoiceChatWebpViewBind()));
        mLiveOption.registerManager(IMusic.class, new MusicManager(mActivity, overlayViewBuilder, (int) LiveConfigManager.getInstance().getLiveId(), 6, bridge));
        mLiveOption.registerManager(INobel.class, new NobleManager(mVipTimeAnimator.get(), mContext, noblesUI));
        mLiveOption.registerManager(IShareInterface.class, new VoiceChatShareManager(this, bridge));
        mLiveOption.registerManager(ICameraLiveMsgBoard.class, new MsgBoardManager(mMessageContainer.get(), mActivity.getSupportFragmentManager(), mHandler).setFirstMsgCallback(this));
        mLiveOption.registerManager(IVoiceChatAnchorInfoManager.class, new VoiceChatAnchorInfoManager(mAnchorInfoContainer.get(), mActivity));
        mLiveOption.registerManager(IMarquee.class, new MarqueeManager(mMarqueeContainer.get()));
        IDebugService debugService = ServiceCenter.getInstance().getService(IDebugService.class);
        // Sets the banner container's on-look mode from the debug service before BannerManager
        // wraps it, and sets it to false when that service is missing.
        mBannerContainer.get().setOnLookMode(debugService != null && debugService.isOnLookMode());
        mLiveOption.registerManager(IBanner.class, new BannerManager(mBannerContainer.get()));
        mLiveOption.registerManager(IOrder.class, new OrderManager(this, mActivity));
        mLiveOption.registerManager(IGiftList.class, new GiftListManager(mActivity.getSupportFragmentManager(), false));
        mLiveOption.registerManager(IIMLiving.class, new IMManager(this, weakViewHolder, mActivity));

        // The anchor task and integral managers are registered only when this service exists.
        // Callers such as canShowAnchorTaskEntrance must therefore expect getApi to return null
        // for them.
        IAnchorTaskService service = ServiceCenter.getInstance().getService(IAnchorTaskService.class);
        if (service != null) {
            IAnchorTaskManager taskManager = service.createAnchorTaskManager(mActivity).setNewAnchorTaskCb(this);
            mLiveOption.registerManager(IAnchorTaskManager.class, taskManager);
            mLiveOption.registerManager(IIntegral.class, service.createIntegralManager(mActivity, this));
        }

        // The extension manager uses the root frame as its container, so extension views are laid
        // out over the whole live room.
        HYExtLiveOption hyExtLiveOption = new HYExtLiveOption();
        hyExtLiveOption.setLiveRoomContainer(mFlMain.get());
        mLiveOption.registerManager(IHYExtLive.class, new HYExtLiveManager(hyExtLiveOption, mActivity, getChildFragmentManager(), bridge));
        return mLiveOption;
    }

    /**
     * 初始化麦位列表
     */
    public void initMicSeatList() {
        // The adapter is created and wired only once, while the layout manager is rebuilt on every
        // call.
        if (mMicSeatAdapter == null) {
            mMicSeatAdapter = new MicSeatAdapter();
            mMicSeatAdapter.setOnItemClick(this);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, MIC_SEAT_COLUMN_COUNT);
        mRecyclerView.get().setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.get().getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast above must run while the default animator is still set. Removing the animator
        // afterwards means notifyItemChanged seat updates redraw without item animation.
        mRecyclerView.get().setItemAnimator(null);
        mRecyclerView.get().setAdapter(mMicSeatAdapter);
    }

    public void initToolBtn() {
        mBtnToolRank.setOnClickListener(this);
        mBtnToolMusic.setOnClickListener(this);
        mBtnToolMessage.setOnClickListener(this);
        mBtnToolShare.setOnClickListener(this);
        mBtnToolMore.setOnClickListener(this);
        mBtnToolIm.setOnClickListener(this);
    }

    public void initView() {
        // Tool buttons, the play-center banner, the seat grid, the apply counter, the mask, the
        // stop icon and the back container all report clicks to onClick.
        initToolBtn();
        initBannerPlayCenter();
        initMicSeatList();
        mFlApplyMicNum.setOnClickListener(this);
        mViewMask.setOnClickListener(this);
        mIvStop.setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        // The keyboard listener is created only once. When the keyboard hides, it clears the
        // padding on the chat bottom bar.
        if (null == mSoftKeyBoardListener) {
            mSoftKeyBoardListener = new SoftKeyBoardListener(getActivity());
            mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                @Override
                public void keyBoardShow(int i) {

                }

                @Override
                public void keyBoardHide(int i) {
                    mRlChatBottom.get().setPadding(0, 0, 0, 0);
                }
            });
        }
        // The web container's jumps are routed by func. "fromOpenUrl" goes to openUrl, with isPre
        // passed as the already-encoded flag. Any other func, including null, opens params in the
        // portrait H5 dialog as a normal URL.
        mHwvAnnualActivity.get().setOnJumpListener(new KiwiWeb.OnJumpListener() {
            @Override
            public void onJump(String func, String params, boolean isPre) {
                if (func != null) {
                    if (func.equals("fromOpenUrl")) {
                        openUrl(params, isPre);
                        return;
                    }
                }
                showH5Fun(params, false);
            }
        });
    }

    //query the existence of specified LiveApiOption by a api interface class.
    public boolean isApiOptionAvailable(Class aClass) {
        // Returns false both before the option exists and when nothing is registered for the
        // class.
        return null != mLiveOption && null != mLiveOption.getApi(aClass);
    }

    /**
     * This base version never filters a click; subclasses can override it.
     */
    public boolean isFilterNetComponentClick(ComponentInfo element) {
        return false;
    }

    @Override
    public boolean isLiving() {
        // Reports not living when no presenter exists, for example before initData or after
        // onDestroy.
        return mPresenter != null && mPresenter.isLiving();
    }

    public boolean isViewVisible() {
        return isVisible();
    }

    @Override
    public void liveEnd(long uid, long roomId, long startTime, String pResourceUrl, int sessionId, int dayRecord) {
        // Only a showing end-live confirm is dismissed before EndLiving is broadcast.
        if (null != mEndLiveAlert && mEndLiveAlert.isShowing()) {
            mEndLiveAlert.dismiss();
        }
        ArkUtils.send(new LiveRoomEvent.EndLiving());
    }

    public void notifySeatLayoutInfo() {
        //派发mRecyclerView 位置信息到rn
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service == null || !service.isMonitorNativeCompOffsetChange())
            return;


        final ArrayList<HYExtLayoutInfo> hyExtLayoutInfos = new ArrayList<>();
        if (mRecyclerView.get().getVisibility() == View.GONE) {
            if (service != null) {
                service.addHYExtLayoutInfoList("linkMicAvatar", hyExtLayoutInfos);
            }
            return;
        }
        int childCount = mRecyclerView.get().getChildCount();
        // Pairs the i-th attached child with the i-th adapter item. Only children whose avatar has
        // FrameLayout params are reported. Example: an avatar at window location {120, 640} with
        // 60 by 60 params gives left 120, top 640, width 60 and height 60, plus uid, nick and
        // avatar URL when a seat item exists at that index.
        for (int i = 0; i < childCount; ++i) {
            final View child = mRecyclerView.get().getChildAt(i);
            if (child == null)
                continue;
            final View avatar = child.findViewById(R.id.fl_avatar);
            if (avatar == null || !(avatar.getLayoutParams() instanceof FrameLayout.LayoutParams))
                continue;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) avatar.getLayoutParams();
            int[] loc = new int[2];
            avatar.getLocationInWindow(loc);
            HYExtLayoutInfo layoutInfo = new HYExtLayoutInfo();
            layoutInfo.left = SafeArrays.getInt(loc, 0, 0);
            layoutInfo.top = SafeArrays.getInt(loc, 1, 0);
            layoutInfo.width = layoutParams.width;
            layoutInfo.height = layoutParams.height;
            final MicSeatData micSeatData = CrashSafeListUtil.get(mMicSeatAdapter.getDataList(), i, null);
            if (micSeatData != null) {
                HashMap<String, String> prop = new HashMap<>();
                MapUtils2.put(prop, "uid", String.valueOf(micSeatData.getMicSeat().lUid));
                MapUtils2.put(prop, "nick", String.valueOf(micSeatData.getMicSeat().sNick));
                MapUtils2.put(prop, "avatarUrl", String.valueOf(micSeatData.getMicSeat().sAvatarUrl));
                layoutInfo.props = prop;
            }
            CrashSafeListUtil.add(hyExtLayoutInfos, layoutInfo);
        }

        if (service != null) {
            service.addHYExtLayoutInfoList("linkMicAvatar", hyExtLayoutInfos);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The option must exist before super runs and before the presenter, input menu and views
        // are set up. The music manager then watches sound effect and audio changes through this
        // fragment.
        createLiveApiOption();
        super.onActivityCreated(savedInstanceState);
        initData();
        initInputMenu();
        initView();
        if (null != mLiveOption) {
            IMusic iMusic = mLiveOption.getApi(IMusic.class);
            if (null != iMusic) {
                iMusic.observeSoundEffectAndAudioChange(this);
            }
        }
        // Reports a page-show statistic each time the activity is created.
        StatReporter2.event("sys/pageshow/creatroomin", "\u7cfb\u7edf/\u9875\u9762\u5c55\u793a/\u5f00\u64ad\u623f\u95f4");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // File chooser request codes go to FileChooserManager; every other request code is passed
        // to the share API when one exists.
        if (FileChooserManager.getInstance().isChooserRequestCode(requestCode)) {
            FileChooserManager.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
        } else {
            ShareApi shareApi = BaseApi.getShareApi();
            if (null != shareApi) {
                shareApi.onActivityResult((Activity) mContext, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_chat_living;
    }

    @Override
    public boolean onBackPressed() {
        // An open input menu is closed first and the presenter is not told. In both cases false is
        // returned, so the presenter decides what happens to the screen.
        if (null != inputMenu && inputMenu.getVisibility() == View.VISIBLE) {
            hideInputMenu();
            return false;
        }
        if (null != mPresenter) {
            mPresenter.onBackPressed();
        }
        return false;
    }

    @Override
    public void onClick(View pView) {
        int id = pView.getId();
        if (id == R.id.btn_tool_rank) {
            if (mLiveOption.getApi(IGiftList.class) != null) {
                mLiveOption.getApi(IGiftList.class).showContributionFragment();
            }
            LiveReportHelper.INSTANCE.reportClickBottomLive("revenue", "voice");
        } else if (id == R.id.btn_tool_music) {
            if (ClickThrottle4.isWithinInterval(800L)) {
                return;
            }
            if (mLiveOption.getApi(IMusic.class) != null) {
                mLiveOption.getApi(IMusic.class).onSwitchMusic();
            }
            LiveReportHelper.INSTANCE.reportClickBottomLive("sound", "voice");
        } else if (id == R.id.btn_tool_message) {
            if (mLiveOption.getApi(IIMLiving.class) != null) {
                mLiveOption.getApi(IIMLiving.class).onBtnToolMessageClick();
            }
            LiveReportHelper.INSTANCE.reportClickBottomLive("chat", "voice");
        } else if (id == R.id.btn_tool_share) {
            IShareInterface iShareInterface = mLiveOption.getApi(IShareInterface.class);
            if (iShareInterface != null) {
                iShareInterface.showShare(getActivity().getSupportFragmentManager(), mActivity);
            }
            LiveReportHelper.INSTANCE.reportClickBottomLive("share", "voice");
        } else if (id == R.id.btn_tool_more) {
            showVoiceChatMoreSetting();
            // Opening the more menu also hides the more-settings tip, undoing OnMoreTipsVisible.
            if (mRdlMoreSettingTips.get().getVisibility() == View.VISIBLE) {
                mRdlMoreSettingTips.get().setVisibility(View.GONE);
            }
            LiveReportHelper.INSTANCE.reportClickBottomLive("more", "voice");
        } else if (id == R.id.fl_apply_mic_num) {
            showApplyMicFragment();
        } else if (id == R.id.iv_back || id == R.id.rl_back) {
            if (ClickThrottle4.isWithinInterval(800L)) {
                return;
            }
            onBackPressed();
        } else if (id == R.id.et_message) {
            inputMenu.init(null);
            inputMenu.setVisibility(View.VISIBLE);
            inputMenu.showKeyboard();
            mViewMask.setVisibility(View.VISIBLE);
            ICameraLiveMsgBoard msgBoardApi = (ICameraLiveMsgBoard) mLiveOption.getApi(ICameraLiveMsgBoard.class);
            if (msgBoardApi != null) {
                msgBoardApi.setFloatViewVisibility(View.GONE);
            }
            LiveReportHelper.INSTANCE.reportClickBottomLive("chat", "voice");
        } else if (id == R.id.view_mask) {
            hideInputMenu();
        }
    }

    /**
     * Opens the voice chat share dialog straight from the share service and reports a click
     * statistic. The call assumes the service is registered.
     */
    @IASlot(executorID = 1)
    public void onClickShareMsg(ShareMsgClickEvent pEvent) {
        ServiceCenter.getInstance().getService(IShareService.class).showVoiceChatShareDialog(mActivity.getSupportFragmentManager(), false);
        StatReporter2.event("usr/click/share-tips/chatarea", "\u7528\u6237/\u70b9\u51fb/\u5206\u4eab\u63d0\u793a/\u516c\u5c4f\u533a");
    }

    /**
     * 收到组件点击事件
     *
     * @param pCompInfo
     */
    @IASlot(executorID = 1)
    public void onComponentClick(LiveComponentEvent.ComponentInfoEvent pCompInfo) {
        // Type 2 components are ignored. Any other type is cast to LocalComponentInfo, and command
        // id 3 opens the PK page for the last label id unless native PK is disabled.
        final BaseComponentInfo cLocalComInfo = pCompInfo.info;
        if (cLocalComInfo == null) {
            return;
        }
        if (cLocalComInfo.getType() != 2) {
            LocalComponentInfo info = (LocalComponentInfo) pCompInfo.info;
            if (info.cmdId == 3) {    //本地组件id
                if (!AppFeature.disableNativePk) {
                    long gameId = ChannelInfoConfig.getLastLabelId();
                    LivePkHelper.open(getActivity(), gameId, "live-pk");
                }
            }
        }
    }

    /**
     * Replies arriving after the fragment is detached are dropped. A null reply or missing list is
     * treated as empty. Example: three items where one has a terminal icon URL give one
     * ComponentSub added to mComSubs and two sorted entries in mComponentList.
     */
    @IASlot(executorID = 1)
    public void onComponentDistributeRes(ComponentCallback.DistributeRspHolder resp) {
        if (!isAdded()) {
            return;
        }
        ArrayList<ComponentItem> comList = new ArrayList<ComponentItem>();
        if (resp.rsp != null && resp.rsp.vComList != null) {
            comList = resp.rsp.vComList;
        }
        L.info(TAG, "resp.rsp.vComList:" + comList);
        ArrayList<BaseComponentInfo> infoList = new ArrayList<BaseComponentInfo>();
        if (FP.empty(comList)) {
            mComponentList = infoList;
        } else {
            for (ComponentItem info : comList) {
                ComponentInfo data = new ComponentInfo(100, info);
                if (!StringUtils.isNullOrEmpty(info.sQicTerminalIconUrl)) {
                    initComponentIcon(data);
                } else {
                    CrashSafeListUtil.add(infoList, data);
                }
            }
            Collections.sort(infoList);
            mComponentList = infoList;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, using the base class field for signal registration.
        mSignalRegisterLifeCycle = 1;
    }

    @Override
    public void onDestroy() {
        // The pending seat report is removed first, because notifySeatLayoutInfo reads
        // mMicSeatAdapter, which is cleared below. The presenter is destroyed before its reference
        // is dropped.
        ArkValue.gMainHandler.removeCallbacks(notifySeatLayoutRunnable);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

        if (mMicSeatAdapter != null) {
            mMicSeatAdapter.setOnItemClick(null);
            mMicSeatAdapter = null;
        }

        if (mApplyUserList != null) {
            CrashSafeListUtil.clear(mApplyUserList);
            mApplyUserList = null;
        }

        if (mSoftKeyBoardListener != null) {
            mSoftKeyBoardListener.release();
            mSoftKeyBoardListener = null;
        }

        if (null != mStopLiveAlert) {
            mStopLiveAlert.dismiss();
        }

        if (null != mMeetingFailAlert) {
            mMeetingFailAlert.dismiss();
        }

        if (mEndLiveAlert != null && mEndLiveAlert.isShowing()) {
            mEndLiveAlert.dismiss();
        }

        // The weak reference is cleared before the alert is dismissed, so the alert cannot be
        // reached through it again.
        if (mAlertWeak != null) {
            KiwiAlert endLiveAlertDialog = mAlertWeak.get();
            mAlertWeak.clear();
            if (null != endLiveAlertDialog && endLiveAlertDialog.isShowing()) {
                endLiveAlertDialog.dismiss();
            }
        }

        LoginOutAlertManager.INSTANCE.clearLiveAlert();
        // Tells the React service the live ended using the activity's fragment manager, so
        // getActivity() must still be non-null here.
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null) {
            reactService.onEndLive(getActivity().getSupportFragmentManager());
        }
        LoginOutAlertManager.INSTANCE.clearLiveAlert();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the begin-live notice and tears down the activity web view after the base view
        // is destroyed. The web container's children are removed before destroy.
        BeginLiveNoticeDialog.checkAndDismiss(getActivity().getSupportFragmentManager());
        if (mHwvAnnualActivity != null && mHwvAnnualActivity.get() != null) {
            mHwvAnnualActivity.get().removeAllViews();
            mHwvAnnualActivity.get().destroy();
        }
    }

    @Override
    public void onFirstMessage(int actionId) {
        // Asks the anchor task service for the special message tied to actionId and broadcasts it.
        // Nothing happens when the service is missing.
        IAnchorTaskService service = ServiceCenter.getInstance().getService(IAnchorTaskService.class);
        if (service != null) {
            String content = service.getSpecialMsg(mContext, actionId);
            ArkUtils.send(new SpecialMsgEvent(content));
        }
    }

    @IASlot(executorID = 1)
    public void onGetH5ActivityInfo(H5ActivityCallback.ActivityInfoEvent getH5ActivityInfo) {
        // Requires the full event, activity info and helper info, and a non-empty URL; otherwise
        // it logs and stops. A transparent background lets the live room show through the page.
        if (getH5ActivityInfo == null || getH5ActivityInfo.activityInfo == null || getH5ActivityInfo.activityInfo.tHelperInfo == null || TextUtils.isEmpty(getH5ActivityInfo.activityInfo.tHelperInfo.sUrl)) {
            L.error(TAG, "getH5ActivityInfo == null || getH5ActivityInfo.resp == null");
            return;
        }
        if (mHwvAnnualActivity != null && mHwvAnnualActivity.get() != null) {
            mHwvAnnualActivity.get().setBackgroundColor(0);
            mHwvAnnualActivity.get().setVisibility(View.VISIBLE);
            mHwvAnnualActivity.get().setIsActivity(true);
            mHwvAnnualActivity.get().loadUrl(getH5ActivityInfo.activityInfo.tHelperInfo.sUrl);
        }
    }

    @IASlot(executorID = 1)
    public void onGetNativeCompOffset(HYExtLayoutInfo event) {
        notifySeatLayoutInfo();
    }

    @Override
    public void onItemClick(MicSeatData micSeatData, int position) {
        // A null seat or a seat without MicSeat data is logged and ignored, as is a click before
        // live config is set. The dialog gets the session time, the seat and the current meeting
        // mode.
        if (micSeatData == null || micSeatData.getMicSeat() == null) {
            L.error(TAG, "mic seat onclick data is null");
            return;
        }

        LiveConfigManager liveManager = LiveConfigManager.getInstance();
        if (!liveManager.isConfigured()) {
            L.error(TAG, "mic seat onclick VoiceChatLiveConfig is null");
            return;
        }
        VoiceChatClickUserDialogFragment.getInstance(mActivity.getSupportFragmentManager()).show(mActivity.getSupportFragmentManager(), liveManager.getSessionTime(), micSeatData.getMicSeat(), mMeetingStatMode);
    }

    @Override
    public void onLiveConfigValid() {
        // Called when live config becomes valid; turns the music atmosphere shortcut on.
        IMusic iMusic = mLiveOption.getApi(IMusic.class);
        if (null != iMusic) {
            iMusic.updateAtmosphereShortcut(true);
        }
    }

    /**
     * 多人语音房间-麦位操作回调
     *
     * @param pEvent
     */
    @IASlot(executorID = 1)
    public void onMicSeatActionSuccess(VoiceChatActionHolder pEvent) {
        // The first check drops actions other than 10 and 11 for other users; the second drops
        // every action for another user. Only requests for the current user reach the update, with
        // mute set for any action except 11. Example: action 10 for this user gives mute true, and
        // the anchor info manager receives false.
        if (pEvent == null || pEvent.request == null) {
            L.info(TAG, "onMicSeatActionSuccess but view or rsp is null");
            return;
        }
        if (pEvent.request.action != 10 && pEvent.request.action != 11 && pEvent.request.uid != LoginApi.getUid()) {
            L.info(TAG, "not this action ignore");
            return;
        }

        boolean unmuteMic = pEvent.request.action == 11;
        if (pEvent.request.uid != LoginApi.getUid()) {
            return;
        }
        AnchorMicStateEvent event = new AnchorMicStateEvent(!unmuteMic);
        updateAnchorMicState(event);
    }

    @Override
    public void onNetWorkLoss(int status) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onParamError() {
        // A parameter error shows a toast and ends the live through the same EndLiving event that
        // liveEnd sends.
        ToastUtil3.show("参数错误");
        ArkUtils.send(new LiveRoomEvent.EndLiving());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The lifecycle dispatcher is paused after super, then the presenter if one exists.
        LifecycleDispatcher.getInstance().onPause();
        if (null != mPresenter)
            mPresenter.onPause();
    }

    @Override
    public void onPkStart() {
        // Hides the message board float view during PK. Seat positions are re-sent three seconds
        // later so the layout has time to change first.
        ICameraLiveMsgBoard msgBoardApi = (ICameraLiveMsgBoard) mLiveOption.getApi(ICameraLiveMsgBoard.class);
        if (null != msgBoardApi) {
            msgBoardApi.setFloatViewVisibility(View.GONE);
        }
        ArkValue.gMainHandler.removeCallbacks(notifySeatLayoutRunnable);
        ArkValue.gMainHandler.postDelayed(notifySeatLayoutRunnable, 3 * 1000);
    }

    @Override
    public void onPkStop() {
        // Shows the float view again and schedules the same delayed seat report as onPkStart.
        ICameraLiveMsgBoard msgBoardApi = (ICameraLiveMsgBoard) mLiveOption.getApi(ICameraLiveMsgBoard.class);
        if (null != msgBoardApi) {
            msgBoardApi.setFloatViewVisibility(View.VISIBLE);
        }
        ArkValue.gMainHandler.removeCallbacks(notifySeatLayoutRunnable);
        ArkValue.gMainHandler.postDelayed(notifySeatLayoutRunnable, 3 * 1000);
    }

    @Override
    public void onRestartConfirm(boolean isToSetTingPage) {
        // Passes the user's restart choice, including whether to open the settings page, to the
        // presenter when one exists.
        if (null != mPresenter) {
            mPresenter.onRestartConfirm(isToSetTingPage);
        }
    }

    @Override
    public void onResume() {
        // Keeps the screen on while this fragment is resumed. The top margin is applied after
        // super and the presenter resume, using the status bar height.
        LifecycleDispatcher.getInstance().onResume();
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
        setViewTopMargin(StatusBarUtil.getStatusBarHeight(mContext), mRlVoiceChatContent.get());
    }

    @IASlot(executorID = 1)
    public void onRulesDialogFragmentDismissed(RulesDismissEvent pEvent) {
        if (null == pEvent) {
            return;
        }
        // Tells the presenter that the user guide closed after a non-null rules dismiss event;
        // copying the field to a local avoids reading it twice.
        IBaseLivingPresenter presenter = mPresenter;
        if (null != presenter) {
            presenter.onUserGuideClose();
        }
    }

    /**
     * Any seat change reported by the presenter triggers an immediate, not delayed, seat layout
     * report.
     */
    @Override
    public void onSeatChange() {
        //有麦位变化需要派发麦位变化给rn
        notifySeatLayoutInfo();
    }

    /**
     * 用户管理页面触发
     *
     * @param pEvent
     */
    @IASlot(executorID = 1)
    public void onShowRnPage(ShowRnPageEvent pEvent) {
        // Opens the room management dialog for the user described by the event's uid, nick, avatar
        // and extra data.
        UserManageDialog.showRoomManageDialog(getActivity(), pEvent.uid, pEvent.nick, pEvent.avatar, pEvent.extra);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the window mode flags each time the fragment starts.
        WindowUtil.setWindowMode(getActivity(), true, false);
    }

    @IASlot(executorID = 1)
    public void onStartLiveSuccess(LiveRoomBinder pEvent) {
        // Once live starts, asks the extension manager for its extension list with a null
        // argument.
        IHYExtLive ext = mLiveOption.getApi(IHYExtLive.class);
        if (ext != null) {
            ext.requestExtList(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is stopped before LivingStopEvent is broadcast.
        L.info(TAG, "lifecycle" + " | " + "Fragment" + " %s", "onStop");
        if (null != mPresenter)
            mPresenter.onStop();
        ArkUtils.send(new LivingStopEvent());
    }

    @Override
    public void onSnackBarHide() {

    }

    @Override
    public void onTipsShow(String pTopTip) {

    }

    /**
     * Never consumes touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onUidInvalid() {
        LoginOutAlertManager.INSTANCE.onUidInvalid(mActivity);
    }

    @Override
    public void openNewAnchorTaskPanel() {
        // Casts the registered bridge to BridgeApiImpl, so this needs the subclass bridge to be
        // that type. It then opens the new-anchor-task extension with the activity's fragment
        // manager.
        if (mLiveOption.getApi(LiveBridgeApi.class) != null) {
            ((BridgeApiImpl) mLiveOption.getApi(LiveBridgeApi.class)).openExtWithManager(AnchorTaskProperties.newAnchorTaskExt.get(), getActivity().getSupportFragmentManager());
        }
    }

    public void openUrl(String url, boolean isEncoded) {
        // Empty URLs are ignored, as are calls when no activity exists or it is finishing. The
        // fixed openurl banneraction prefix is stripped, so "prefix" + "abc" leaves "abc". The URL
        // is decoded unless the caller says it is already encoded, and then RouterHelper2 picks
        // the route type. Any exception is printed and swallowed.
        try {
            if (TextUtils.isEmpty(url) || getActivity() == null || getActivity().isFinishing()) {
                return;
            } else {
                L.info(TAG, "openurl:" + url);
                if (url.startsWith("yykiwi://openurl?banneraction=")) {
                    url = url.replace("yykiwi://openurl?banneraction=", "");
                }
                L.info(TAG, "openUrl:" + url);
                if (!isEncoded) {
                    url = AdUrlUtils.decode(url);
                    L.info(TAG, "openUrl_decode:" + url);
                }
                final String finalDecoded = url;
                String routeType = RouterHelper2.getRouteType(finalDecoded);
                // RN routes open the React activity and also start the router with a URL-decoded
                // copy labelled WebView.
                if ("RN".equals(routeType)) {
                    IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                    if (reactService != null) {
                        reactService.openReactActivity(getActivity(), finalDecoded);
                    }
                    String webToRn = URLDecoder.decode(finalDecoded, "utf-8");
                    RouterHelper2.start(getActivity(), webToRn, "WebView");
                } else if ("MiniApp".equals(routeType)) {
                    //小程序
                    HashMap<String, String> hem = new HashMap<>();
                    MapUtils2.put(hem, "uri", finalDecoded);
                    MapUtils2.put(hem, "from", "WebView");
                    ServiceCenter.getInstance().getService(IReactService.class).openHYExt(finalDecoded, getActivity().getSupportFragmentManager(), hem);
                } else if ("Native".equals(routeType)) {
                    RouterHelper2.start(getActivity(), finalDecoded, "WebView");
                } else if ("Web".equals(routeType)) {
                    L.info(TAG, "openWebViewActivity");
                    ServiceCenter.getInstance().getService(IWebViewService.class).openWebViewActivity(getActivity(), finalDecoded, "", WebProperties.webViewFlag.get(), null, "", "", false, true);
                } else if ("deeplink".equals(routeType)) {
                    // Deeplink routes read the deeplink query parameter and start a VIEW intent in
                    // a new task. If no app can handle it, a not-installed toast is shown instead;
                    // an empty parameter does nothing.
                    Uri parse = Uri.parse(finalDecoded);
                    String deepLink;
                    deepLink = UriUtil2.getQueryParameter(parse, "deeplink", null);
                    if (!StringUtils.isNullOrEmpty(deepLink)) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (RouterHelper2.isIntentResolvable(intent, getActivity())) {
                            getActivity().startActivity(intent);
                        } else {
                            //未安装该应用
                            ToastUtil3.show("未安装该应用，无法跳转");
                        }
                    }
                } else if (finalDecoded.startsWith("pubgmhd1106467070")) {
                    // URLs starting with the hard-coded prefix of this branch are started as VIEW
                    // intents directly, without the resolvability check used for deeplinks. Any
                    // other route type is ignored.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalDecoded));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);

                }

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Dismisses the previously tracked alert if it is still showing, then tracks dlg. Only the
     * latest alert passed here is dismissed later in onDestroy.
     */
    public void putAlert(KiwiAlert dlg) {
        KiwiAlert curAlert = null;
        if (null != mAlertWeak) {
            curAlert = mAlertWeak.get();
            if (null != curAlert && curAlert.isShowing()) {
                curAlert.dismiss();
            }
        }
        mAlertWeak = new WeakReference<KiwiAlert>(dlg);
    }

    @Override
    public void setLiveTime(int pTimes) {

        // Forwards elapsed live time to the anchor info manager; nothing happens when it is not
        // registered.
        IVoiceChatAnchorInfoManager instance = mLiveOption.getApi(IVoiceChatAnchorInfoManager.class);
        if (instance != null) {
            instance.setLiveTime(pTimes);
        }
    }

    @Override
    public void setOnlineUser(int pOnlineCount) {

    }

    @Override
    public void showMoreBtnTips(String pTip, int pType) {

    }

    /**
     * 设置歌房模式
     *
     * @param pMode
     */
    public void setMeetingStatMode(int pMode) {
        // Only the adapter is updated here. updateMeetingStat is what also stores the mode in
        // mMeetingStatMode and passes it to the anchor info manager.
        if (mMicSeatAdapter != null) {
            mMicSeatAdapter.setMeetingStatMode(pMode);
        }
    }

    @Override
    public void setRoomBackground(String pUrl) {
        // Loads the room background, using the default background drawable as the placeholder.
        ImageLoader2.displayImage(mIvRoomBackground.get(), pUrl, R.drawable.ic_default_background);
    }

    @Override
    public void showAnchorTaskFinishEffect(int pStatus, String pMsg) {
        // Broadcasts the task finish status and message as a CodeMessage.
        ArkUtils.send(new CodeMessage(pStatus, pMsg));
    }

    public void showAndUpdateApplyMicNum(ArrayList<ApplyUser> pApplyList) {
        // Null or empty lists hide the counter. With 5 users the text is "5 " followed by the
        // apply list title; 100 or more users show "99+".
        mApplyUserList = pApplyList;
        if (!FP.empty(mApplyUserList)) {
            mFlApplyMicNum.get().setVisibility(View.VISIBLE);
            mtvApplyNumber.get().setText(pApplyList.size() >= 100 ? "99+" : pApplyList.size() + " " + getString(R.string.apply_list_title));
        } else {
            mFlApplyMicNum.get().setVisibility(View.GONE);
        }
    }

    public void showApplyMicFragment() {
        // Needs a non-empty apply list and a non-zero session time. Mode 1 opens the tabbed apply
        // dialog; every other mode opens the plain list dialog.
        if (FP.empty(mApplyUserList)) {
            return;
        }
        LiveConfigManager configManager = LiveConfigManager.getInstance();
        if (configManager.getSessionTime() == 0) {
            L.info(TAG, "showApplyMicFragment VoiceChatLiveConfig is null or getSessionId == 0");
            return;
        }
        if (mMicSeatAdapter != null && mMicSeatAdapter.getMeetingStatMode() == 1) {
            VoiceChatMicApplyTabDialogFragment.getInstance(mActivity.getSupportFragmentManager()).show(mActivity.getSupportFragmentManager(), mApplyUserList, configManager.getSessionTime());
        } else {
            VoiceChatMicApplyDialogFragment.getInstance(mActivity.getSupportFragmentManager()).show(mActivity.getSupportFragmentManager(), mApplyUserList, configManager.getSessionTime());
        }
    }

    @Override
    public void showEndLiveConfirm(String pTipMsg, final boolean cancelable) {
        // Each call builds a new alert and replaces mEndLiveAlert. With cancelable set, the
        // positive button ends the live with 0 and a cancel button is added. Without it, the
        // positive button makes the presenter restart with false and the dialog cannot be
        // dismissed by back.
        L.info(TAG, "showEndLiveConfirm:" + pTipMsg + ",cancelable:" + cancelable);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(mContext);
        builder.setTitle(R.string.dialog_message_end_live_confirm);
        builder.setMessage(pTipMsg);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(R.string.ok);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (mPresenter != null) {
                        if (cancelable) {
                            mPresenter.onEndLiveConfirm(0);
                        } else {
                            mPresenter.onRestartConfirm(false);
                        }
                    }
                }
            }
        });
        mEndLiveAlert = builder.create();
        if (cancelable) {
            mEndLiveAlert.setNegative(getString(R.string.cancel));
        }
        mEndLiveAlert.show();
    }

    public void showH5Fun(final String pFunType, boolean isPreUrl) {
        // Passes the URL straight to showPortH5Fun.
        showPortH5Fun(pFunType, isPreUrl);
    }

    @Override
    public void showKickOtherConfirm(String pTopTip) {
        // Uses the base stop alert with the start-confirm title, an OK button and a non-cancelable
        // dialog.
        showStopAlert(R.string.dialog_message_start_live_confirm, R.string.ok, pTopTip, false);
    }

    @Override
    public void showLoginInfoFail(String pTopTip) {
        // The null check keeps this alert single-instance. Clicking restarts through the presenter
        // with false, then opens login, and resets the field so a later failure can show it again.
        if (mStopLiveAlert == null) {
            KiwiAlert.Builder builder2 = new KiwiAlert.Builder(mContext);
            builder2.setTitle(R.string.dialog_message_stop_live_confirm);
            builder2.setMessage(pTopTip);
            builder2.setPositiveButton(R.string.ok);
            builder2.setCancelable(false);
            builder2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mStopLiveAlert = null;
                }
            });
            builder2.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (null != mPresenter) {
                        L.info(TAG, "showLoginInfoFail->onRestartConfirm->false");
                        mPresenter.onRestartConfirm(false);
                    }
                    ILoginNavigationService vipLoginModule = ServiceCenter.getInstance().getService(ILoginNavigationService.class);
                    if (null != vipLoginModule) {
                        vipLoginModule.login(getActivity(), false);
                    }
                    mStopLiveAlert = null;
                }
            });
            mStopLiveAlert = builder2.show();
        }
    }

    @Override
    public void showMeetingBeginFail() {
        // Single-instance like showLoginInfoFail. The positive button asks the presenter to
        // restart the meeting and the negative button declines. Either click clears the field.
        if (mMeetingFailAlert == null) {
            KiwiAlert.Builder d = new KiwiAlert.Builder(mContext);
            d.setTitle(R.string.dialog_message_stop_live_confirm);
            d.setMessage(getString(R.string.voice_meeting_open_fai_alert));
            d.setNegativeButton(getString(R.string.voice_meeting_open_fai_alert_cancel));
            d.setPositiveButton(getString(R.string.voice_meeting_open_fai_alert_sure));
            d.setCancelable(false);
            d.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface pDialog) {
                    mMeetingFailAlert = null;
                }
            });
            d.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface pDialog, int pI) {
                    if (pI == DialogInterface.BUTTON_POSITIVE) {
                        if (null != mPresenter) {
                            mPresenter.onRestartMeetingConfirm(true);
                        }
                    } else if (pI == DialogInterface.BUTTON_NEGATIVE) {
                        if (null != mPresenter) {
                            mPresenter.onRestartMeetingConfirm(false);
                        }
                    }
                    mMeetingFailAlert = null;
                }
            });
            mMeetingFailAlert = d.show();
        }
    }

    public void showPortH5Fun(String url, boolean isPreUrl) {
        // The dialog is looked up through the activity's fragment manager. isPreUrl chooses
        // whether the URL is set as the pre-URL or the normal URL.
        PortH5FunDialogFragment instance = PortH5FunDialogFragment.getInstance(mActivity.getSupportFragmentManager());
        if (isPreUrl) {
            instance.setPreUrl(url);
        } else {
            instance.setUrl(url);
        }
        instance.show(mActivity.getSupportFragmentManager());
    }

    @Override
    public void showProgress(final String pText, boolean pIs, final boolean pIsVisible) {
        // Runs on the UI thread, so the presenter can call it from any thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvLoading.get().setText(pText);
                mTvLoading.get().setVisibility(pIsVisible ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void showRestartLiveConfirm(String pTipMsg, boolean cancelable) {
        // Delegates to the base stop alert with the given message and cancelable flag.
        showStopAlert(pTipMsg, cancelable);
    }

    public void showStartLiveShare() {
        // Goes through getLiveOption, which builds the option if it is still missing, then shows
        // the living share sheet when a share manager is registered.
        if (getLiveOption() != null) {
            IShareInterface iShareInterface = getLiveOption().getApi(IShareInterface.class);
            if (iShareInterface != null) {
                iShareInterface.showLivingShare(getActivity().getSupportFragmentManager(), mContext);
            }
        }
    }

    @Override
    public void showTransferRoomResult(String pName, int pCode) {
        // Code 4 shows nothing. Code 1 shows the waiting text with pName, codes 2 and 3 show the
        // failed-waiting text, and any other code the default text. The alert is tracked through
        // putAlert, so it replaces an earlier one.
        if (pCode == 4) {
            return;
        }
        String message = ArkValue.gContext.getString(R.string.transfer_room_default);
        if (pCode == 1) {
            message = ArkValue.gContext.getString(R.string.transfer_waiting, pName);
        } else if (pCode == 3 || pCode == 2) {
            message = ArkValue.gContext.getString(R.string.transfer_fail_waiting, pName);
        }

        KiwiAlert.Builder builder = new KiwiAlert.Builder(mContext);
        builder.setTitle(R.string.dialog_message_end_live_confirm);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok);
        builder.owner(this);
        putAlert(builder.show());
    }

    @Override
    public void showUserGuide() {
        // Posted to the UI thread. It returns early when the activity has no fragment manager, and
        // otherwise shows the rules dialog under its own tag.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (null == fm) {
                    return;
                }
                RulesDialogFragment.getInstance(fm).show(getActivity().getSupportFragmentManager(), RulesDialogFragment.TAG);
            }
        });
    }

    @Override
    public void showVoiceChatMoreSetting() {
        // A zero session time means live config is not ready, so the more-settings dialog is not
        // opened.
        LiveConfigManager configManager = LiveConfigManager.getInstance();
        if (configManager.getSessionTime() == 0) {
            L.info(TAG, "showMoreSettingFragment VoiceChatLiveConfig is null or getSessionId == 0");
            return;
        }
        MoreSettingDialogFragment.getInstance(mActivity.getSupportFragmentManager(), null, null).show(mActivity.getSupportFragmentManager());
    }

    @Override
    public void startTimeoutAnimation() {
        // Plays the bundled countdown webp once in a 225 by 225 dp area over the main layout. When
        // playback ends, its surface and image views are removed on the main thread. The live
        // service then gets its delay popups with the value 4.
        WebpPlayer webpPlayer = new WebpPlayer();
        webpPlayer.setAnimView(new WebpAnimSurfaceView(mContext));
        webpPlayer.play(mContext, mMainLayout.get(), DensityUtil.dip2px(mContext, 225), DensityUtil.dip2px(mContext, 225), 1073741824, "file:///android_asset/countdown321.webp", new WebpPlayer.OnCallback() {
            @Override
            public void onPlayEnd(final ViewGroup parent, final View surfaceView, final View imageView) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != parent) {
                            parent.removeView(surfaceView);
                            parent.removeView(imageView);
                        }
                    }
                });
            }
        });
        ILiveService liveService = ServiceCenter.getInstance().getService(ILiveService.class);
        if (liveService != null) {
            liveService.showLiveDelayPopups(mActivity, 4);
        }
    }

    @IASlot(executorID = 1)
    public void updateAnchorMicState(AnchorMicStateEvent event) {
        // The anchor info manager takes an "open" flag, so the event's mute value is inverted.
        if (event == null) {
            return;
        }
        IVoiceChatAnchorInfoManager iVoiceChatAnchorInfoManager = mLiveOption.getApi(IVoiceChatAnchorInfoManager.class);
        if (iVoiceChatAnchorInfoManager != null) {
            iVoiceChatAnchorInfoManager.updateAnchorMicState(!event.mute);
        }
    }

    @Override
    public void updateMeetingStat(MeetingStat pMeetingStat) {
        // Updates the apply counter, the adapter's mode, the stored mode and the anchor info
        // manager's mode from one stat. The stat must be non-null.
        showAndUpdateApplyMicNum(pMeetingStat.vApplyList);
        setMeetingStatMode(pMeetingStat.iMode);
        mMeetingStatMode = pMeetingStat.iMode;
        if (mLiveOption.getApi(IVoiceChatAnchorInfoManager.class) != null) {
            mLiveOption.getApi(IVoiceChatAnchorInfoManager.class).setMeetingStatMode(mMeetingStatMode);
        }
    }

    public void updateMicSeatInfo(MeetingActionRsp pResp, VoiceChatActionRequest pToUpdateItem) {
        // Finds the row by seat position and uid and stops when there is no match. The seat must
        // have iPos between 0 and 8. The returned value of handleSeatInfoUpdate is written back
        // because actions 2 and 7 replace the object, and the non-null payload makes the row
        // rebind as a partial update.
        if (pToUpdateItem == null) {
            return;
        }
        int position = mMicSeatAdapter.getUpdateItemPositionByUid(pToUpdateItem.pos, pToUpdateItem.uid);
        if (position == -1) {
            L.info(TAG, "updateMicSeatInfo position is -1");
            return;
        }

        MicSeatData data = CrashSafeListUtil.get(mMicSeatAdapter.getDataList(), position, null);
        MeetingSeat seat = data.getMicSeat();
        if (seat == null || seat.iPos < 0 || seat.iPos > 8) {
            L.info(TAG, "updateMicSeatInfo getIPos error");
            return;
        }

        CrashSafeListUtil.set(mMicSeatAdapter.getDataList(), position, handleSeatInfoUpdate(pToUpdateItem, data));
        mMicSeatAdapter.notifyItemChanged(position, "");
    }

    @Override
    public void updateMicSeatList(ArrayList<MicSeatData> pMicSeatDataList) {
        // Replaces the whole seat list when the adapter exists; calls after onDestroy are ignored.
        if (mMicSeatAdapter != null) {
            mMicSeatAdapter.setDatas(pMicSeatDataList);
        }
    }

    @Override
    public void updateMoreRedPoint(boolean rdsmore) {
        // Shows or hides the red point on the more button.
        mIvMorePoint.setVisibility(rdsmore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateUnreadMsg(boolean pBlack) {

        // Passes the unread flag to the presenter when one exists.
        if (null != mPresenter) {
            mPresenter.updateUnreadMsg(pBlack);
        }
    }

    @Override
    public void updateUnreadNumber() {
        // Calls the IM manager only when the option and the manager are both present.
        if (isApiOptionAvailable(IIMLiving.class)) {
            mLiveOption.getApi(IIMLiving.class).updateUnreadNumber();
        }
    }

    public void handleStopLive() {

    }

    //关播成功
    @Override
    public void afterConfirmEndLive(int pLiveId) {

    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public String getFragmentTag() {
        // Returns the same text as TAG and FRAG_TAG.
        return "VoiceChatLivingFragment";
    }
}
