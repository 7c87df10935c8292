/*
 * Tracks multi-seat link-video state for a mobile live room and exposes it as observable
 * properties that other modules bind to. When live info is dispatched, or changes while the room
 * is living, onLiveInfoChanged claims a one-shot flag. It then requests the user's seat-apply role
 * and the room's seat list, registers for seat-sync pushes and starts listening to player SEI
 * data. Two role requests run side by side, each setting a done flag; the one that finishes second
 * opens a mini app if the user has neither role. Seat pushes pass through a per-session version
 * filter, and taps on the video are matched against SEI rectangles to choose a gift target. reset
 * undoes all of this on live end, leave or destroy.
 */
package com.duowan.kiwi.baseliveroom.baseliving.linkvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GetMultiVideoApplySeatTypeReq;
import com.duowan.HUYA.GetMultiVideoApplySeatTypeRsp;
import com.duowan.HUYA.GetMultiVideoInfoByPresenterUidReq;
import com.duowan.HUYA.GetMultiVideoInfoByPresenterUidRsp;
import com.duowan.HUYA.MultiVideoSeatInfo;
import com.duowan.HUYA.MultiVideoSyncNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.live.ILiveSeiDataListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.props.api.bean.ISelectionInfo;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AnonymousLoginSuccessEvent;
import app.core.KRouterCore;
import app.core.LoginResult;
import app.core.BindingHelper;
import app.core.MiniAppProvider;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.SeiBean;
import app.core.SeiUtils;
import app.core.ServiceCenter2;

@Service
public class LinkVideoModule extends AbsXService implements ILinkVideoModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {
    public static final String TAG = "LinkVideoModule";
    /**
     * Highest seat-sync version applied for each session id. A push is applied only when its
     * version is larger than the stored one, and the map is emptied on reset.
     */
    public Map<Long, Long> mVersionMap = new HashMap<>();
    /**
     * Set from the seat-apply type response: true when the resolved link role is 4 or 2, false on
     * error.
     */
    public DependencyProperty<Boolean> mIsLinkPermission = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> mIsRoomManager = new DependencyProperty<>(false);
    public DependencyProperty<Boolean> mIsLinkVideo = new DependencyProperty<>(false);
    /**
     * The user's own wait count and the room's total wait count, both written by
     * onLinkWaitQueueChange.
     */
    public DependencyProperty<Integer> mLinkDotCount = new DependencyProperty<>(0);
    public DependencyProperty<Integer> mRmDotCount = new DependencyProperty<>(0);
    public DependencyProperty<List<MultiVideoSeatInfo>> mMicList = new DependencyProperty<>(null);
    /**
     * Zero means no explicit choice; getCurGiftSelectUid then falls back to the first seat or the
     * presenter.
     */
    public DependencyProperty<Long> mCurGiftSelectUid = new DependencyProperty<>(0L);
    public long mSendGiftTargetId = 0L;
    public DependencyProperty<ISelectionInfo> mCurGiftSelectionInfo = new DependencyProperty<>(null);
    public Rect mVideoRect = null;
    public FrameLayout mPlayView;
    /**
     * Rectangles parsed from the latest matching SEI payload, in fractions of the video size
     * (0..1), tested by onClickRenderView.
     */
    public CopyOnWriteArrayList<SeiUtils.SeiInfo> mCloudSeiInfos;
    /**
     * Raw content of the last parsed SEI entry, kept so that a repeated identical payload is not
     * parsed again.
     */
    public String mCloudSeiString;
    /**
     * Room role: 1 by default, 8 for a user with manager privilege, 16 when the logged-in uid is
     * the presenter; merged with mLinkRole in getLinkRole.
     */
    public int mRoomRole = 1;
    /**
     * Link role: 4 when bit 1 of the response type is set, otherwise 2 when bit 2 is set,
     * otherwise 1.
     */
    public int mLinkRole = 1;
    /**
     * Completion flags for the two role requests; each callback reads the other flag so that the
     * mini-app check runs only once both have answered.
     */
    public boolean mIsLinkRoleReqDone = false;
    public boolean mIsRoomRoleReqDone = false;
    /**
     * Guards the one-time setup in onLiveInfoChanged; set by claimLiveInfoRequest and cleared only
     * in reset.
     */
    public volatile boolean isRequestLiveInfo;

    /**
     * Only the raw byte-array callback does any work; the decoded-field overload is left empty.
     */
    public ILiveSeiDataListener mSeiDataListener = new ILiveSeiDataListener() {
        @Override
        public void onSeiData(byte[] bytes, int i, int i1, int i2, int i3) {

        }

        @Override
        public void onSeiDataEx(byte[] seiData) {
            // Empty payloads are ignored. Local parsing always runs, so tap targets stay current
            // for every viewer.
            if (seiData.length > 0) {
                hardData(seiData);

                // Raw SEI goes to the plugin only for users with link permission or manager
                // rights.
                boolean isManager = mIsLinkPermission.get() || mIsRoomManager.get();

                if (isManager) {
                    LinkVideoPluginModuleWrapper.onSeiHardCall(seiData);
                }

            }
        }
    };


    /**
     * Posted on the main handler 1200 ms after a qualifying live-info change; removing it before
     * each post folds a burst of changes into one call.
     */
    public Runnable mDelayRunnable = () -> onLiveInfoChanged();


    /**
     * 获取用户房间信息
     */
    private void getUserIsManager() {
        // Cleared before binding, so the mini-app check in requestLinkRole's callback waits until
        // this binding answers.
        mIsRoomRoleReqDone = false;
        // Unbinding first keeps repeated calls, such as after a login, from stacking several
        // observers on the same privilege property.
        ServiceCenter2.getService(IPubReportModule.class).unbindManagerPrivilege(this);
        ServiceCenter2.getService(IPubReportModule.class).bindManagerPrivilege(this, new ViewBinder<LinkVideoModule, Boolean>() {
            @Override
            public boolean bindView(LinkVideoModule module, Boolean res) {
                KLog.info(TAG, "getUserRoomInfo  = %s", res);
                mRoomRole = 1;
                boolean isManager;
                // The presenter check takes precedence over the privilege result, so the presenter
                // is always treated as a manager with role 16.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == ServiceCenter2.getService(ILoginModule.class).getUid()) {
                    isManager = true;
                    mRoomRole = 16;
                } else {
                    isManager = res;
                    if (isManager) {
                        mRoomRole = 8;
                    }

                }
                mIsRoomManager.set(isManager);
                if (mIsRoomManager.get()) {
                    LinkVideoPluginModuleWrapper.preLoadPlugin();
                }
                // The plugin receives the combined role from both requests; it is sent again
                // whenever either request finishes.
                LinkVideoPluginModuleWrapper.setLinkRole(getLinkRole());


                mIsRoomRoleReqDone = true;

                //只有请求完管理身份和特权 后才去判断玩法
                if (mIsLinkRoleReqDone && !mIsRoomManager.get() && !mIsLinkPermission.get()) {
                    openExt(ArkValue.isTestEnv() ? "78twdvie" : "nvntbe9t");
                }

                return false;
            }
        });
    }

    /**
     * 解析硬解SEI数据
     */
    private void hardData(byte[] seiData) {
        // SEI entries are decoded here; a null or empty list leaves the stored rectangles
        // untouched.
        List<SeiBean> seiBeanList = SeiUtils.parseSeiByHardDecode(seiData);

        if (seiBeanList != null && seiBeanList.size() > 0) {

            for (SeiBean seiBean : seiBeanList) {


                // Only entries of type 5 with this exact tag are used. If several match in one
                // payload, the last one with new content wins.
                if (seiBean.type == 5 && "HUYA:00000301".equals(seiBean.tag)) {


                    //内容未变化时不重复解析
                    if (mCloudSeiString == null || !mCloudSeiString.equals(seiBean.content)) {
                        mCloudSeiString = seiBean.content;

                        mCloudSeiInfos = SeiUtils.parseSeiData(mCloudSeiString);
                    }

                }

            }

        }
    }

    private void initSeiData() {
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterSeiDataListener(mSeiDataListener);
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerSeiDataListener(mSeiDataListener);
        ServiceCenter2.getService(IPlayerModule.class).setSeiGlobalConfig(true);
    }

    private boolean isLinkVideoRoom() {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        return liveInfo.isLinkVideoLiveRoom();
    }

    /**
     * Matches on both ext uuid and show form. Null entries and null uuids are skipped, and a null
     * list gives false.
     */
    private boolean isMiniAppExist(List<MiniAppInfo> miniApps, String extId, int showForm) {
        if (miniApps != null) {
            for (MiniAppInfo miniApp : miniApps) {
                if (null != miniApp && null != miniApp.getExtUuid() && miniApp.getExtUuid().equals(extId)
                        && miniApp.getShowForm() == showForm) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both inputs are fractions of the video size. Each rectangle that contains the point
     * overwrites the previous match, so overlaps resolve to the later entry. For example, (0.5,
     * 0.3) against [0,0,1,0.5] and then [0.4,0.2,0.6,0.4] selects the second one.
     */
    private void onClickRenderView(final float percentOfVideoWidth, final float percentOfVideoHeight) {
        KLog.info(TAG, "onClickRenderView percentX = %s , percentY = %s", percentOfVideoWidth, percentOfVideoHeight);


        SeiUtils.SeiInfo clickSeiInfo = null;

        if (percentOfVideoWidth >= 0 && percentOfVideoHeight >= 0) {
            if (percentOfVideoWidth <= 1 && percentOfVideoHeight <= 1 && !ListUtils.empty(mCloudSeiInfos)) {
                for (SeiUtils.SeiInfo seiInfo : mCloudSeiInfos) {
                    RectF seiRectF = seiInfo.getRect();

                    if (percentOfVideoWidth >= seiRectF.left && percentOfVideoWidth <= seiRectF.right && percentOfVideoHeight >= seiRectF.top
                            && percentOfVideoHeight <= seiRectF.bottom) {
                        clickSeiInfo = seiInfo;
                    }
                }

            }
        }

        // Only a positive uid counts as a target; it becomes the send-gift target before the props
        // page is opened.
        if (clickSeiInfo != null && clickSeiInfo.getUid() > 0) {
            setSendGiftTargetUid(clickSeiInfo.getUid());
            ArkUtils.send((new PropsEvents.OpenPropertyPage(true)));
        }
    }


    /**
     * Synchronized check-and-set. It returns true to the first caller only, until reset clears the
     * flag, so the direct dispatch path and the delayed path cannot both run setup.
     */
    private synchronized boolean claimLiveInfoRequest() {
        if (isRequestLiveInfo) {
            return false;
        }
        isRequestLiveInfo = true;
        return true;
    }

    private void onLiveInfoChanged() {
        KLog.info(TAG, "onLiveInfoChanged isLinkVideoRoom = %b isRequestLiveInfo = %b", isLinkVideoRoom(), isRequestLiveInfo);

        // The room type is checked before claiming, so a non-link room leaves the flag free for a
        // later change in the same session.
        if (isLinkVideoRoom() && claimLiveInfoRequest()) {

            //判断进入玩法的角色
            requestLinkRole();


            // 初始请求一次连麦房间信息
            requestRoomInfo();

            // Seat-sync pushes of this type are delivered to onCastPush; reset unregisters them.
            ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 2400001, MultiVideoSyncNotice.class);

            // Unregisters before registering, so a second setup does not add the listener twice.
            // The global SEI switch is turned on so that the player delivers SEI.
            initSeiData();
        }
    }


    /**
     * If the mini-app list already holds the entry it opens at once. Otherwise it waits for list
     * updates, opening on the first one that contains the entry and unbinding first so it opens
     * only once.
     */
    private void openExt(String extId) {
        KLog.info(TAG, "openExt extId=%s", extId);

        if (isMiniAppExist(MiniAppProvider.getMiniApp().getMiniAppModule().getMiniAppList("huyaext"),
                extId, 2)) {
            KLog.info(TAG, "openExt isMiniAppExist");
            openMExt(extId, 2);
        } else {
            KLog.info(TAG, "openExt bindMiniAppList");
            MiniAppProvider.getMiniApp().getMiniAppModule().bindMiniAppList("huyaext", this, new ViewBinder<LinkVideoModule, List<MiniAppInfo>>() {
                @Override
                public boolean bindView(LinkVideoModule linkVideoModule, List<MiniAppInfo> miniAppInfos) {
                    KLog.info(TAG, "openExt bindMiniAppList bindView callback");
                    if (isMiniAppExist(miniAppInfos, extId, 2)) {
                        MiniAppProvider.getMiniApp().getMiniAppModule().unbindMiniAppList("huyaext", LinkVideoModule.this);
                        openMExt(extId, 2);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 延迟在主线程打开小程序链接
     */
    private void openMExt(String extId, int showForm) {
        // Runs 500 ms later on the main thread. Show form 1 or 2 picks the route; any other form,
        // or no active activity, opens nothing and only logs.
        BaseApp.runOnMainThreadDelayed(() -> {
            String urlStr = "";
            if (showForm == 1) {
                urlStr = "https://m.live.example?hyaction=interactive&jumptype=1&interactive_id=" + extId;
            } else if (showForm == 2) {
                urlStr = "https://m.live.example?hyaction=popupminiapp&extuuid=" + extId;
            }
            Activity activity = ArkValue.getCurrentActiveActivity();
            if (!TextUtils.isEmpty(urlStr) && activity != null) {
                KLog.info(TAG, "openExt activity=%s", activity.toString());
                KRouterCore.builderFromString(urlStr).start(activity);
            }
            KLog.info(TAG, "openExt extId=%s type=%d url=%s", extId, showForm, urlStr);
        }, 500);


    }

    /**
     * Logged-out users skip both role requests and go straight to the mini app, because they can
     * hold neither role.
     */
    private void requestLinkRole() {
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        KLog.info(TAG, "requestLinkRole isLogin =%b", isLogin);
        mIsLinkRoleReqDone = false;
        if (isLogin) {
            // 请求用户房间信息
            getUserIsManager();


            GetMultiVideoApplySeatTypeReq req = new GetMultiVideoApplySeatTypeReq();

            req.tId = WupHelper.getUserId();
            req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            KiwiWupFunction<GetMultiVideoApplySeatTypeReq, GetMultiVideoApplySeatTypeRsp> wupFunction = new WupFunction.WupUiWupFunction.GetMultiVideoApplySeatType(req) {
                @Override
                public void onResponse(GetMultiVideoApplySeatTypeRsp rsp, boolean fromCache) {
                    super.onResponse(rsp, fromCache);
                    KLog.info(TAG, "requestLinkRole onResponse");
                    mLinkRole = 1;
                    if (rsp != null) {
                        KLog.info(TAG, "requestLinkRole onResponse type = " + rsp.iType);

                        // Bit 1 wins over bit 2. For example, iType 3 gives 4, iType 2 gives 2,
                        // and iType 0 or a null response gives 1.
                        mLinkRole = ((rsp.iType & 1)) != 0 ? 4
                                :(((rsp.iType & 2)) != 0 ? 2
                                : 1);



                    }
                    boolean isLinkPermission = mLinkRole == 4 || mLinkRole == 2;
                    mIsLinkPermission.set(isLinkPermission);




                    if (mIsLinkPermission.get()) {
                        LinkVideoPluginModuleWrapper.preLoadPlugin();
                    }
                    // Preloading happens only for users with link permission, but the combined
                    // role is always pushed to the plugin.
                    LinkVideoPluginModuleWrapper.setLinkRole(getLinkRole());

                    mIsLinkRoleReqDone = true;

                    //只有请求完管理身份和特权 后才去判断玩法
                    if (mIsRoomRoleReqDone && !mIsRoomManager.get() && !mIsLinkPermission.get()) {
                        openExt(ArkValue.isTestEnv() ? "78twdvie" : "nvntbe9t");
                    }


                }

                @Override
                public void onError(DataException error, boolean fromCache) {
                    super.onError(error, fromCache);
                    KLog.info(TAG, "requestLinkRole onError = %s", error.getMessage());
                    // mIsLinkRoleReqDone stays false on this path, so neither completion check
                    // opens the mini app.
                    mIsLinkPermission.set(false);
                }
            };
            // NetOnly skips cached results; the request is then registered with the live-info
            // module under the presenter uid.
            wupFunction.execute(CacheType.NetOnly);
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, wupFunction);
        } else {
            openExt(ArkValue.isTestEnv() ? "78twdvie" : "nvntbe9t");
        }
    }

    private void requestRoomInfo() {
        KLog.info(TAG, "requestRoomInfo");

        GetMultiVideoInfoByPresenterUidReq req = new GetMultiVideoInfoByPresenterUidReq();

        req.tId = WupHelper.getUserId();
        req.lUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KiwiWupFunction<GetMultiVideoInfoByPresenterUidReq, GetMultiVideoInfoByPresenterUidRsp> wupFunction = new WupFunction.WupUiWupFunction.GetMultiVideoInfoByPresenterUid(req) {
            @Override
            public void onResponse(GetMultiVideoInfoByPresenterUidRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "requestRoomInfo onResponse");
                // The whole response chain is null-checked; a missing seat list leaves the current
                // mMicList value as it is.
                if (rsp != null && rsp.tStat != null && rsp.tStat.vSeat != null) {
                    KLog.info(TAG, "requestRoomInfo onResponse seat size = %d", rsp.tStat.vSeat.size());
                    mMicList.set(rsp.tStat.vSeat);
                }

            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "requestRoomInfo onError = %s ", error.getMessage());
            }
        };
        wupFunction.execute(CacheType.NetOnly);
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lUid, wupFunction);
    }


    /**
     * With isFullReset false, only mPlayView survives, so the render container outlasts live end
     * or leave and is dropped only by destroy.
     */
    private void reset(boolean isFullReset) {
        KLog.info(TAG, "reset");

        mIsLinkPermission.reset();
        mIsLinkVideo.reset();
        mLinkDotCount.reset();
        mRmDotCount.reset();
        mIsRoomManager.reset();
        mMicList.reset();
        MapUtils.clear(mVersionMap);
        mSendGiftTargetId = 0L;
        mCurGiftSelectUid.reset();
        mCurGiftSelectionInfo.reset();
        if (isFullReset) {
            mPlayView = null;
        }
        mLinkRole = 1;
        mRoomRole = 1;


        // Cleared in place rather than replaced, because the list may still be iterated elsewhere.
        if (mCloudSeiInfos != null) {
            ListUtils.clear(mCloudSeiInfos);
        }

        // Clearing the flag lets the next live-info dispatch run setup again.
        isRequestLiveInfo = false;

        // Drops any pending delayed setup, so it cannot fire after the room is left.
        BaseApp.gMainHandler.removeCallbacks(mDelayRunnable);

        mCloudSeiString = null;

        // Restores the resume flag that destroyKiwiPlayer may have turned off.
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setIsNeedResumeMedia(true);

        // Removes every registration made during setup: seat pushes, the live-info binding from
        // create, the privilege binding, the SEI listener and any pending mini-app list binding.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this, 2400001);
        ServiceCenter2.getService(ILiveInfoModule.class).unbindLiveInfoChange(this);
        ServiceCenter2.getService(IPubReportModule.class).unbindManagerPrivilege(this);

        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().unregisterSeiDataListener(mSeiDataListener);
        MiniAppProvider.getMiniApp().getMiniAppModule().unbindMiniAppList("huyaext", LinkVideoModule.this);

        LinkVideoPluginModuleWrapper.reset();


    }


    public void create() {
        KLog.info(TAG, "create");
        // Schedules delayed setup only when the room is living, has begun living and is a mobile
        // room; other changes are ignored.
        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(this, new ViewBinder<LinkVideoModule, LiveChannelEvent.OnLiveInfoChange>() {
            @Override
            public boolean bindView(LinkVideoModule linkVideoModule, LiveChannelEvent.OnLiveInfoChange res) {
                if (res == null) {
                    return false;
                }

                // res.liveInfo is used without a null check, so a non-null event must carry live
                // info.
                if (res.liveInfo.isLiving() && res.liveInfo.isBeginLiving() && res.liveInfo.isMobileLiveRoom()) {

                    BaseApp.gMainHandler.removeCallbacks(mDelayRunnable);

                    BaseApp.gMainHandler.postDelayed(mDelayRunnable, 1200L);
                }

                return false;
            }
        });
    }

    public void destroy() {
        KLog.info(TAG, "destroy");
        reset(true);
    }

    @Override
    public boolean isLinkPermission() {
        return mIsLinkPermission.get();
    }

    public boolean isLinkVideo() {
        return mIsLinkVideo.get();
    }

    public <V> void bindingIsLinkPermission(V observer, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(observer, mIsLinkPermission, viewBinder);
    }

    public <V> void unbindingIsLinkPermission(V observer) {
        BindingHelper.unbinding(observer, mIsLinkPermission);
    }

    public <V> void bindingIsRoomManager(V observer, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(observer, mIsRoomManager, viewBinder);
    }

    public <V> void unbindingIsRoomManager(V observer) {
        BindingHelper.unbinding(observer, mIsRoomManager);
    }

    public <V> void bindingIsLinkVideo(V observer, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(observer, mIsLinkVideo, viewBinder);
    }

    public <V> void unbindingIsLinkVideo(V observer) {
        BindingHelper.unbinding(observer, mIsLinkVideo);
    }

    public <V> void bindingLinkDotCount(V observer, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(observer, mLinkDotCount, viewBinder);
    }

    public <V> void unbindingLinkDotCount(V observer) {
        BindingHelper.unbinding(observer, mLinkDotCount);
    }

    public <V> void bindingRmDotCount(V observer, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(observer, mRmDotCount, viewBinder);
    }

    public <V> void unbindingRmDotCount(V observer) {
        BindingHelper.unbinding(observer, mRmDotCount);
    }

    @Override
    public <V> void bindingMicList(V observer, ViewBinder<V, List<MultiVideoSeatInfo>> viewBinder) {
        BindingHelper.bindingView(observer, mMicList, viewBinder);
    }

    @Override
    public <V> void unbindingMicList(V observer) {
        BindingHelper.unbinding(observer, mMicList);
    }

    public void setVideoViewRect(int left, int top, int right, int bottom) {
        KLog.info(TAG, "setVideoViewRect left = %s ,top = %s ,right = %s ,bottom = %s", left, top, right, bottom);
        mVideoRect = new Rect(left, top, right, bottom);
    }

    public Rect getVideoViewRect() {
        return mVideoRect;
    }

    public FrameLayout getRenderViewContainer() {
        return mPlayView;
    }

    public void setRenderViewContainer(FrameLayout container) {
        KLog.info(TAG, "setRenderViewContainer container = %s", container);
        this.mPlayView = container;
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public long getCurGiftSelectUid() {
        // Fallback order: explicit uid, then the uid of the first seat if non-zero, then the
        // presenter uid if non-zero, otherwise 0. For example, with no selection, seats [uid 42,
        // …] and presenter 7, the result is 42.
        if (mCurGiftSelectUid.get() == 0) {


            if (!ListUtils.empty(mMicList.get()) && ListUtils.get(mMicList.get(), 0, null) != null && ListUtils.get(mMicList.get(), 0, null).lUid != 0) {
                return ListUtils.get(mMicList.get(), 0, null).lUid;
            } else {
                ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (liveInfo != null && liveInfo.getPresenterUid() != 0) {
                    return liveInfo.getPresenterUid();
                }
            }
        }
        return mCurGiftSelectUid.get();
    }


    @Override
    public void setCurGiftSelectUid(long uid) {
        mCurGiftSelectUid.set(uid);
    }

    @Override
    public <V> void bindingGiftSelectUid(V observer, ViewBinder<V, Long> viewBinder) {
        BindingHelper.bindingView(observer, mCurGiftSelectUid, viewBinder);
    }

    @Override
    public <V> void unbindingGiftSelectUid(V observer) {
        BindingHelper.unbinding(observer, mCurGiftSelectUid);
    }

    @Nullable
    public ISelectionInfo getCurGiftSelectionInfo() {
        return mCurGiftSelectionInfo.get();
    }

    @Override
    public void setCurGiftSelectionInfo(@NonNull ISelectionInfo info) {
        this.mCurGiftSelectionInfo.set(info);
    }

    @Override
    public void setSendGiftTargetUid(long uid) {
        this.mSendGiftTargetId = uid;
    }

    @Override
    public long getSendGiftTargetUid() {
        return this.mSendGiftTargetId;
    }


    public void linkStatusChange(int status) {
        KLog.info(TAG, "linkStatusChange status = %d", status);
        // Only status 2 counts as linked; any other value clears the flag.
        if (status == 2) {
            mIsLinkVideo.set(true);
        } else {
            mIsLinkVideo.set(false);
        }
    }

    public void onLinkWaitQueueChange(int roomWaitCount, int myWaitCount) {

        KLog.info(TAG, "onLinkWaitQueueChange total = %d self = %d", roomWaitCount, myWaitCount);
        mRmDotCount.set(roomWaitCount);
        mLinkDotCount.set(myWaitCount);
    }

    /**
     * 连麦管理按钮点击
     */
    public void onLinkManageClick() {
        KLog.info(TAG, "onLinkManageClick");
        LinkVideoPluginModuleWrapper.onLinkManageClick();
    }

    /**
     * 连麦玩法按钮点击
     */
    public void onLinkClick() {
        KLog.info(TAG, "onLinkClick");
        LinkVideoPluginModuleWrapper.onLinkClick();
    }


    @Override
    public void onCastPush(int type, Object obj) {
        // A push with a null room is dropped. Unknown sessions default to -1, so their first push
        // with a version of 0 or more is applied. With 5 stored, a push of 5 is ignored and a push
        // of 6 replaces the seat list.
        if (type == 2400001 && obj instanceof MultiVideoSyncNotice) {
            MultiVideoSyncNotice notice = (MultiVideoSyncNotice) obj;
            if (notice.tRoom == null) {
                return;
            }

            long versionHasSet = MapUtils.get(mVersionMap, notice.tRoom.lSessionId, -1L);
            if (notice.lVersion > versionHasSet) {
                MapUtils.put(mVersionMap, notice.tRoom.lSessionId, notice.lVersion);
                mMicList.set(notice.vSeat);
            }
        }
    }


    @Override
    public List<MultiVideoSeatInfo> getMicList() {
        return mMicList.get();
    }


    public void destroyKiwiPlayer() {
        // Turns off auto-resume before pausing; without that the controller could resume media on
        // its own. restoreKiwiPlayer reverses both steps.
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setIsNeedResumeMedia(false);
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().pauseMedia();

    }


    /**
     * 复原Kiwi
     */
    public void restoreKiwiPlayer() {
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setIsNeedResumeMedia(true);
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
    }

    /**
     * Only for viewers without link or manager rights in a link room, and only when the first
     * child is the HYMVideoLayout view. Touches inside the video band are consumed; only ACTION_UP
     * counts as a click.
     */
    public boolean renderViewOnTouch(View renderView, MotionEvent event) {
        boolean isManager = mIsLinkPermission.get() || mIsRoomManager.get();

        if (!isManager && isLinkVideoRoom() && renderView instanceof ViewGroup) {

            ViewGroup parent = (ViewGroup) renderView;
            if (parent.getChildCount() > 0) {
                View videoView = parent.getChildAt(0);

                if ("HYMVideoLayout".equals(videoView.getClass().getSimpleName())) {

                    int videoHeight = videoView.getHeight();
                    int videoTop = videoView.getTop();
                    float videoWidth = videoView.getWidth();


                    if (videoHeight > 0) {


                        //对比View矩阵，拿出视频所在的Rect
                        float viewX = event.getX();
                        float viewY = event.getY();

                        // Y is made relative to the video's top, while X is used as is. For
                        // example, with top 200, height 400 and width 720, a touch at (360, 300)
                        // gives 100 and fractions (0.5, 0.25).
                        if (viewY >= videoTop && viewY <= videoTop + videoHeight) {


                            float realY = Math.round(viewY - videoTop);
                            float realX = Math.round(viewX);

                            // Strictly positive coordinates are required, so a touch exactly on
                            // the left or top edge is not consumed.
                            if (realY > 0 && realX > 0 && videoWidth > 0 && videoHeight > 0) {

                                float percentOfVideoWidth = realX / videoWidth;
                                float percentOfVideoHeight = realY / videoHeight;


                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    onClickRenderView(percentOfVideoWidth, percentOfVideoHeight);
                                }

                                return true;
                            }
                        }

                    }


                }
            }
        }

        return false;
    }

    @Override
    public List<NativeModule> getExtModule(ReactApplicationContext reactContext, ReactInstanceManager mReactInstanceManager) {
        // React native modules come entirely from the plugin wrapper.
        List<NativeModule> modules = LinkVideoPluginModuleWrapper.getExtModule(reactContext, mReactInstanceManager);
        return modules;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult event) {
        KLog.info(TAG, "onLoginSuccess");
        //登录成功后重新判断一次权限
        if (isLinkVideoRoom()) {
            requestLinkRole();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAnonymousLoginSuccess(AnonymousLoginSuccessEvent event) {
        KLog.info(TAG, "onAnonymousLoginSuccess");
        if (isLinkVideoRoom()) {
            // Clears the observable role and count properties only; the seat list, numeric roles
            // and setup flag are kept.
            mIsLinkPermission.reset();
            mIsRoomManager.reset();
            mIsLinkVideo.reset();
            mLinkDotCount.reset();
            mRmDotCount.reset();
        }
    }


    /**
     * Returns whichever role differs from 1, or both bits OR-ed together. For example, room 8 and
     * link 4 give 12, room 1 and link 2 give 2, and room 16 and link 1 give 16.
     */
    public int getLinkRole() {
        if (1 == mRoomRole) {
            return mLinkRole;
        } else if (1 == mLinkRole) {
            return mRoomRole;
        } else {
            return mRoomRole | mLinkRole;
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveEnd(LiveChannelEvent.OnLiveEnd event) {
        KLog.info(TAG, "onLiveEnd");
        reset(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveLeave(LiveChannelEvent.OnLeaveChannel event) {
        KLog.info(TAG, "onLiveLeave");
        reset(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        KLog.info(TAG, "LinkVideoModule onStart");
        // Registers for live-info dispatch at Middle priority on a child thread; onStop must
        // remove it with the same priority.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this,
                ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,"连麦视频："+TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Middle);
    }

    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull ILiveInfoModule.ILiveInfoDispatcher.Priority
            priority) {
        // Mobile rooms run setup directly, without the 1200 ms delay used by the change binding in
        // create; claimLiveInfoRequest keeps the two paths from both running it.
        if (event.liveInfo.isMobileLiveRoom()) {
            onLiveInfoChanged();
        }

    }
}
