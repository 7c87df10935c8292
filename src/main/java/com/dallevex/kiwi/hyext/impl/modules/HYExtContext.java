/*
 * Serves live-room context to React Native mini-apps as a native module, and most calls start by
 * passing their API name through tryCall. Each method then reads live, user, presenter, gift or
 * rank data from services fetched through ServiceCenter2 and settles the JS promise, either right
 * away or later inside a network or rank callback. sendGift and getUserInfo go through
 * requestWhenAuthorized with a request code, and success branches on that same code as optId.
 * setLiveRoomFeatures and getLiveRoomFeatures share mCurrentStatus, which holds what the mini-app
 * changed, while StatusCache keeps the initial state for each bridge. resetLiveComponentStatus
 * uses both to restore the room when the React instance is destroyed, and several getters answer
 * from RNExtMockDataCenter when it is open.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.GetPidPropsBasicItemListRsp;
import com.duowan.HUYA.PropsIdentity;
import com.duowan.HUYA.PropsItem;
import com.duowan.HUYA.PropsPidBasicItem;
import com.duowan.HUYA.UserProfile;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.hyext.extinspection.ExtInspectionUIWupFunction;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.hybrid.react.HYRNLoginEvent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.hybrid.react.HYSubscribeSubmitEvent;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.im.hybrid.react.HYRNMessageUpdateEvent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.hybrid.react.HYRNChannelEvent;
import com.duowan.kiwi.liveinfo.hybrid.react.HYRNLiveEvent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.component.IPropsModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.utils.ReactConvertHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.kiwi.hyext.data.ExtFansRankData;
import com.dallevex.kiwi.hyext.data.ExtLiveInfoData;
import com.dallevex.kiwi.hyext.data.ExtWeekRankData;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.IHyExtModule;
import com.dallevex.kiwi.hyext.impl.Event_MiniApp;
import com.dallevex.kiwi.hyext.impl.base.HYExtBaseAuthMiniAppModule;
import com.dallevex.kiwi.hyext.impl.events.HYBarrageChangeEvent;
import com.dallevex.kiwi.hyext.impl.events.HYBarrageSubmitEvent;
import com.dallevex.kiwi.hyext.impl.events.HYEXTUserInteract;
import com.dallevex.kiwi.hyext.impl.events.HYExtAppearEvent;
import com.dallevex.kiwi.hyext.impl.events.HYExtCastPushEvent;
import com.dallevex.kiwi.hyext.impl.events.HYExtLayoutChangeEvent;
import com.dallevex.kiwi.hyext.impl.events.HYExtLoginEvent;
import com.dallevex.kiwi.hyext.impl.events.HYExtUIVisibilityStateChangeEvent;
import com.dallevex.kiwi.hyext.impl.events.HyExtObEventDeprecated;
import com.dallevex.kiwi.hyext.impl.events.HyExtWebViewContainerLayoutChangeEvent;
import com.dallevex.kiwi.hyext.impl.utils.ReactFctHelper;
import com.dallevex.kiwi.hyext.impl.wupfunction.WupFunction;
import com.dallevex.kiwi.hyext.mock.RNExtMockDataCenter;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.ImmerseLiveUtil;
import core.LeadBarrageEvent;
import core.LeadGiftEvent;
import app.core.MiniAppPromiseTask;
import core.LeadSubscribeEvent;
import app.core.UnionIdUtil;
import core.HyExtUiEvents;
import app.core.LandscapeChecker;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ShareHelper5;
import app.core.StatusCache;

/**
 * The type argument Object is the type of the param handed back to success and failed: sendGift
 * passes its ReadableMap there, and getUserInfo passes null.
 */
public class HYExtContext extends HYExtBaseAuthMiniAppModule<Object> {
    /**
     * TAG is both the module name that getName reports to React Native and the log tag, so
     * renaming it also renames the module on the JS side.
     */
    public static final String TAG = "HYExtContext";

    /**
     * Request codes given to requestWhenAuthorized; success compares optId against exactly these
     * two values to decide what to run after authorization, so they must stay distinct.
     */
    public static final int REQUEST_CODE_SEND_GIFT = 645;
    public static final int REQUEST_CODE_GET_USER_INFO = 409;

    /**
     * These are the only player status strings that setLiveRoomFeatures accepts, and "playing" is
     * the player value in a newly created initial status.
     */
    public static final String PLAYER_STATUS_PLAYING = "playing";
    public static final String PLAYER_STATUS_PAUSED = "paused";

    /**
     * The same prefix list is passed to every IHal pause and resume call, both when toggling
     * barrage and when resetting, so each resume acts on the set that was paused.
     */
    public static final List<String> EXCLUDE_GROUP_ID_PREFIX = Arrays.asList("hyext", "ig");

    /**
     * Feature names are the top-level keys that setLiveRoomFeatures and getLiveRoomFeatures read,
     * and also the keys under which mCurrentStatus keeps each feature's overrides.
     */
    public static final String FEATURE_BARRAGE = "barrage";
    public static final String FEATURE_PLAYER = "player";
    public static final String FEATURE_UI = "ui";
    public static final String FEATURE_ORIENTATION = "orientation";
    public static final String FEATURE_STREAM = "stream";
    public static final String FEATURE_EFFECT = "effect";

    /**
     * Orientation strings that setLiveRoomFeatures accepts as value and that getLiveRoomFeatures
     * reports; the initial status also stores one of them.
     */
    public static final String ORIENTATION_LANDSCAPE = "landscape";
    public static final String ORIENTATION_PORTRAIT = "portrait";

    /**
     * Holds this instance's per-feature overrides; a key that is present (enable, status,
     * activated, locked) means the mini-app changed that feature, and getters fall back to the
     * bridge's initial status only while it is absent. It is emptied at the end of
     * resetLiveComponentStatus.
     */
    public final StatusCache.SettingsHolder mCurrentStatus = new StatusCache.SettingsHolder();

    public HYExtContext(ReactApplicationContext reactContext, ReactInstanceManager rnInstanceManager) {
        super(reactContext, rnInstanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * The base teardown runs first, then any player, barrage, ui or lock changes the mini-app made
     * are rolled back to the bridge's initial state and the orientation is restored, so the room
     * does not keep the mini-app's settings after it goes away.
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        resetLiveComponentStatus();
    }

    @Override
    public List<BaseReactEvent> addEvents(ReactApplicationContext reactContext) {
        // Nine events are always registered; six more need a MiniAppInfo and are added only when
        // both the context and that info are non-null.
        final List<BaseReactEvent> events = new ArrayList<>();
        ListUtils.add(events, new HYRNLoginEvent(reactContext));
        ListUtils.add(events, new HYRNChannelEvent(reactContext));
        ListUtils.add(events, new HYRNLiveEvent(reactContext));
        ListUtils.add(events, new HYSubscribeSubmitEvent(reactContext));
        ListUtils.add(events, new HYRNMessageUpdateEvent(reactContext));
        ListUtils.add(events, new HYExtLoginEvent(reactContext));
        ListUtils.add(events, new HyExtObEventDeprecated(reactContext));
        ListUtils.add(events, new HYExtUIVisibilityStateChangeEvent(reactContext));
        ListUtils.add(events, new HyExtWebViewContainerLayoutChangeEvent(reactContext));

        // Without a MiniAppInfo the info-bound events are left out instead of being built with a
        // null info, so JS simply gets no such events.
        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (reactContext != null && miniAppInfo != null) {
            ListUtils.add(events, new HYExtCastPushEvent(reactContext, miniAppInfo));
            ListUtils.add(events, new HYBarrageSubmitEvent(reactContext, miniAppInfo));
            ListUtils.add(events, new HYBarrageChangeEvent(reactContext, miniAppInfo));
            ListUtils.add(events, new HYExtAppearEvent(reactContext, miniAppInfo));
            ListUtils.add(events, new HYExtLayoutChangeEvent(reactContext, miniAppInfo));
            ListUtils.add(events, new HYEXTUserInteract(reactContext, miniAppInfo));
        }

        return events;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @ReactMethod
    public void getSafeAreaPosition(Promise promise) {
        // Insets come from LandscapeChecker rather than this module's isLandscape, which reads the
        // activity's requested orientation instead.
        if (!tryCall("hyExt.context.getSafeAreaPosition", promise)) {
            return;
        }

        if (promise != null) {
            WritableMap position = new WritableNativeMap();
            // In landscape, left and right are 40 and top and bottom are 0, giving {left:40,
            // top:0, right:40, bottom:0}; in portrait all four are 0.
            boolean isLeft = LandscapeChecker.getInstance().isLandscape();
            double offset = isLeft ? 40 : 0;
            position.putDouble("left", offset);
            position.putDouble("top", 0);
            position.putDouble("right", offset);
            position.putDouble("bottom", 0);

            ReactPromiseUtils.resolve(promise, position);
        } else {
            ReactPromiseUtils.reject(promise, -1, "param is null", 1004);
        }
    }

    @ReactMethod
    public void sendGift(ReadableMap map, Promise promise) {
        if (!tryCall("hyExt.context.sendGift", promise)) {
            return;
        }
        // Nothing is sent here: the raw map is handed to the authorization step with
        // REQUEST_CODE_SEND_GIFT, and giftId and giftCount are read only later in success.
        requestWhenAuthorized(REQUEST_CODE_SEND_GIFT, map, promise);
    }

    /**
     * 设置展示的弹幕标签
     *
     * @param map 参数
     */
    @ReactMethod
    public void setDisplayBarrageTags(ReadableMap map, Promise promise) {
        if (!tryCall("hyExt.context.setDisplayBarrageTags", promise)) {
            return;
        }

        // successful stays false unless at least one tag was collected, so a missing or empty tags
        // array ends in the 9045 "failed" rejection, while a null map is rejected as "param is
        // null" with errcode 1004.
        boolean successful = false;
        if (map != null) {
            ReadableArray arr = ReactHelper.safelyParseArray(map, "tags");
            if (arr != null && arr.size() > 0) {
                List<String> tags = new ArrayList<>(arr.size());
                for (int i = 0; i < arr.size(); i++) {
                    // Tags are copied in array order into a plain List, because IPubTextModule
                    // takes a List and not a ReadableArray.
                    ListUtils.add(tags, arr.getString(i));
                }

                if (!FP.empty(tags)) {
                    ServiceCenter2.getService(IPubTextModule.class).setDisplayBarrageTags(tags);
                    ReactPromiseUtils.resolve(promise);
                    successful = true;
                }
            }

            if (!successful) {
                ReactPromiseUtils.reject(promise, 9045, "failed", 1999);
            }
        } else {
            ReactPromiseUtils.reject(promise, 9045, "param is null", 1004);
        }
    }

    /**
     * 设置发送弹幕使用的标签
     *
     * @param map 参数
     */
    @ReactMethod
    public void setSendBarrageTag(ReadableMap map, Promise promise) {
        if (!tryCall("hyExt.context.setSendBarrageTag", promise)) {
            return;
        }
        if (map != null) {
            // A missing tag key defaults to the empty string, so a missing tag and an empty one
            // both end in the 9044 "empty tag" rejection.
            String tag = ReactHelper.safelyParseString(map, "tag", "");
            if (!FP.empty(tag)) {
                ServiceCenter2.getService(IPubTextModule.class).setSendBarrageTag(tag);
                ReactPromiseUtils.resolve(promise);
            } else {
                ReactPromiseUtils.reject(promise,
                        9044, "empty tag", 1004);
            }
        } else {
            ReactPromiseUtils.reject(promise,
                    9044, "param is null", 1004);
        }
    }

    @ReactMethod
    public void postEventFilterOption(String eventName, ReadableMap params) {
        // This call has no tryCall gate and no promise to settle. The event name and raw params
        // are sent through ArkUtils together with this React context's hashCode, so whoever
        // receives the event can tell which context posted it.
        ArkUtils.send(new Event_MiniApp.EventPayload(eventName, getReactApplicationContext().hashCode(), params));
    }

    @ReactMethod
    public void share(ReadableMap params, Promise promise) {
        if (!tryCall("hyExt.context.share", promise)) {
            return;
        }
        // The promise is passed on to ShareHelper5, so this method never settles it itself; its
        // only job is to gate the call.
        ShareHelper5.shareFromReact(getCurrentActivity(), params, promise);
    }

    @ReactMethod
    public void showToast(final String content, final Promise promise) {
        if (!tryCall("hyExt.context.showToast", promise)) {
            return;
        }
        // In mock mode the toast is shown at once and no inspection request is made.
        if (RNExtMockDataCenter.isOpen()) {
            ToastUtil.showToast(content);
            ReactPromiseUtils.resolve(promise, "showToast success");
            return;
        }

        ExtMain extMain = getExtMain();
        // 受信任的小程序直接展示，不做内容审核
        if (extMain != null && extMain.extAppCspPolicy != null &&
                extMain.extAppCspPolicy.hostLevel == 3) {
            ToastUtil.showToast(content);
            ReactPromiseUtils.resolve(promise, "showToask success");
            return;
        }

        // Any other mini-app has its text checked on the server first. The request carries the
        // author app id, the ext uuid, the presenter uid and the content, and the toast appears
        // only when the response's ret is 1.
        TextReportSDKFormExtReq req = new TextReportSDKFormExtReq();
        // getExtMain is called again here instead of reusing extMain; when it is null, appId and
        // extUuid keep the request's default values.
        if (getExtMain() != null) {
            req.appId = getExtMain().authorAppId;
            req.extUuid = getExtMain().extUuid;
        }
        req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.content = content;
        new ExtInspectionUIWupFunction(req) {

            @Override
            public void onResponse(TextReportSDKFormExtResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // If either the promise or the response is null, no toast is shown and nothing is
                // settled.
                if (promise != null && response != null) {
                    if (response.ret == 1) {
                        ToastUtil.showToast(content);
                        ReactPromiseUtils.resolve(promise, ReactConvertHelper.objectToWritableMap(response));
                    } else {
                        // A ret other than 1 rejects with 9010 and a map holding the server's msg
                        // and errcode 2001. Transport errors below use the same shape with errcode
                        // 2000, so JS can tell a refused text from a failed request.
                        WritableMap writableMap = new WritableNativeMap();
                        writableMap.putInt("res", 9010);
                        writableMap.putString("msg", response.msg);
                        writableMap.putInt("errcode", 2001);
                        ReactPromiseUtils.reject(promise, 9010, writableMap);
                    }
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (promise != null && error != null) {
                    WritableMap forErrWritableMap = new WritableNativeMap();
                    forErrWritableMap.putInt("res", 9010);
                    forErrWritableMap.putString("msg", error.toString());
                    forErrWritableMap.putInt("errcode", 2000);
                    ReactPromiseUtils.reject(promise, 9010, forErrWritableMap);
                }
            }
        }.execute();
    }

    @Override
    public void failed(Integer optId, Object param, Promise promise, int errCode, String errMsg) {
        int code = 1999;
        switch (errCode) {
            case 9001:
                code = 1010;
                break;

            case 9002:
                code = 1012;
                break;

        }
        ReactPromiseUtils.reject(promise, errCode, errMsg, code);
    }

    @Override
    public void success(Integer optId, Object param, Promise promise, MiniAppInfo miniAppInfo) {
        if (optId == REQUEST_CODE_GET_USER_INFO) {
            HyExtLogger.debug(TAG, "GetUserInfo");

            realGetUserInfo(promise);
        } else if (optId == REQUEST_CODE_SEND_GIFT) {
            // param is the map that sendGift passed to requestWhenAuthorized; a missing giftId or
            // giftCount reads as 0.
            ReadableMap map = (ReadableMap) param;
            int giftId = ReactHelper.safelyParseInt(map, "giftId", 0);
            int giftCount = ReactHelper.safelyParseInt(map, "giftCount", 0);

            HyExtLogger.debug(TAG,
                    "SendGift %d->%d",
                    giftId, giftCount);

            // The gift must be known to the props module, and the mini-app info, its oExtMain and
            // the ext type must all be present. If any is missing, the promise is rejected with
            // 9012 and the gift id in the message; otherwise a MiniAppPromiseTask carrying the
            // promise is sent through ArkUtils, and whoever handles it settles the promise.
            PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(giftId);
            String extType = getExtType();
            // The uuid is "applet_" followed by the ext uuid, so an ext uuid of abc gives
            // applet_abc; it is empty when there is no ExtMain or no uuid.
            String uuid = getExtMain() != null && getExtMain().extUuid != null ? "applet_" + getExtMain().extUuid : "";

            if (propItem != null && miniAppInfo != null && miniAppInfo.oExtMain != null && extType != null) {
                ArkUtils.send(new MiniAppPromiseTask(miniAppInfo, giftId, giftCount, uuid, promise));
            } else {
                ReactPromiseUtils.reject(promise, 9012, "gift id [" + giftId + "] not exists", 3);
            }
        }
    }

    /**
     * Builds nick, avatar and level from the user-info service, plus a union id from the login uid
     * and the author app id, which is empty without an ExtMain. It resolves the promise directly,
     * so callers must pass a non-null promise.
     */
    private void realGetUserInfo(Promise promise) {
        IUserInfoModule userInfoModule = ServiceCenter2.getService(IUserInfoModule.class);
        IUserInfoModel.UserBaseInfo userBaseInfo = userInfoModule.getUserBaseInfo();
        String nickName = userBaseInfo.getNickName();
        String avatarUrl = userBaseInfo.getPortraitUrl();
        int level = userInfoModule.getUserLevel().getLevel();

        WritableMap writableMap = com.facebook.react.bridge.Arguments.createMap();
        writableMap.putString("userNick", nickName);
        writableMap.putString("userAvatarUrl", avatarUrl);
        writableMap.putInt("userLevel", level);

        ExtMain extMain = getExtMain();
        String appId = (extMain == null ? "" : extMain.authorAppId);
        String unionId = UnionIdUtil.toUnionId(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid(), appId);
        writableMap.putString("userUnionId", unionId);

        promise.resolve(writableMap);
    }

    @ReactMethod
    public void getUserInfo(Promise promise) {
        // Mock mode answers before tryCall and without authorization; otherwise the data is read
        // only when success is called back with REQUEST_CODE_GET_USER_INFO.
        if (RNExtMockDataCenter.isOpen()) {
            realGetUserInfo(promise);
            return;
        }

        if (!tryCall("hyExt.context.getUserInfo", promise)) {
            return;
        }

        requestWhenAuthorized(REQUEST_CODE_GET_USER_INFO, null, promise);
    }

    @ReactMethod
    public void getStreamerInfo(Promise promise) {
        // This call is not gated by tryCall or by authorization, and it always resolves.
        String nickName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        String headIcon = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar();

        // 主播性别和等级
        int sex = 1;
        int level = 0;
        String Uid = null;
        // When the profile or its parts are missing, sex stays 1, level stays 0 and the union id
        // stays null, and they are reported that way.
        UserProfile userProfile = ServiceCenter2.getService(IHyExtModule.class).getPresenterProfile();
        if (userProfile != null) {
            if (userProfile.tUserBase != null) {
                // An iGender of 0 is reported as 2 and every other value as 1.
                sex = userProfile.tUserBase.iGender == 0 ? 2 : 1;
                ExtMain extMain = getExtMain();
                String appId = (extMain == null ? "" : extMain.authorAppId);
                Uid = UnionIdUtil.toUnionId(userProfile.tUserBase.lUid, appId);
            }
            if (userProfile.tPresenterBase != null) {
                level = userProfile.tPresenterBase.iPresenterLevel;
            }
        }

        // 主播房间号
        int roomId = (int) ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getRoomid();

        WritableMap writableMap = com.facebook.react.bridge.Arguments.createMap();
        writableMap.putString("streamerNick", nickName);
        writableMap.putString("streamerAvatarUrl", headIcon);
        writableMap.putInt("streamerSex", sex);
        // The room id is narrowed to int and then sent as a decimal string, so a room id of 12345
        // becomes "12345".
        writableMap.putString("streamerRoomId", Integer.toString(roomId));
        writableMap.putInt("streamerLevel", level);
        writableMap.putString("streamerUnionId", Uid);

        promise.resolve(writableMap);
    }

    @ReactMethod
    public void getLiveInfo(Promise promise) {
        if (RNExtMockDataCenter.isOpen()) {
            // Mock mode resolves straight from the mock data center, before tryCall, and without
            // any of the fields added below.
            promise.resolve(ReactConvertHelper.objectToWritableMap(RNExtMockDataCenter.getInstance().getExtLiveInfoData()));
            return;
        }

        if (!tryCall("hyExt.context.getLiveInfo", promise)) {
            return;
        }

        ExtLiveInfoData data = ReactFctHelper.getExtLiveInfoData();
        // The base fields come from ExtLiveInfoData converted to a map; the fields put below are
        // added on top of it.
        WritableMap writableMap = ReactConvertHelper.objectToWritableMap(data);
        // 直播
        boolean hasVideo = data.isOn();
        // hasVideo starts from data.isOn(). In a live FM room it is replaced by the meeting
        // module's hasVideo, so such a room reports video only while the meeting module says so.
        if (hasVideo) {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
                //连麦，才有video
                hasVideo = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo();
            }
        }
        int gameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        writableMap.putBoolean("hasVideo", hasVideo);
        writableMap.putInt("gameId", gameId);
        writableMap.putString("template", getLiveRoomTemplate());
        writableMap.putInt("sourceType", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSourceType());
        writableMap.putInt("liveImmersion", ImmerseLiveUtil.isInImmerseLive() ? 1 : 0);

        // Room modes 1 and 2 both give liveCompany = 1, and every other mode gives 0.
        int roomMode = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode();
        boolean isLiveCompany = roomMode == 1 || roomMode == 2;
        writableMap.putInt("liveCompany", isLiveCompany ? 1 : 0);
        promise.resolve(writableMap);
    }


    /**
     * The first matching template wins, in a fixed order: a room that is not living gives
     * GameRoom, then immersive, link video, mobile, FM, match and TV are checked, and GameRoom is
     * also the fallback. Order decides when several flags hold; for example, a living mobile room
     * that is also immersive reports ImmerseRoom.
     */
    private String getLiveRoomTemplate() {
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving()) {
            return "GameRoom";
        } else if (ImmerseLiveUtil.isInImmerseLive()) {
            return "ImmerseRoom";
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            return "MultiLinkVideoRoom";
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            return "MobileLiveRoom";
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            return "FMLiveRoom";
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
            return "MatchLiveRoom";
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isTvLiveRoom()) {
            return "TVLiveRoom";
        } else {
            return "GameRoom";
        }
    }

    @ReactMethod
    public void getSubscribeInfo(Promise promise) {
        if (!tryCall("hyExt.context.getSubscribeInfo", promise)) {
            return;
        }

        int subscribeStatus = ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus();
        // The promise resolves with a plain boolean that is true only when the subscribe status is
        // exactly 1, the same test leadSubscribe uses.
        boolean isFollow = (subscribeStatus == 1);

        if (promise != null) {
            promise.resolve(isFollow);
        }
    }

    @ReactMethod
    public void getGiftConf(Promise promise) {
        if (!tryCall("hyExt.context.getGiftConf", promise)) {
            return;
        }

        ExtMain extMain = getExtMain();
        // The call needs an ExtMain with a non-empty extUuid, even though the request below is
        // built only from the presenter uid, the game id and a fixed 4L.
        if (extMain == null || TextUtils.isEmpty(extMain.extUuid)) {
            ReactPromiseUtils.reject(promise, "-1", "ext info or ext uuid is null", 1999);
            return;
        }

        final long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        final int gameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();

        new WupFunction.PropsBasicItemListWupFunction.getPidPropsBasicItemList(presenterUid, gameId, 4L) {
            @Override
            public void onResponse(GetPidPropsBasicItemListRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                HyExtLogger.info(TAG, "response \n%s", response == null ?
                        "null" : (response.vItem == null ? "[list]null" : "[list-size]" + response.vItem.size()));
                // A null response or a null item list still resolves, with an empty array, because
                // the parser returns an empty array for null or empty input.
                WritableArray propWritableArr = parsePropsPidBasicItemList(response == null ? null : response.vItem);
                promise.resolve(propWritableArr);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                HyExtLogger.error(TAG, "getPropsList fail");
                // Request errors reject with "-1" and errcode 2000, and the DataException is
                // passed along as well.
                ReactPromiseUtils.reject(promise, "-1", "request failed", error, 2000);
            }
        }.execute();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private WritableArray parsePropsPidBasicItemList(ArrayList<PropsPidBasicItem> wrapAllProps) {
        if (wrapAllProps == null || wrapAllProps.isEmpty()) {
            HyExtLogger.error(TAG, "get web prop list is empty");
            return com.facebook.react.bridge.Arguments.createArray();
        }

        WritableArray writableArray = com.facebook.react.bridge.Arguments.createArray();
        for (PropsPidBasicItem item : wrapAllProps) {
            try {
                WritableMap writableMap = com.facebook.react.bridge.Arguments.createMap();
                writableMap.putInt("giftId", item.iPropsId);
                writableMap.putString("giftName", item.sPropsName);
                writableMap.putString("giftLogo", fixWebUri(item.sIconUrl));
                writableMap.putString("giftGif", fixWebUri(item.sPropsPicGif));

                // This price is iPropsYb scaled by 0.01 in float; for example, 1234 gives a float
                // that widens to a double of about 12.34000015, which formatNumber rounds to
                // 12.34.
                writableMap.putDouble("giftPriceHuya", formatNumber(0.01f * item.iPropsYb));
                writableMap.putDouble("giftPriceGreenBean", formatNumber(item.iPropsGreenBean));
                writableMap.putDouble("giftPriceWhiteBean", formatNumber(item.iPropsWhiteBean));
                writableArray.pushMap(writableMap);
            } catch (Exception e) {
                HyExtLogger.error(TAG, "parse props failed %s", e);
            }
        }

        return writableArray;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private WritableArray parseGift(String bridge, ArrayList<PropsItem> wrapAllProps) {
        if (wrapAllProps == null || wrapAllProps.isEmpty()) {
            HyExtLogger.error(TAG, "get web prop list is empty");
            return com.facebook.react.bridge.Arguments.createArray();
        }

        IPropsModule propsModule = ServiceCenter2.getService(IPropsComponent.class).getPropsModule();

        // Mobile and FM rooms both count as mobile here, so they use getPropsType(true); every
        // other room uses getPropsType(false).
        boolean isMobile = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom();
        if (!isMobile) {
            isMobile = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom();
        }

        HyExtLogger.debug(TAG, "[showItem] isMobile = %s", isMobile);
        int propType;
        if (isMobile) {
            // 移动直播/电台直播走手游道具
            propType = propsModule.getPropsType(true);
        } else {
            propType = propsModule.getPropsType(false);
        }

        if (!propsModule.hasProps(propType)) {
            HyExtLogger.error(TAG, "current channel type %s has no props", propType);
            return com.facebook.react.bridge.Arguments.createArray();
        }

        List<PropItem> propsList = propsModule.getPropsList(propType);
        if (propsList == null) {
            HyExtLogger.error(TAG, "mobile prop list is empty");

            return com.facebook.react.bridge.Arguments.createArray();
        }

        // The ids of the available props go into a set so each incoming gift is checked by lookup;
        // a gift whose id is not in the set is dropped without being logged.
        Set<Integer> allPropSet = new HashSet<>();
        for (PropItem item : propsList) {
            CollectionUtils.add(allPropSet, item.getId());
        }

        WritableArray writableArray = com.facebook.react.bridge.Arguments.createArray();
        for (PropsItem item : wrapAllProps) {
            if (!CollectionUtils.contains(allPropSet, item.iPropsId, false)) {
                continue;
            }

            try {
                WritableMap writableMap = com.facebook.react.bridge.Arguments.createMap();
                writableMap.putInt("giftId", item.iPropsId);
                writableMap.putString("giftName", item.sPropsName);
                // Only the first identity entry is used, with sPropsPic108 preferred and sPropsWeb
                // as the fallback when it is empty. A gift with no identity gets no giftLogo or
                // giftGif key at all.
                PropsIdentity propsIdentity = ListUtils.get(item.vPropsIdentity, 0, null);
                if (propsIdentity != null) {
                    String logoWeb = propsIdentity.sPropsPic108;
                    if (TextUtils.isEmpty(logoWeb)) {
                        logoWeb = propsIdentity.sPropsWeb;
                    }
                    writableMap.putString("giftLogo", fixWebUri(logoWeb));
                    writableMap.putString("giftGif", fixWebUri(propsIdentity.sPropsPicGif));
                }

                // Same price handling as the basic list: the first price is iPropsYb times 0.01,
                // and all three prices are rounded to two decimals.
                writableMap.putDouble("giftPriceHuya", formatNumber(0.01f * item.iPropsYb));
                writableMap.putDouble("giftPriceGreenBean", formatNumber(item.iPropsGreenBean));
                writableMap.putDouble("giftPriceWhiteBean", formatNumber(item.iPropsWhiteBean));

                writableArray.pushMap(writableMap);
            } catch (Exception e) {
                HyExtLogger.error(TAG, "parse props failed %s", e);
            }
        }

        return writableArray;
    }

    @ReactMethod
    public void getFansRank(Promise promise) {
        if (RNExtMockDataCenter.isOpen()) {
            // Mock mode returns the mock fans-rank map before tryCall.
            promise.resolve(ReactConvertHelper.objectToWritableMap(RNExtMockDataCenter.getInstance().getStringExtFansRankDataHashMap()));
            return;
        }

        if (!tryCall("hyExt.context.getFansRank", promise)) {
            return;
        }

        ReactFctHelper.getFansScoreUpRsp(new IRankModule.Callback<FansScoreRankPanelRsp>() {
            @Override
            public void onSucceed(FansScoreRankPanelRsp fansScoreRankPanelRsp) {
                String appId = null;
                ExtMain extMain = getExtMain();
                appId = (extMain == null ? "" : extMain.authorAppId);
                // The author app id (empty without an ExtMain) is passed to ReactFctHelper
                // together with the response to build the rank data.
                final ExtFansRankData mSelfRank = ReactFctHelper.getStringExtFansRankDataHashMap(fansScoreRankPanelRsp, appId);
                if (promise != null) {
                    // An empty or null rank list rejects with errcode 2001, while a failed request
                    // below rejects with the same message but errcode 2000.
                    if (mSelfRank.getRank() == null || mSelfRank.getRank().isEmpty()) {
                        ReactPromiseUtils.reject(promise, "-1", "粉丝榜数据为空。", 2001);
                    } else {
                        promise.resolve(ReactConvertHelper.objectToWritableMap(mSelfRank));
                    }
                }
            }

            @Override
            public void onFail(DataException dataException) {
                if (promise != null) {
                    ReactPromiseUtils.reject(promise, "-1", "粉丝榜数据为空。", 2000);
                }
            }
        });
    }

    @ReactMethod
    public void getWeekRank(Promise promise) {
        if (RNExtMockDataCenter.isOpen()) {
            promise.resolve(ReactConvertHelper.objectToWritableMap(RNExtMockDataCenter.getInstance().getExtWeekRankDataList()));
            return;
        }

        if (!tryCall("hyExt.context.getWeekRank", promise)) {
            return;
        }

        ExtMain extMain = getExtMain();
        // appId is read once, before the request, and is captured by the callback, so later
        // changes to ExtMain do not reach this result.
        String appId = extMain == null ? "" : extMain.authorAppId;

        ReactFctHelper.queryWeekRankList(new IRankModule.Callback<WeekRankListRsp>() {
            @Override
            public void onSucceed(WeekRankListRsp weekRankListRsp) {
                List<ExtWeekRankData> rankDataList = new ArrayList<>();
                if (weekRankListRsp != null) {
                    if (weekRankListRsp.vWeekRankItem != null && !weekRankListRsp.vWeekRankItem.isEmpty()) {
                        for (WeekRankItem item : weekRankListRsp.vWeekRankItem) {
                            ExtWeekRankData rankData = new ExtWeekRankData();
                            rankData.setScore(item.iScore);
                            rankData.setUserNick(item.sNickName);
                            rankData.setUnionId(UnionIdUtil.toUnionId(item.lUid, appId));

                            // 周榜单强制转https
                            if (!TextUtils.isEmpty(item.sLogo) && !item.sLogo.startsWith("https")) {
                                if (item.sLogo.startsWith("http")) {
                                    item.sLogo = item.sLogo.replaceFirst("http", "https");
                                }
                            }
                            rankData.setUserAvatarUrl(item.sLogo);
                            ListUtils.add(rankDataList, rankData);
                        }
                    }
                }
                // A null response or an empty list resolves with an empty array; only onFail
                // rejects.
                promise.resolve(ReactConvertHelper.jsonArrayToWritableArray(rankDataList));
            }

            @Override
            public void onFail(DataException dataException) {
                ReactPromiseUtils.reject(promise, "-1", "粉丝榜数据为空。", 2000);
            }
        });
    }

    @ReactMethod
    public void getVip(Promise promise) {
        if (RNExtMockDataCenter.isOpen()) {
            promise.resolve(ReactConvertHelper.objectToWritableMap(RNExtMockDataCenter.getInstance().getExtVipDataList()));
            return;
        }

        if (!tryCall("hyExt.context.getVip", promise)) {
            return;
        }

        ExtMain extMain = getExtMain();
        // The VIP data is built from ReactFctHelper for the author app id, empty without an
        // ExtMain, and resolved at once.
        promise.resolve(ReactConvertHelper.jsonArrayToWritableArray(ReactFctHelper.getExtVipData(
                extMain == null ? "" : extMain.authorAppId
        )));
    }

    @ReactMethod
    public void setLiveRoomFeatures(ReadableMap param, Promise promise) {
        if (!tryCall("hyExt.context.setLiveRoomFeatures", promise)) {
            return;
        }

        // Without a bridge key there is no per-bridge initial state to compare against, so the
        // call is rejected before any feature is changed.
        String bridge = getBridgeObjectKeyNotSafely();
        if (bridge == null) {
            ReactPromiseUtils.reject(promise, -1, "bridge is null", 1999);
            return;
        }

        // status is the bridge's initial state, created and cached on first use. successFeatures
        // lists each feature this call accepted and is what the promise resolves with, for example
        // {barrage:true, player:true}.
        StatusCache.InitStatus status = getLiveComponentInitStatus(bridge);
        WritableMap successFeatures = com.facebook.react.bridge.Arguments.createMap();

        // 弹幕
        ReadableMap featureBarrage = ReactHelper.safelyParseMap(param, FEATURE_BARRAGE);
        // Barrage changes only when the request differs from the known state: that is
        // status.enabled until the first override, and the stored enable flag after it. For
        // example, with initial enabled true, a request of false pauses the groups and stores
        // false; a second false does nothing, and a later true resumes them. A request equal to
        // the initial state stores nothing.
        if (featureBarrage != null && featureBarrage.hasKey("enable")) {
            boolean enable = ReactHelper.safelyParseBoolean(featureBarrage, "enable", false);
            if (!mCurrentStatus.getOrCreate(FEATURE_BARRAGE).contains("enable") && status.enabled != enable) {
                if (enable) {
                    ServiceCenter2.getService(IHal.class).resumeRegisterGroup(EXCLUDE_GROUP_ID_PREFIX);
                } else {
                    ServiceCenter2.getService(IHal.class).pauseRegisterGroup(EXCLUDE_GROUP_ID_PREFIX);
                }
                mCurrentStatus.getOrCreate(FEATURE_BARRAGE).putBoolean("enable", enable);
            } else if (mCurrentStatus.getOrCreate(FEATURE_BARRAGE).contains("enable") &&
                    !mCurrentStatus.getOrCreate(FEATURE_BARRAGE).getBoolean("enable", false) &&
                    enable) {
                ServiceCenter2.getService(IHal.class).resumeRegisterGroup(EXCLUDE_GROUP_ID_PREFIX);
                mCurrentStatus.getOrCreate(FEATURE_BARRAGE).putBoolean("enable", true);
            } else if (mCurrentStatus.getOrCreate(FEATURE_BARRAGE).contains("enable") &&
                    mCurrentStatus.getOrCreate(FEATURE_BARRAGE).getBoolean("enable", false) &&
                    !enable) {
                ServiceCenter2.getService(IHal.class).pauseRegisterGroup(EXCLUDE_GROUP_ID_PREFIX);
                mCurrentStatus.getOrCreate(FEATURE_BARRAGE).putBoolean("enable", false);
            }

            // Barrage counts as accepted whenever the enable key is present, even when nothing
            // changed.
            successFeatures.putBoolean(FEATURE_BARRAGE, true);
        }

        // 播放器
        ReadableMap featurePlayer = ReactHelper.safelyParseMap(param, FEATURE_PLAYER);
        if (featurePlayer != null && featurePlayer.hasKey("status")) {
            String status2 = ReactHelper.safelyParseString(featurePlayer, "status", null);
            // Only "playing" and "paused" are accepted; any other string leaves player out of
            // successFeatures. State tracking follows the barrage rule, with pausing done through
            // the player component and resuming through the live controller.
            if (status2 != null && !TextUtils.isEmpty(status2) &&
                    (PLAYER_STATUS_PLAYING.equals(status2) || PLAYER_STATUS_PAUSED.equals(status2))) {
                if (!mCurrentStatus.getOrCreate(FEATURE_PLAYER).contains("status") && !status.state.equals(status2)) {
                    if (PLAYER_STATUS_PAUSED.equals(status2)) {
                        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().pausePlay();
                        mCurrentStatus.getOrCreate(FEATURE_PLAYER).putString("status", PLAYER_STATUS_PAUSED);
                    } else {
                        ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
                        mCurrentStatus.getOrCreate(FEATURE_PLAYER).putString("status", PLAYER_STATUS_PLAYING);
                    }
                } else if (mCurrentStatus.getOrCreate(FEATURE_PLAYER).contains("status") &&
                        PLAYER_STATUS_PAUSED.equals(mCurrentStatus.getOrCreate(FEATURE_PLAYER).getString("status", null)) &&
                        PLAYER_STATUS_PLAYING.equals(status2)) {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
                    mCurrentStatus.getOrCreate(FEATURE_PLAYER).putString("status", PLAYER_STATUS_PLAYING);
                } else if (mCurrentStatus.getOrCreate(FEATURE_PLAYER).contains("status") &&
                        PLAYER_STATUS_PLAYING.equals(mCurrentStatus.getOrCreate(FEATURE_PLAYER).getString("status", null)) &&
                        PLAYER_STATUS_PAUSED.equals(status2)) {
                    ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().pausePlay();
                    mCurrentStatus.getOrCreate(FEATURE_PLAYER).putString("status", PLAYER_STATUS_PAUSED);
                }

                successFeatures.putBoolean(FEATURE_PLAYER, true);
            }
        }

        // ui
        ReadableMap featureUI = ReactHelper.safelyParseMap(param, FEATURE_UI);
        // The ui flag is posted to the main thread with code 10086 and recorded in
        // mCurrentStatus, so the getter and the reset see the latest value.
        if (featureUI != null && featureUI.hasKey("activated")) {
            boolean isMirror = ReactHelper.safelyParseBoolean(featureUI, "activated", false);
            // Unlike barrage and player, the ui flag is posted on every call with no comparison to
            // the initial or stored value, so repeating the same flag posts it again.
            ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                    .notifyLivingRoomUiListener(10086, isMirror ? "true" : "false"));
            mCurrentStatus.getOrCreate(FEATURE_UI).putBoolean("activated", isMirror);
            successFeatures.putBoolean(FEATURE_UI, true);
        }

        // 屏幕方向
        ReadableMap featureOrientation = ReactHelper.safelyParseMap(param, FEATURE_ORIENTATION);
        if (featureOrientation != null) {
            if (featureOrientation.hasKey("value")) {
                String value = ReactHelper.safelyParseString(featureOrientation, "value", null);
                if (value != null && !TextUtils.isEmpty(value) &&
                        (ORIENTATION_PORTRAIT.equals(value) || ORIENTATION_LANDSCAPE.equals(value))) {
                    // setOrientation(true) asks for portrait and setOrientation(false) asks for
                    // landscape. So a landscape screen asked for portrait passes true, and nothing
                    // happens when the screen already has the requested orientation.
                    if (isLandscape()) {
                        if (ORIENTATION_PORTRAIT.equals(value)) {
                            setOrientation(true);
                        }
                    } else {
                        if (ORIENTATION_LANDSCAPE.equals(value)) {
                            setOrientation(false);
                        }
                    }
                }
            }

            if (featureOrientation.hasKey("locked")) {
                boolean locked = ReactHelper.safelyParseBoolean(featureOrientation, "locked", false);
                // 锁定只有在全屏的情况下可以调用
                if (isLandscape()) {
                    // Lock changes follow the barrage rule: they compare with status.locked until
                    // the first override and with the stored flag after it. Each change posts
                    // 10087 with "true" or "false" to the main thread and records the new value.
                    if (!mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).contains("locked") && status.locked != locked) {
                        if (locked) {
                            ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                                    .notifyLivingRoomUiListener(10087, "true"));
                            mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).putBoolean("locked", true);
                        } else {
                            ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                                    .notifyLivingRoomUiListener(10087, "false"));
                            mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).putBoolean("locked", false);
                        }
                    } else if (mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).contains("locked") &&
                            !mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).getBoolean("locked", false) && locked) {
                        ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                                .notifyLivingRoomUiListener(10087, "true"));
                        mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).putBoolean("locked", true);
                    } else if (mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).contains("locked") &&
                            mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).getBoolean("locked", false) && !locked) {
                        ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                                .notifyLivingRoomUiListener(10087, "false"));
                        mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).putBoolean("locked", false);
                    }
                }
            }

            // Orientation counts as accepted whenever its map is present, even when value is
            // invalid or, in portrait, the lock was ignored.
            successFeatures.putBoolean(FEATURE_ORIENTATION, true);
        }

        // The promise resolves even when no feature was accepted, in which case the map is empty.
        ReactPromiseUtils.resolve(promise, successFeatures);
    }

    @ReactMethod
    public void getLiveRoomFeatures(ReadableArray featureArr, Promise promise) {
        if (!tryCall("hyExt.context.getLiveRoomFeatures", promise)) {
            return;
        }

        if (featureArr == null) {
            ReactPromiseUtils.reject(promise, -1, "params arrary is null", 1004);
        } else {
            String bridge = getBridgeObjectKeyNotSafely();
            if (bridge == null) {
                ReactPromiseUtils.reject(promise, -1, "bridge is null", 1999);
                return;
            }

            // Entries that cannot be read as strings are skipped and their stack trace is printed,
            // so the call does not fail.
            List<String> items = new ArrayList<>();
            for (int i = 0; i < featureArr.size(); ++i) {
                try {
                    ListUtils.add(items, featureArr.getString(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Each requested feature reports the override from mCurrentStatus if there is one and
            // the bridge's initial value otherwise, and unknown names are ignored. For example,
            // after barrage was set to false, ["barrage","foo"] resolves to
            // {barrage:{enable:false}}.
            StatusCache.InitStatus initStatus = getLiveComponentInitStatus(bridge);

            WritableMap allFeatures = com.facebook.react.bridge.Arguments.createMap();

            // 弹幕
            if (ListUtils.contains(items, FEATURE_BARRAGE)) {
                WritableMap barrage = com.facebook.react.bridge.Arguments.createMap();
                barrage.putBoolean("enable", mCurrentStatus.getOrCreate(FEATURE_BARRAGE).getBoolean("enable", initStatus.enabled));
                allFeatures.putMap(FEATURE_BARRAGE, barrage);
            }

            // 播放器
            if (ListUtils.contains(items, FEATURE_PLAYER)) {
                WritableMap player = com.facebook.react.bridge.Arguments.createMap();
                player.putString("status", mCurrentStatus.getOrCreate(FEATURE_PLAYER).getString("status", initStatus.state));
                allFeatures.putMap(FEATURE_PLAYER, player);
            }

            // ui
            if (ListUtils.contains(items, FEATURE_UI)) {
                WritableMap ui = com.facebook.react.bridge.Arguments.createMap();
                ui.putBoolean("activated", mCurrentStatus.getOrCreate(FEATURE_UI).getBoolean("activated", initStatus.mirrored));
                allFeatures.putMap(FEATURE_UI, ui);
            }

            // 方向
            if (ListUtils.contains(items, FEATURE_ORIENTATION)) {
                WritableMap orientation = com.facebook.react.bridge.Arguments.createMap();
                // The orientation value is read live from the activity each time, while locked
                // comes from the override or from the initial state.
                orientation.putString("value", isLandscape() ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT);
                orientation.putBoolean("locked", mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).getBoolean("locked", initStatus.locked));
                allFeatures.putMap(FEATURE_ORIENTATION, orientation);
            }

            ReactPromiseUtils.resolve(promise, allFeatures);
        }
    }

    @ReactMethod
    public void leadBarrage(Promise promise) {
        if (!tryCall("hyExt.context.leadBarrage", promise)) {
            return;
        }

        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        // With no mini-app info the promise is rejected; the same holds for leadGift and
        // leadSubscribe.
        if (miniAppInfo != null) {
            // The promise travels inside the LeadBarrageEvent, so whoever handles that event
            // settles it, not this method.
            ArkUtils.send(new LeadBarrageEvent(miniAppInfo, promise));
        } else {
            ReactPromiseUtils.reject(promise, "-1", "mini app info is null", 1999);
        }
    }

    @ReactMethod
    public void leadGift(Promise promise) {
        if (!tryCall("hyExt.context.leadGift", promise)) {
            return;
        }

        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo != null) {
            // As with leadBarrage, the LeadGiftEvent carries the promise and its handler settles
            // it.
            ArkUtils.send(new LeadGiftEvent(miniAppInfo, promise));
        } else {
            ReactPromiseUtils.reject(promise, "-1", "mini app info is null", 1999);
        }
    }

    @ReactMethod
    public void leadSubscribe(Promise promise) {
        if (!tryCall("hyExt.context.leadSubscribe", promise)) {
            return;
        }

        // Two checks run before any event is sent: an empty presenter name rejects with errcode
        // 1999, and a user who is already subscribed (status 1) rejects with code 9004 and errcode
        // 1.
        if (TextUtils.isEmpty(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName())) {
            HyExtLogger.error(TAG, "presenter name is null");
            if (promise != null) {
                ReactPromiseUtils.reject(promise, "1", "presenter name is null", 1999);
            }
            return;
        }

        int subscribeStatus = ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeStatus();
        boolean isSubscribe = (subscribeStatus == 1);
        if (isSubscribe) {
            if (promise != null) {
                ReactPromiseUtils.reject(promise, "9004", "user has subscribed", 1);
            }
            return;
        }

        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo != null) {
            ArkUtils.send(new LeadSubscribeEvent(miniAppInfo, promise));
        } else {
            ReactPromiseUtils.reject(promise, "-1", "mini app info is null", 1999);
        }
    }

    @ReactMethod
    public void showActivityBadge(Promise promise) {
        final ExtMain extMain = getExtMain();
        // The ExtMain and uuid check runs before tryCall here, the reverse of the other gated
        // methods, so a missing ExtMain is rejected before the call is checked.
        if (extMain == null || extMain.extUuid == null) {
            ReactPromiseUtils.reject(promise, "-1", "ext info is null", 1999);
            return;
        }

        if (!tryCall("hyExt.context.showActivityBadge", promise)) {
            return;
        }
        // The badge event carries the ext uuid and the promise, so its handler settles the
        // promise.
        ArkUtils.send(new HyExtUiEvents.ShowActivityBadge(extMain.extUuid, promise));
    }

    /**
     * Reads the activity's requested orientation, not the actual display. Only
     * SCREEN_ORIENTATION_LANDSCAPE counts, so sensor or reverse landscape report false, and so
     * does a missing activity.
     */
    private boolean isLandscape() {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }

        return currentActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Passing true requests portrait and passing false requests landscape. It returns false and
     * changes nothing when there is no activity or in mobile and FM rooms; otherwise it returns
     * true, even when the orientation already matched.
     */
    private boolean setOrientation(boolean land) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }

        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            // 移动直播不切换屏幕方向
            return false;
        }

        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            // 电台直播不切换屏幕方向
            return false;
        }

        // The orientation is set only when it differs from the current request, so the activity is
        // not asked again for what it already has.
        int cur = currentActivity.getRequestedOrientation();
        if (land) {
            if (cur != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (cur != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        return true;
    }

    /**
     * Returns the bridge's cached initial state. On first use it is created from true, "playing",
     * false, the orientation seen right now and false, and then cached, so later resets restore
     * the orientation captured at that first moment.
     */
    private StatusCache.InitStatus getLiveComponentInitStatus(String bridge) {
        StatusCache.InitStatus initStatus = StatusCache.getInitStatus(bridge);
        if (initStatus == null) {
            initStatus = new StatusCache.InitStatus(true, PLAYER_STATUS_PLAYING, false, isLandscape() ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT, false);
            StatusCache.cacheInitStatus(bridge, initStatus);
        }

        return initStatus;
    }

    private void resetLiveComponentStatus() {
        // Without a bridge key nothing is restored, and mCurrentStatus is not cleared either.
        String bridge = getBridgeObjectKeyNotSafely();
        if (bridge == null) {
            return;
        }

        StatusCache.InitStatus initStatus = getLiveComponentInitStatus(bridge);
        // Each feature is restored only when it was overridden and its stored value differs from
        // the initial one; features never touched are left alone. For example, an initial
        // "playing" with a stored "paused" resumes media.
        if (mCurrentStatus.getOrCreate(FEATURE_BARRAGE).contains("enable") &&
                mCurrentStatus.getOrCreate(FEATURE_BARRAGE).getBoolean("enable", initStatus.enabled) != initStatus.enabled) {
            if (initStatus.enabled) {
                ServiceCenter2.getService(IHal.class).resumeRegisterGroup(EXCLUDE_GROUP_ID_PREFIX);
            } else {
                ServiceCenter2.getService(IHal.class).pauseRegisterGroup(EXCLUDE_GROUP_ID_PREFIX);
            }
        }

        if (mCurrentStatus.getOrCreate(FEATURE_PLAYER).contains("status") &&
                !initStatus.state.equals(mCurrentStatus.getOrCreate(FEATURE_PLAYER).getString("status", initStatus.state))) {
            if (PLAYER_STATUS_PLAYING.equals(initStatus.state)) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
            } else {
                ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().pausePlay();
            }
        }

        // The ui flag and the lock are restored by posting 10086 and 10087 to the main thread with
        // the initial value as "true" or "false", the same codes that setLiveRoomFeatures uses.
        if (mCurrentStatus.getOrCreate(FEATURE_UI).contains("activated") &&
                mCurrentStatus.getOrCreate(FEATURE_UI).getBoolean("activated", initStatus.mirrored) != initStatus.mirrored) {
            if (initStatus.mirrored) {
                ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                        .notifyLivingRoomUiListener(10086, "true"));
            } else {
                ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                        .notifyLivingRoomUiListener(10086, "false"));
            }
        }

        if (mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).contains("locked") &&
                mCurrentStatus.getOrCreate(FEATURE_ORIENTATION).getBoolean("locked", initStatus.locked) != initStatus.locked) {
            if (initStatus.locked) {
                ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                        .notifyLivingRoomUiListener(10087, "true"));
            } else {
                ThreadCenter.mainHandler().post(() -> ServiceCenter2.getService(IHyExtModule.class)
                        .notifyLivingRoomUiListener(10087, "false"));
            }
        }

        // Orientation is restored whenever the current screen differs from the cached initial
        // orientation, whether or not it was overridden. A screen that started in portrait and is
        // now landscape gets setOrientation(true), which means portrait.
        if (isLandscape()) {
            if (ORIENTATION_PORTRAIT.equals(initStatus.orientation)) {
                setOrientation(true);
            }
        } else {
            if (ORIENTATION_LANDSCAPE.equals(initStatus.orientation)) {
                setOrientation(false);
            }
        }

        // Clearing comes last so each check above can still read the overrides; after it, getters
        // fall back to the initial state.
        mCurrentStatus.clear();
    }

    /**
     * When a link has no "?", its first "&" becomes "?", so a.png&x=1 becomes a.png?x=1. Links
     * that already contain "?" or have no "&" are returned unchanged, and null stays null.
     */
    public static String fixWebUri(String webLink) {
        if (webLink != null) {
            if (!webLink.contains("?")) {
                try {
                    webLink = webLink.replaceFirst("&", "?");
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        return webLink;
    }

    /**
     * Rounds to two decimals, half-up, through BigDecimal.valueOf, which starts from the double's
     * shortest decimal string, so 2.345 gives 2.35 and 1.005 gives 1.01. NaN or infinity makes
     * valueOf throw, and then about -9999.99 is returned, since that float literal is widened to a
     * double.
     */
    public static double formatNumber(double num) {
        try {
            return BigDecimal
                    .valueOf(num)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return -9999.99f;
    }
}
