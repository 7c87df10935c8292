/*
 * Exposes the live room's context to React Native extension plug-ins as a native module, answering
 * JavaScript promise calls and routing event subscriptions. Query methods build WritableMap or
 * WritableArray results from cached channel data, login and user APIs, or asynchronous WUP
 * requests, and resolve or reject the caller's promise from the response callbacks. Many of them
 * first require extension info from getExtInfo and then pass a canInvoke permission check before
 * doing any work. Event filter calls look up a processor by event name in mProcessMap, creating
 * and caching it on first use. Stream and clarity callbacks are registered with IReactService in
 * the constructor, removed in onCatalystInstanceDestroy, and forwarded to the matching cached
 * processors.
 */
package com.dallevex.live.hyext.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.duowan.HUYA.FansScoreRankPanelReq;
import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.FansScoreUpItem;
import com.duowan.HUYA.GetPropsListReq;
import com.duowan.HUYA.GetPropsListRsp;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.GetWeekRankPanelReq;
import com.duowan.HUYA.GetWeekRankPanelRsp;
import com.duowan.HUYA.NobleLevelAttr;
import com.duowan.HUYA.PropsIdentity;
import com.duowan.HUYA.PropsItem;
import com.duowan.HUYA.VipBarItem;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.VipListReq;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankListReq;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.wup.IGetMobilePropsWupApi;
import com.duowan.live.one.util.UiUtil;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import app.core.DisplayUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.PresenterInfo;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.GiftRankProperties;
import com.dallevex.giftlist.wup.GiftListWupApi;
import com.dallevex.giftlist.wup.GiftListWupInterface;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.live.hyext.data.ExtUserInfoData;
import com.dallevex.live.hyext.impl.HyExtManager;
import com.dallevex.live.hyext.module.processor.ActivatedExtProcessor;
import com.dallevex.live.hyext.module.processor.AppearExtProcessor;
import com.dallevex.live.hyext.module.processor.InteractiveStatusChangeExtProcessor;
import com.dallevex.live.hyext.module.processor.InviteExtProcessor;
import com.dallevex.live.hyext.module.processor.StreamResolutionExtProcessor;
import com.dallevex.live.hyext.module.processor.barrage.BarrageFilterManager;
import com.dallevex.live.hyext.module.processor.gift.GiftProcessor;
import com.dallevex.live.hyext.module.processor.guardian.GuardianLevelProcessor;
import com.dallevex.live.hyext.module.processor.nobleLevel.NobleLevelProcessor;
import com.dallevex.live.hyext.module.processor.popUpExt.PopUpHYExtProcessor;
import com.dallevex.live.hyext.module.share.ShareProcessor;
import com.dallevex.live.hyext.module.subscribe.SubscribeProcessor;
import com.dallevex.live.hyext.module.vipenter.VipEnterProcessor;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.modules.api.IPKRnService;
import com.dallevex.live.rn.modules.api.IPkStreamExtProcessor;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.VersionUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.core.ChannelInfoCache;
import app.core.ChannelTypeUtils;
import app.core.CrashSafeListUtil;
import app.core.ExtLocalStorage;
import app.core.LandscapeChecker;
import app.core.LiveConfigManager;
import app.core.LogUtil3;
import app.core.MapUtils2;
import app.core.NobleResources;
import app.core.PromiseErrors;
import app.core.PropTemplateType;
import app.core.ReactExtHelper;
import app.core.ReactSettings;
import app.core.ReactUdbHelper;
import app.core.ServiceCenter;
import app.core.ShareHelper;

/**
 * React module registered under the same name getName returns. It also acts as the
 * IProcessorInfoProvider handed to every processor it creates, so those processors read the
 * extension's app id, endpoint, sub-extension UUID and info through the overrides below.
 */
@SuppressLint("RestrictedApi")
@ReactModule(name = "HYExtContext")
public class HYExtContext extends BaseHyExtModule implements IReactService.PkStreamChange,
    IReactService.StreamResolutionChange, IProcessorInfoProvider {

    public static final String TAG = "HYExtContext";
    public static final long ONE_MINUTE = 60 * 1000L;

    /**
     * Holds the ReactApplicationContext given to the constructor. getProcessor casts it back to
     * ReactApplicationContext when it builds processors.
     */
    public Context mReactApplicationContext;
    public BarrageFilterManager mBarrageFilterManager;
    public IPkStreamExtProcessor mPkStreamExtProcessor;
    public AppearExtProcessor mAppearExtProcessor;
    public StreamResolutionExtProcessor streamResolutionExtProcessor;
    /**
     * Neither this field nor ONE_MINUTE is read anywhere in this class.
     */
    public long mLastToastTime = 0L;
    /**
     * Time in epoch milliseconds of the last getSubscriberSummary call that passed the frequency
     * check. It starts at 0, so the first call always passes.
     */
    public long mLastSubSummaryTime = 0L;
    /**
     * Minimum gap in milliseconds between accepted getSubscriberSummary calls, derived from
     * ReactSettings.maxRate in the constructor. While it stays 0, no call is throttled.
     */
    public long mLastSubSummaryLimitTime = 0L;

    /**
     * k-eventName   v-process
     */
    public ConcurrentHashMap<String, BaseProcessor> mProcessMap = new ConcurrentHashMap<>();
    
    /**
     * Sets up the rate limit and subscribes this module to stream and resolution changes. Each
     * registration here is undone in onCatalystInstanceDestroy.
     */
    public HYExtContext(ReactApplicationContext reactContext,
        ReactInstanceManager mReactInstanceManager) {
        super(reactContext, mReactInstanceManager);
        this.mReactApplicationContext = reactContext;
        // The rate limit uses integer division. For example, maxRate 4 gives a 250 ms gap and
        // maxRate 3 gives 333 ms. A maxRate above 1000 gives 0, and a maxRate of 0 or below leaves
        // the limit at 0, which disables throttling.
        int maxRate = ReactSettings.maxRate.get();
        if (maxRate > 0) {
            mLastSubSummaryLimitTime = (1000 / maxRate);
        }

        // The service may be missing. In that case no callbacks are registered, and onStreamChange
        // and onClarityChange are never called.
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if(reactService!=null){
            reactService.addStreamChangeCallback(this);
            reactService.addStreamResolutionChangeCallback(this);
        }
        
    }

    /**
     * Fills mProcessMap with one processor per supported event name. getProcessor builds the same
     * processors on demand for any name still absent. Here both barrage names share a single
     * BarrageFilterManager and both appear names share one AppearExtProcessor, whereas
     * getProcessor creates a separate instance for each name.
     */
    private void createProcessor(ReactApplicationContext reactContext) {
        IReactAIService service = ServiceCenter.getInstance().getService(IReactAIService.class);

        mBarrageFilterManager = new BarrageFilterManager(reactContext,this,this);
        mAppearExtProcessor = new AppearExtProcessor(reactContext,this, this);
        IPKRnService ipkRnService = ServiceCenter.getInstance().getService(IPKRnService.class);
        // The PK stream processor exists only when IPKRnService is available and returns a
        // non-null processor. Otherwise "streamChanged" stays unmapped here.
        if (ipkRnService != null) {
            mPkStreamExtProcessor = ipkRnService.createPkStreamExtProcessor(reactContext, this, this);
            if (mPkStreamExtProcessor != null) {
                MapUtils2.put(mProcessMap, "streamChanged", mPkStreamExtProcessor);
            }
        }

        streamResolutionExtProcessor = new StreamResolutionExtProcessor(reactContext,this,this);

        MapUtils2.put(mProcessMap, "barrageChange", mBarrageFilterManager);
        MapUtils2.put(mProcessMap, "barrageSubmit", mBarrageFilterManager);
        MapUtils2.put(mProcessMap, "giftChange", new GiftProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"subscriberChange",new SubscribeProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"shareLiveNotice",new ShareProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"openNobleNotice",new NobleLevelProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"vipEnterBannerNotice",new VipEnterProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"openGuardianNotice",new GuardianLevelProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"onLayoutChange",new PopUpHYExtProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"streamResolutionChanged",streamResolutionExtProcessor);
        MapUtils2.put(mProcessMap,"onAppear",mAppearExtProcessor);
        MapUtils2.put(mProcessMap,"onDisappear",mAppearExtProcessor);
        MapUtils2.put(mProcessMap,"inviteExt",new InviteExtProcessor(reactContext,this,this));

        MapUtils2.put(mProcessMap,"interactiveStatusChange",new InteractiveStatusChangeExtProcessor(reactContext,this,this));
        MapUtils2.put(mProcessMap,"activated",new ActivatedExtProcessor(reactContext,this,this));
    }
    
    @Override
    public String getName() {
        return "HYExtContext";
    }

    /**
     * Removes the callbacks added in the constructor so the service stops calling this module
     * after the React instance is torn down.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if(service!=null){
            service.removeStreamChangeCallback(this);
            service.removeStreamResolutionChangeCallback(this);
        }
    }

    /**
     * Falls back to an empty string when no extension info is set, so processors never receive
     * null for the app id.
     */
    @Override
    public String getExtAppId() {
        return getExtInfo() != null ? getExtInfo().authorAppId : "";
    }

    @Override
    public ExtComEndpoint getProcessExtComEndpoint() {
        return getExtComEndpoint();
    }

    @Override
    public String getProcessSubExtUUID() {
        return getSubExtUUID();
    }

    @Override
    public ExtMain getProcessExtInfo() {
        return getExtInfo();
    }

    public ConcurrentHashMap<String, BaseProcessor> getProcessMap() {
        return mProcessMap;
    }

    /**
     * getProcessor may create the PK stream processor lazily through IPKRnService. The instanceof
     * test also covers a null result, so a missing service leaves the stream URL unhandled without
     * error.
     */
    @Override
    public void onStreamChange(String streamUrl) {
        BaseProcessor baseProcessor = getProcessor("streamChanged");
        if (baseProcessor instanceof IPkStreamExtProcessor) {
            ((IPkStreamExtProcessor) baseProcessor).process(streamUrl);
        }
    }

    /**
     * Forwards the clarity callback to the resolution processor, creating it if needed. The
     * instanceof check skips the call when the map holds nothing for that name.
     */
    @Override
    public void onClarityChange() {
        BaseProcessor processor = getProcessor("streamResolutionChanged");
        if (processor instanceof StreamResolutionExtProcessor) {
            ((StreamResolutionExtProcessor) processor).notifyResolutionChanged();
        }
    }

    /**
     * 获取上下文信息
     *
     * @param promise
     */
    @ReactMethod
    public void getContextInfo(Promise promise) {
        // Needs neither extension info nor a permission check. It reports the local app version
        // and the user-agent string from the current user id.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("version", VersionUtil.getLocalName(mReactApplicationContext));
        writableMap.putString("huyaUA", UserApi.getUserId().sHuYaUA);
        promise.resolve(writableMap);
    }

    /**
     * 获取主播信息
     *
     * @param promise
     */
    @ReactMethod
    public void getStreamerInfo(Promise promise) {
        // Each rejection exits early. Missing extension info gives an invalid-parameter rejection,
        // and a failed permission check rejects with code 9015 and a fixed message.
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        
        if (!canInvoke("hyExt.context.getStreamerInfo")) {
            PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
            return;
        }

        // The streamer fields all come from ChannelInfoCache, read synchronously, so the promise
        // resolves on the calling thread without any network request.
        UserInfo.Gender gender = ChannelInfoCache.gender.get();
        PresenterInfo presenterInfo = ChannelInfoCache.presenterInfo.get();

        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("streamerAvatarUrl",
            ChannelInfoCache.avatarUrl.get());
        writableMap.putString("streamerNick",
            ChannelInfoCache.nickName.get());
        // Maps the gender enum to a 1-based number: ordinal 0 becomes 1 and ordinal 1 becomes 2. A
        // null gender also yields 1.
        writableMap.putInt("streamerSex",
            gender != null ? gender.ordinal() + 1 : 1);

        writableMap.putInt("streamerRoomId", ChannelInfoCache.roomId.get().intValue());
        // The union id combines the logged-in uid with the extension's authorAppId, so each
        // extension receives its own id for the same streamer.
        writableMap.putString("streamerUnionId", ReactUdbHelper.getUnionId2(LoginApi.getUid(), extMain.authorAppId));
        writableMap.putInt("streamerLevel", presenterInfo != null ? presenterInfo.iPresenterLevel : 0);
        promise.resolve(writableMap);
    }

    /**
     * 获取用户信息
     * @param promise
     */
    @ReactMethod
    public void getUserInfo(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        
        if (!canInvoke("hyExt.context.getUserInfo")) {
            PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
            return;
        }

        // When locally stored user info is present, it replaces the real data. Its JSON is parsed
        // with Gson, and userLevel is not included in this branch. Any parse or field-access
        // exception rejects with a message and stops there.
        if (ExtLocalStorage.getInstance().hasUserInfo()) {
            String json = ExtLocalStorage.getInstance().getUserInfoJson();
            try {
                ExtUserInfoData data = new Gson().fromJson(json, ExtUserInfoData.class);
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("userNick", data.userNick);
                writableMap.putString("userAvatarUrl", data.userAvatarUrl);
                writableMap.putString("userUnionId", ReactUdbHelper.getUnionId2(LoginApi.getUid(), extMain.authorAppId));

                promise.resolve(writableMap);
            } catch (Exception e) {
                PromiseErrors.rejectWithMessage(promise, "模拟用户信息json失败");
            }
            return;
        }

        // Without stored user info, an empty or null cached nickname is treated as invalid input
        // rather than resolving with blanks.
        String userNick = ChannelInfoCache.nickName.get();
        if (TextUtils.isEmpty(userNick)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        String userAvatarUrl = ChannelInfoCache.avatarUrl.get();
        userAvatarUrl = userAvatarUrl == null ? "" : userAvatarUrl.replace("http://", "https://");

        int userLevel = ChannelInfoCache.userLevel.get();
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("userNick", userNick);
        writableMap.putString("userAvatarUrl", userAvatarUrl);
        writableMap.putInt("userLevel", userLevel);
        writableMap.putString("userUnionId", ReactUdbHelper.getUnionId2(LoginApi.getUid(), extMain.authorAppId));
        promise.resolve(writableMap);
    }

    /**
     * 获取当前周的粉丝排行
     * @param promise
     */
    @ReactMethod
    public void getFansRank(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        if (!canInvoke("hyExt.context.getFansRank")) {
            PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
            return;
        }

        // The request identifies the current user and uses the login uid as the presenter id, so
        // the rank returned is for this streamer's own room.
        FansScoreRankPanelReq req = new FansScoreRankPanelReq();
        req.tUserId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        // Both subscription and observation use the io scheduler, so onNext and onError run, and
        // resolve the promise, off the main thread.
        NS.get(GiftListWupApi.class).getFansScoreRankPanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<FansScoreRankPanelRsp>(){

            @Override
            public void onNext(FansScoreRankPanelRsp response) {
                super.onNext(response);
                L.info(TAG, "[getFansScoreRankPanel]->[onResponse] response=%s", response);
                // The badge name is always returned. The rank array is empty when vItem is null or
                // empty, and each item keeps the order the server sent.
                ArrayList<FansScoreUpItem> fansScoreUpItems = response.vItem;
                WritableMap result = Arguments.createMap();
                result.putString("badgeName", response.sBadgeName);
                WritableArray writableArray = Arguments.createArray();
                if (!FP.empty(fansScoreUpItems)) {
                    for (FansScoreUpItem fansScoreUpItem : fansScoreUpItems) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("userNick", fansScoreUpItem.sNickName);
                        writableMap.putString("userAvatarUrl", fansScoreUpItem.sLogo);
                        writableMap.putInt("score", fansScoreUpItem.iScore);
                        writableMap.putInt("fansLevel", fansScoreUpItem.iBadgeLevel);
                        // Fans get union ids scoped to this extension's authorAppId, just like the
                        // streamer and user ids above.
                        writableMap.putString("unionId", ReactUdbHelper.getUnionId2(fansScoreUpItem.lUid, extMain.authorAppId));
                        writableArray.pushMap(writableMap);
                    }
                }
                result.putArray("rank", writableArray);
                promise.resolve(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every request failure, whatever its cause, is reported to the plug-in as a
                // timeout rejection.
                PromiseErrors.rejectTimeout(promise);
                L.error(TAG, "[getFansScoreRankPanel]->[onError] error:%s", e);
            }
        });
    }

    /**
     * 获取当前周排行
     * @param promise
     */
    @ReactMethod
    public void getWeekRank(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        if (!canInvoke("hyExt.context.getWeekRank")) {
            PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
            return;
        }

        L.info("HYExtContext", "getWeekRank");
        // A GiftRankProperties flag picks the request. When it is off, the older week-rank request
        // in getWeekRankOld is used; when on, the panel request below is used. Both paths end in
        // onWeekRankItemList, so the result shape is the same.
        if (!GiftRankProperties.weekRankNew.get()) {
            getWeekRankOld(promise, extMain);
            return;
        }

        GetWeekRankPanelReq req = new GetWeekRankPanelReq();
        req.tUserId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        NS.get(GiftListWupApi.class).getWeekRankPanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<GetWeekRankPanelRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.error("HYExtContext", "[getWeekRankPanel]->[onError] error:%s", e);
                        PromiseErrors.rejectTimeout(promise);
                    }

                    @Override
                    public void onNext(GetWeekRankPanelRsp response) {
                        super.onNext(response);
                        L.info("HYExtContext", "[getWeekRankPanel]->[onResponse] success");
                        WeekRankListRsp weekRankListRsp = response.tRankInfo;
                        // A response without tRankInfo is rejected as a timeout, not resolved as
                        // an empty list.
                        if (weekRankListRsp != null) {
                            onWeekRankItemList(promise, extMain, weekRankListRsp.vWeekRankItem);
                        } else {
                            PromiseErrors.rejectTimeout(promise);
                        }
                    }
                });
    }

	/**
	 * 当前订阅数量
	 *
	 * @param promise
	 */
	@ReactMethod
	public void getSubscriberSummary(Promise promise) {
		// This method checks permission only and does not require extension info, unlike
		// getStreamerInfo.
		if (!canInvoke("hyExt.context.getSubscriberSummary")) {
			PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
			return;
		}
        long now = System.currentTimeMillis();
        // Calls arriving sooner than mLastSubSummaryLimitTime after the last accepted one are
        // rejected as busy, and the timestamp is not updated. For example, with a 250 ms limit,
        // accepted at t=1000 ms, a call at 1200 ms is rejected and a call at 1250 ms passes.
        if (now - mLastSubSummaryTime < mLastSubSummaryLimitTime) {
            LogUtil3.info(this, "getSubscriberSummary frequency limit");
            PromiseErrors.rejectUserBusy(promise);
            return;
        }
        // The timestamp is recorded before the request is sent, so a failed request still counts
        // toward the limit.
        mLastSubSummaryTime = now;
        L.info(TAG, "getUserProfile");
        IUserService component = ServiceCenter.getInstance().getService(IUserService.class);
        if (component != null) {
            // The request targets the logged-in uid. It is tied to this module's lifecycle through
            // RxLife, and SchedulerUtils.net() decides its threads.
            component.getUserProfile(LoginProperties.uid.get())
                    .compose(SchedulerUtils.net())
                    .as(RxLife.as(this))
                    .subscribe(new WupObserver<GetUserProfileRsp>() {
                        @Override
                        public void onError(Throwable e) {
                            LogUtil3.info(TAG, "getUserProfile fail");
                            PromiseErrors.rejectTimeout(promise);
                        }

                        @Override
                        public void onNext(GetUserProfileRsp response) {
                            LogUtil3.info(TAG, "getUserProfile success");
                            // A missing response, profile or base record leads to a timeout
                            // rejection. Only a complete chain yields subscribeCount.
                            if (response != null && response.tUserProfile != null && response.tUserProfile.tUserBase!=null) {
                                WritableMap writableMap = Arguments.createMap();
                                writableMap.putInt("subscribeCount", response.tUserProfile.tUserBase.iSubscribedCount);
                                promise.resolve(writableMap);
                                return;
                            }
                            PromiseErrors.rejectTimeout(promise);
                        }
                    });
        }


	}

    /**
     * 当前直播信息
     * @param promise
     */
    @ReactMethod
    public void getLiveInfo(Promise promise) {
        if (!canInvoke("hyExt.context.getLiveInfo")) {
            PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
            return;
        }

        String liveMode = null;
        // liveMode is chosen in order. The default channel setting gives "kScreenCAP"; otherwise
        // isCurrentTypeAOrB gives "kVoice"; anything else gives "kCamera".
        if(ChannelTypeUtils.isDefaultChannelSetting()){ //游戏房间
            liveMode = "kScreenCAP";
        }else {
            if (ChannelTypeUtils.isCurrentTypeAOrB()) { //语音房间
                liveMode = "kVoice";
            } else {  //视频房间
                liveMode = "kCamera";
            }
        }

        WritableMap map = Arguments.createMap();
        map.putInt("startTime", (int)(LiveConfigManager.getInstance().getAnchorId()/1000));  //开播时间，单位秒
        map.putInt("liveCount", HyExtManager.getInstance().getStatus());
        map.putString("roomTitle", LiveConfigManager.getInstance().getStreamUrl());
        map.putString("gameName", LiveConfigManager.getInstance().getServerName());
        map.putBoolean("isOn", LiveConfigManager.getInstance().isLiveState());
        // The live id is narrowed from long to int, as it is for gameId in the gift request.
        map.putInt("gameId", (int)LiveConfigManager.getInstance().getLiveId());

        // hasVideo is true only while live and the channel type passes isTypeD. The same type test
        // picks "MobileLiveRoom" in getLiveTemplate.
        map.putBoolean("hasVideo", LiveConfigManager.getInstance().isLiveState() && ChannelTypeUtils.isTypeD(ChannelInfoConfig.getChannelType()));  //移动端在开播状态  则hasVideo为true
        map.putString("template", this.getLiveTemplate());

        // The codec id is passed through unchanged as sourceType.
        int sourceType = LiveConfigManager.getInstance().getCodecId();
        map.putInt("sourceType", sourceType);

        // These three fields are fixed: 0, 0, and an empty liveSubMode.
        map.putInt("liveImmersion", 0);
        map.putInt("liveCompany", 0);
        map.putString("liveMode", liveMode);
        //手游mobile 默认为空字符串
        map.putString("liveSubMode", "");
        promise.resolve(map);
    }

    /**
     * The checks run in a fixed order and the first match wins. A channel that passes isTypeD is
     * "MobileLiveRoom" even if it also matches the later checks. A channel matching none of them
     * also falls back to "MobileLiveRoom".
     */
    private String getLiveTemplate() {
        if(ChannelTypeUtils.isTypeD(ChannelInfoConfig.getChannelType())){
            return "MobileLiveRoom";
        }

		if(ChannelTypeUtils.isCurrentTypeB()){
			return "FMLiveRoom";
		}

		if(ChannelTypeUtils.isDefaultChannelSetting()){
			return "GameRoom";
		}

		//默认是手游
		return "MobileLiveRoom";
	}


    /**
     * 互动状态
     * @param promise
     */

    @ReactMethod
    public void getInteractiveStatus(Promise promise){
        // Always reports isInteracting as true. It performs no permission or extension check.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putBoolean("isInteracting",true);
        writableMap.putString("tag", UserApi.getUserId().sHuYaUA);
        promise.resolve(writableMap);
    }

    /**
     * Returns the processor cached for an event name, or builds one for a known name and caches
     * it. Unknown names return null and leave the map unchanged. Because lookup and insertion are
     * separate steps, two threads asking for the same new name can each build an instance, and the
     * second put replaces the first.
     */
    private BaseProcessor getProcessor(String eventName) {
        BaseProcessor processor = MapUtils2.get(mProcessMap, eventName, null);
        if (processor == null) {
            // Unlike createProcessor, each barrage name gets its own BarrageFilterManager here
            // when neither is cached yet.
            if (eventName.equals("barrageChange")
                    || eventName.equals("barrageSubmit")) {
                processor = new BarrageFilterManager((ReactApplicationContext) mReactApplicationContext,
                        this, this);

            } else if (eventName.equals("giftChange")) {
              processor = new GiftProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            } else if (eventName.equals("subscriberChange")) {
                processor = new SubscribeProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            } else if (eventName.equals("shareLiveNotice")) {
                processor = new ShareProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            } else if (eventName.equals("openNobleNotice")) {
                processor = new NobleLevelProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            } else if (eventName.equals("vipEnterBannerNotice")) {
                processor = new VipEnterProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            } else if (eventName.equals("openGuardianNotice")) {
                processor = new GuardianLevelProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            } else if (eventName.equals("onLayoutChange") ||eventName.equals("extActivated")) {
                processor = new PopUpHYExtProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            }
            else if (eventName.equals("streamResolutionChanged")) {
                processor = new StreamResolutionExtProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            }
            else if(eventName.equals("onAppear")
                    || eventName.equals("onDisappear")
            ){
                processor = new AppearExtProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            }
            else if(eventName.equals("inviteExt")){
                processor = new InviteExtProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            }
            else if(eventName.equals("interactiveStatusChange")){
                processor = new InteractiveStatusChangeExtProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            }else if(eventName.equals("activated")){
                processor = new ActivatedExtProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
            }else if (eventName.equals("streamChanged")) {
                IPKRnService ipkRnService = ServiceCenter.getInstance().getService(IPKRnService.class);
                if (ipkRnService != null) {
                    processor = ipkRnService.createPkStreamExtProcessor((ReactApplicationContext) mReactApplicationContext,this,this);
                }
            }

            // Only non-null processors are stored, so an unknown or unavailable event name is
            // looked up afresh on every call.
            if (processor != null) {
                MapUtils2.put(mProcessMap, eventName, processor);
            }
        }
        return processor;
    }

    /**
     * Drops the cached processor for an event name. A later getProcessor call for that name builds
     * a new instance.
     */
    private void removeProcessor(String eventName) {
        MapUtils2.remove(mProcessMap, eventName);
    }

    /**
     * 设置插件切片过滤选项
     *
     * @param eventName
     * @param option
     * @param promise
     */
    @ReactMethod
    public void postEventFilterOption(String eventName, ReadableMap option, Promise promise) {
        // The log line records the extension, event name, extension UUID and this module's
        // identity, which helps tell module instances apart.
        ReactLog.info(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) +
            "eventName = " + eventName + " extuuid = " + (getExtInfo() != null ? getExtInfo().extUuid : "") + "/" + this);
        //以下事件不支持在此订阅
        if (TextUtils.equals("giftSubmit", eventName)
                || TextUtils.equals("subscribeSubmit", eventName)
                || TextUtils.equals("liveStateChanged", eventName)
                || TextUtils.equals("liveInfoChanged", eventName)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }

        // An event name with no processor still resolves true, so the plug-in gets no signal that
        // the subscription had no effect.
        BaseProcessor processor = getProcessor(eventName);
        if (processor != null) {
            // The processor is enabled before the filter options are applied. Any later events
            // then pass through the new filter.
            processor.setEnable(true);
            processor.postEventFilter(option);
        }
        promise.resolve(true);
    }

    /**
     * 移除插件切片过滤选项
     *
     * @param eventName
     * @param promise
     */
    @ReactMethod
    public void removeEventFilterOption(String eventName, Promise promise) {
        ReactLog.info(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra())
                + "remove eventName = " + eventName);

        // This lookup goes through getProcessor, so removing a filter for a known name that was
        // never subscribed creates and caches a processor, then disables it. The processor stays
        // in the map and is never removed.
        BaseProcessor processor = getProcessor(eventName);
        if (processor != null) {
            processor.setEnable(false);
        }
        promise.resolve(true);
    }

    /**
     * Loads the room's VIP list through a Volley-style request. Missing extension info and failed
     * permission checks reject before any request is made.
     */
    @ReactMethod
    public void getVip(Promise promise) {
        ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.context.getVip")) {
            PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
            return;
        }
        VipListReq req = new VipListReq();
        req.tUserId = UserApi.getUserId();
        // Both lTid and lSid are set to the current user's own uid.
        req.lTid = UserApi.getUserId().lUid;
        req.lSid = UserApi.getUserId().lUid;
        req.iStart = 1;
        req.iCount = -1;
        req.lPid = LoginApi.getUid();
        L.info(TAG, "[getVip] start load data");

        new GiftListWupInterface.GetVipBarList(req){
            @Override
            public void onResponse(VipBarListRsp vipBarListRsp, boolean b) {
                // A null response is rejected as a timeout. A response whose item list is null
                // resolves with an empty array.
                if (vipBarListRsp == null) {
                    PromiseErrors.rejectTimeout(promise);
                    return;
                }
                LogUtil3.info(TAG, "[getVip][response][" + vipBarListRsp.toString() + "]");
                WritableArray writableArray = Arguments.createArray();
                if (vipBarListRsp.vVipBarItem != null) {
                    L.info(TAG, "getVip size:%d", vipBarListRsp.iCount);
                    for (VipBarItem item : vipBarListRsp.vVipBarItem) {
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("userNick", item.sNickName);
                        writableMap.putString("userAvatarUrl", item.sLogo);
                        // tNobleInfo is dereferenced with no null check, so each item is expected
                        // to carry noble info. The level is sent as a number and is also resolved
                        // to a display name through NobleResources.
                        writableMap.putInt("nobleLevel", item.tNobleInfo.iNobleLevel);
                        writableMap.putString("unionId", ReactUdbHelper.getUnionId2(item.lUid, extMain.authorAppId));
                        writableMap.putString("nobleName", NobleResources.getNobleName(ArkValue.gContext, item.tNobleInfo.iNobleLevel));
                        NobleLevelAttr levelAttr = item.tNobleInfo.tLevelAttr;
                        // Only attribute type 0x42 is passed through as nobleAttrType. Any other
                        // type, or a missing attribute, gives 0.
                        if(levelAttr!=null){
                            if(levelAttr.iAttrType== 0x42){
                                writableMap.putInt("nobleAttrType",0x42);
                            }else {
                                writableMap.putInt("nobleAttrType",0);
                            }
                        }else {
                            writableMap.putInt("nobleAttrType",0);
                        }
                        writableArray.pushMap(writableMap);
                    }
                }
                promise.resolve(writableArray);
            }

            @Override
            public void onError(VolleyError volleyError) {
                LogUtil3.errorf(TAG, "[getVip][onError][" + volleyError.toString() + "]");
                PromiseErrors.rejectTimeout(promise);
            }
        }.execute();
    }

    /**
     * Older week-rank request. It sets the target, channel and presenter ids from
     * LoginProperties.uid and delivers its items through onWeekRankItemList, just like the newer
     * panel path.
     */
    private void getWeekRankOld(Promise promise, ExtMain mExtMain) {
        L.info("HYExtContext", "getWeekRank");
        WeekRankListReq req = new WeekRankListReq();
        req.tUserId = UserApi.getUserId();
        req.lTid = LoginProperties.uid.get();
        req.lSid = LoginProperties.uid.get();
        req.lPid = LoginProperties.uid.get();

        new GiftListWupInterface.ContributeWeekRank(req){

            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                LogUtil3.info(TAG, "getWeekRank fail");
                PromiseErrors.rejectTimeout(promise);
            }

            @Override
            public void onResponse(WeekRankListRsp weekRankListRsp, boolean b) {
                super.onResponse(weekRankListRsp, b);
                LogUtil3.infof(TAG, "getWeekRank success resp:%s", weekRankListRsp);
                // weekRankListRsp is used with no null check here, unlike the newer path, which
                // rejects when tRankInfo is missing.
                onWeekRankItemList(promise, mExtMain, weekRankListRsp.vWeekRankItem);
            }
        }.execute();
    }

    /**
     * Turns week-rank items into an array of nick, https avatar, score and extension-scoped union
     * id, keeping server order. A null list resolves with an empty array.
     */
    private void onWeekRankItemList(Promise promise, ExtMain extMain, ArrayList<WeekRankItem> vWeekRankItem) {
        WritableArray writableArray = Arguments.createArray();
        if (vWeekRankItem != null) {
            for (WeekRankItem item : vWeekRankItem) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("userNick", item.sNickName);
                writableMap.putString("userAvatarUrl", item.sLogo.replace("http://", "https://"));
                writableMap.putInt("score", item.iScore);
                writableMap.putString("unionId", ReactUdbHelper.getUnionId2(item.lUid, extMain.authorAppId));
                writableArray.pushMap(writableMap);
            }
        }
        promise.resolve(writableArray);
    }

    /**
     * Fixes links that carry query parameters after "&" but have no "?". For example,
     * "a/b.png&w=108" becomes "a/b.png?w=108". Links already containing "?", and empty or null
     * input, are returned unchanged.
     */
    private String replaceGiftLogoStr(String origin) {
        //链接中没有?时，把第一个&替换为?
        if (!TextUtils.isEmpty(origin) && !origin.contains("?")) {
            try {
                origin = origin.replaceFirst("&", "?");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return origin;
    }
    
    /**
     * Lists gift settings for this room. It always resolves, never rejects: any failure or empty
     * response yields an empty array.
     */
    @ReactMethod
    public void getGiftConf(Promise promise) {
        GetPropsListReq req = new GetPropsListReq();
        req.tUserId = UserApi.getUserId();
        // The presenter, channel and sub-channel ids are all set to the logged-in uid.
        req.iAppId = 1;
        req.lPresenterUid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        req.lSubSid = LoginApi.getUid();
        req.iGameId = (int) LiveConfigManager.getInstance().getLiveId();
        //礼物面板 和 直播间礼物盒
        req.iTemplateType = PropTemplateType.GIFT_PANEL.getValue() | PropTemplateType.LIVE_ROOM.getValue();
        // io2main delivers the result on the main thread, unlike the rank queries, which resolve
        // on io threads.
        NS.get(IGetMobilePropsWupApi.class).getPropsList(req)
                .compose(SchedulerUtils.io2main())
                .subscribe(new WupObserver<GetPropsListRsp>() {


                    @Override
                    public void onError(Throwable t) {
                        promise.resolve(Arguments.createArray());
                        ReactLog.error(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra())
                                + "getGiftConf error " + t.getMessage());
                    }

                    @Override
                    public void onNext(GetPropsListRsp getPropsListRsp) {
                        if (getPropsListRsp != null && getPropsListRsp.vPropsItemList != null) {
                            List<PropsItem> list = getPropsListRsp.vPropsItemList;
                            WritableArray writableArray = Arguments.createArray();
                            if (!FP.empty(list)) {
                                for (PropsItem item : list) {
                                    // Only items with iShelfStatus equal to 1 are returned. All
                                    // other items are skipped.
                                    if (item.iShelfStatus != 1) {
                                        continue;
                                    }
                                    WritableMap writableMap = Arguments.createMap();
                                    writableMap.putInt("giftId", item.iPropsId);
                                    writableMap.putString("giftName", item.sPropsName == null ? "" : item.sPropsName);
                                    // Logo and GIF default to empty strings and are overwritten
                                    // only when the first identity entry exists.
                                    writableMap.putString("giftLogo", "");
                                    writableMap.putString("giftGif", "");
                                    if (!FP.empty(item.vPropsIdentity)) {
                                        PropsIdentity identity = CrashSafeListUtil.get(item.vPropsIdentity, 0, null);
                                        if (identity != null) {
                                            // The 108 image is preferred for the logo. When it is
                                            // null or empty, sPropsWeb is used instead. Both, and
                                            // the GIF, go through replaceGiftLogoStr.
                                            if (!StringUtils.isNullOrEmpty(identity.sPropsPic108)) {
                                                writableMap.putString("giftLogo", replaceGiftLogoStr(identity.sPropsPic108));
                                            } else {
                                                writableMap.putString("giftLogo", replaceGiftLogoStr(identity.sPropsWeb));
                                            }
                                            writableMap.putString("giftGif", replaceGiftLogoStr(identity.sPropsPicGif));
                                        }
                                    }
                                    // iPropsYb is scaled by 0.01. For example, 1000 becomes 10.0.
                                    // The green and white bean prices are sent unscaled.
                                    writableMap.putDouble("giftPriceHuya", item.iPropsYb * 0.01);
                                    writableMap.putInt("giftPriceGreenBean", item.iPropsGreenBean);
                                    writableMap.putInt("giftPriceWhiteBean", item.iPropsWhiteBean);
                                    writableArray.pushMap(writableMap);
                                }
                            }

                            promise.resolve(writableArray);
                            return;
                        } else {
                            ReactLog.error(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra())
                                    + "getGiftConf GetPropsListRsp null");
                            promise.resolve(Arguments.createArray());
                        }
                    }
                });
    }

    @ReactMethod
    public void share(ReadableMap readableMap, Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        // This overload of canInvoke receives the promise. When it returns false, this method
        // exits without resolving or rejecting anything itself.
        boolean isAllowed = canInvoke("hyExt.context.share", promise);
        if (!isAllowed) {
            return;
        }

        // Sharing is handed off with the current activity and the raw options map, and ShareHelper
        // receives the promise to settle.
        ShareHelper.shareFromReact(getCurrentActivity(), readableMap, promise);
    }

    @ReactMethod
    public void showToast(String text, Promise promise) {
        // The toast is shown only after the permission check passes. The promise then resolves
        // true whatever text was given.
        if (!canInvoke("hyExt.context.showToast")) {
            PromiseErrors.rejectWithCode(promise, "9015", "\u6743\u9650\u6821\u9a8c\u5931\u8d25");
            return;
        }
        
        ToastUtil3.show(text);
        
        promise.resolve(true);
    }


    /**
     * Computes insets that keep plug-in content clear of a display notch or band, plus a 5 dp
     * margin. Only one edge is offset: top in portrait, left otherwise. Right and bottom are
     * always 0.
     */
    @ReactMethod
    public void getSafeAreaPosition(Promise promise) {

        Activity activity = getCurrentActivity();

        // Without a current activity, the configuration and density cannot be read, so the call
        // rejects with code -1.
        if (activity == null) {
            ReactPromiseUtils.reject(promise, -1, "activity is null");
            return;
        }
        WritableMap writableMap = Arguments.createMap();

        int top = 0;
        int left = 0;
        int orientation = activity.getResources().getConfiguration().orientation;

        int margin = DisplayUtil.dpToPx(activity, 5);
        // For example, at density 2 the margin is 10 px. In portrait with bands and a notchWidth
        // of 80, top becomes 90 and left stays 0. Without bands, top is just 10.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            top = (LandscapeChecker.getInstance().hasBands() ? LandscapeChecker.notchWidth : 0) + margin;
        } else {
            left = (LandscapeChecker.getInstance().hasBands() ? LandscapeChecker.notchWidth : 0) + margin;
        }

        // The values are pixel counts computed through DisplayUtil and are sent as doubles.
        writableMap.putDouble("left", left);
        writableMap.putDouble("top", top);
        writableMap.putDouble("right", 0);
        writableMap.putDouble("bottom", 0);

        promise.resolve(writableMap);
    }
}
