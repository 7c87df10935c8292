/*
 * Bridges a React Native mini-app to native live-room services under the JS module name
 * HYExtAdvance. Each @ReactMethod checks access with tryCall, then either queries a service from
 * ServiceCenter2 and settles the JS promise, or posts an event on the ArkUtils bus and settles
 * later from a callback. Gift sending registers a one-shot bus subscriber before posting the send
 * event. registerEvent and unregisterEvent attach and detach the listener fields, which push
 * updates back through dispatchEvent. Successful signalling-group registrations are recorded in
 * mSignalingGroups with a shared ReferenceCounter, and onCatalystInstanceDestroy releases them,
 * detaches the listeners and leaves the bus joined in initialize.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.MultiVideoSeatInfo;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.hybrid.HybridJceCallback;
import com.duowan.biz.wup.hybrid.HybridWupFunction;
import com.duowan.jce.wup.UniPacket;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.baseliveroom.baseliving.linkvideo.ILinkVideoModule;
import com.duowan.kiwi.category.api.logic.ICategoryModule;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.fm.view.mic.ui.FMRoomMicItemView;
import com.duowan.kiwi.fm.view.mic.ui.IFMRoomMicView;
import com.duowan.kiwi.hybrid.base.jsx.JsStruct;
import com.duowan.kiwi.livecommonbiz.hybrid.jsx.CurrentChannelInfo;
import com.duowan.kiwi.livecommonbiz.hybrid.jsx.UserInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.filter.IHuYaPlayerFilterListener;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.kiwi.hyext.impl.events.HYExtLinkStatusChangeEvent;
import com.dallevex.kiwi.hyext.impl.events.HYWupMessageEvent;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.miniapp.core.BaseEventMiniAppModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.MathUtils2;
import app.core.UniPacketUtils;
import app.core.ReactContextUtil;
import app.core.IntRange2;
import app.core.ReferenceCounter;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.ArrayUtils2;
import app.core.WupErrorInfo;
import app.core.GameItemSendEvent;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;
import app.core.ScreenUtil3;
import app.core.ParseUtil2;

/**
 * tryCall, dispatchEvent and getReactInstanceManager come from BaseEventMiniAppModule. When
 * tryCall returns false, a method returns at once without doing its work.
 */
public class HyExtAdvance extends BaseEventMiniAppModule {

    public static final String NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME = "nativeCompOffsetChange";
    public static final String SELECTED_USER_CHANGE_EVENT_NAME = "giftPanelSelectedUserChange";
    public static final String ON_LINK_STATUS_CHANGE = "onLinkStatusChange";
    public static final String WEEK_STAR = "weekStar";
    public static final String GAME_LIVE_WEEK_STAR_VISIBLE = "gameLiveWeekStarVisible";
    public static final String REACT_CLASS = "HYExtAdvance";
    /**
     * Prefixes that decide, through hasPrefix in onCatalystInstanceDestroy, which released
     * signalling groups are actually left. The constructor replaces the initial empty list with
     * the dynamic-config list.
     */
    public List<String> mExclude_prefix_list = new ArrayList<>();
    /**
     * Dynamic-config key whose value is a JSON array of prefix strings; getExcludePrefixList reads
     * it once per instance.
     */
    public static final String DYNAMIC_PREFIX_TAG = "hyadr_unregister_signal_list";

    public static final String KEY_GIFT_ID = "giftId";
    public static final String KEY_GIFT_COUNT = "giftCount";
    public static final String KEY_GIFT_SOURCE_TYPE = "sourceType";

    public static final int TYPE_NORMAL_LOGIN = 0;
    public static final int TYPE_QUICK_LOGIN = 1;
    public static final String TAG = "HyExtAdvance";

    /**
     * The prefix list is read only here, so later changes to the dynamic config do not reach an
     * existing module instance.
     */
    public HyExtAdvance(ReactApplicationContext context, ReactInstanceManager manager) {
        super(context, manager);
        mExclude_prefix_list = getExcludePrefixList();
    }

    //获取动态配置的黑名单prefix列表
    private List<String> getExcludePrefixList() {
        // Starts from the single prefix "ig", and any exception from the service lookup, parsing
        // or conversion leaves that default in place. The fallback passed to getString is
        // single-quoted, which JsonParser.parse(String) accepts because it reads leniently.
        // Example: a config value of ["ig","ab"] yields the list [ig, ab].
        List<String> result = Arrays.asList("ig");
        try {
            String prefix_list = ServiceCenter2.getService(IDynamicConfigModule.class).getString(DYNAMIC_PREFIX_TAG, "['ig']");
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(prefix_list);
            Type listType = new TypeToken<List<String>>(){}.getType();
            Gson gson = new Gson();
            result = gson.fromJson(el, listType);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns true only for a non-empty name that starts with one of the non-empty prefixes. Empty
     * prefixes are skipped because an empty string would match every name. Example with prefixes
     * [ig]: "ig_room" gives true, while "room" and "" give false.
     */
    private boolean hasPrefix(String collect) {
        if (TextUtils.isEmpty(collect))
            return false;

        for (String prefix : mExclude_prefix_list) {
            if (TextUtils.isEmpty(prefix))
                continue;

            if (collect.startsWith(prefix))
                return true;
        }

        return false;
    }

    /**
     * Holds keys of the form groupId_channelType for the groups this instance joined successfully,
     * so each key counts only once toward the shared ReferenceCounter. Copy-on-write iteration in
     * onCatalystInstanceDestroy works on a snapshot, so registration callbacks that add keys
     * meanwhile do not cause a ConcurrentModificationException.
     */
    public final CopyOnWriteArraySet<String> mSignalingGroups = new CopyOnWriteArraySet<>();


    @Override
    public List<BaseReactEvent> addEvents(ReactApplicationContext reactContext) {
        // Lists HYWupMessageEvent and HYExtLinkStatusChangeEvent as the events this module exposes
        // to JS. The wire-message event also receives the instance manager.
        List<BaseReactEvent> events = new ArrayList<>(1);
        ListUtils.add(events, new HYWupMessageEvent(reactContext, getReactInstanceManager()));
        ListUtils.add(events, new HYExtLinkStatusChangeEvent(reactContext));
        return events;
    }

    @Override
    public String getName() {
        return "HYExtAdvance";
    }

    @ReactMethod
    public void getCurrentUserInfo(Promise promise) {
        // When tryCall refuses, the promise is left untouched here. A logged-in user gets the
        // UserInfo map, and anyone else is rejected with code "-1".
        if (!tryCall("hyExt.advance.getCurrentUserInfo", promise)) {
            return;
        }
        boolean b = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (b) {
            JsStruct struct = UserInfo.getUserInfo();
            if (promise != null) {
                promise.resolve(struct.toWritableMap());
            }
        } else {
            if (promise != null) {
                promise.reject("-1", "not login");
            }
        }
    }
    
    @ReactMethod
    public void getContextInfo(Promise promise) {
        if (!tryCall("hyExt.advance.getContextInfo", promise)) {
            return;
        }
        // The version name comes from VersionUtil.getLocalName. An empty or missing name rejects
        // with "-1", and the debug log fires only in debuggable builds.
        String appVN = VersionUtil.getLocalName(getReactApplicationContext());
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getContextInfo, version = %s", appVN);
        }
        if (!FP.empty(appVN)) {
            WritableMap map = new WritableNativeMap();
            map.putString("version", appVN);
            promise.resolve(map);
        } else {
            promise.reject("-1", "getContextInfo failed");
        }
    }

    @ReactMethod
    public void getJoinMicUserList(Promise promise) {
        if (!tryCall("hyExt.advance.getJoinMicUserList", promise)) {
            return;
        }
        // Seated users come first with status 1, followed by queued applicants with status 2. Null
        // entries and uids of 0 or less are skipped in all three lists. Uids are sent as strings
        // so the full 64-bit value reaches JS, whose numbers are exact only up to 2^53. Example:
        // seats [uid 5, uid 0] and queue [uid 9] give [{uid "5", status 1, ...}, {uid "9", status
        // 2}].
        WritableArray data = Arguments.createArray();
        // Link-video rooms read seats from ILinkVideoModule. Every other room type reads them from
        // the meeting module, whose seats also carry a name and the iSeatTypeV2 type.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            List<MultiVideoSeatInfo> micList = ServiceCenter2.getService(ILinkVideoModule.class).getMicList();
            if (micList != null && !micList.isEmpty()) {
                for (MultiVideoSeatInfo micInfo : micList) {
                    if (micInfo == null || micInfo.lUid <= 0) {
                        continue;
                    }
                    WritableMap map = Arguments.createMap();
                    map.putString("uid", Long.toString(micInfo.lUid));
                    map.putString("userNick", micInfo.sNick);
                    // Avatar URLs are upgraded from http to https by fixHttpUri before being sent
                    // to JS.
                    map.putString("userAvatarUrl", fixHttpUri(micInfo.sAvatarUrl));
                    map.putInt("status", 1);
                    map.putInt("seatType", micInfo.iSeatType);
                    map.putInt("pos", micInfo.iPos);
                    // Link-video seat info supplies no name here, so an empty string keeps the map
                    // shape the same as for meeting seats.
                    map.putString("seatName", "");
                    data.pushMap(map);
                }
            }
        } else {
            List<MeetingSeat> micList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList();
            if (micList != null && !micList.isEmpty()) {
                for (MeetingSeat seat : micList) {
                    if (seat == null || seat.lUid <= 0) {
                        continue;
                    }
                    WritableMap map = Arguments.createMap();
                    map.putString("uid", Long.toString(seat.lUid));
                    map.putString("userNick", seat.sNick);
                    map.putString("userAvatarUrl", fixHttpUri(seat.sAvatarUrl));
                    map.putInt("status", 1);
                    map.putInt("seatType", seat.iSeatTypeV2);
                    map.putInt("pos", seat.iPos);
                    map.putString("seatName", seat.sName);
                    data.pushMap(map);
                }
            }
        }

        // The queue always comes from the meeting module, whatever the room type. Queued entries
        // omit seatType, pos and seatName.
        List<ApplyUser> micQueueList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicQueueList();
        if (micQueueList != null && !micQueueList.isEmpty()) {
            for (ApplyUser user : micQueueList) {
                if (user == null || user.lUid <= 0) {
                    continue;
                }
                WritableMap map = Arguments.createMap();
                map.putString("uid", Long.toString(user.lUid));
                map.putString("userNick", user.sNick);
                map.putString("userAvatarUrl", fixHttpUri(user.sAvatarUrl));
                map.putInt("status", 2);
                data.pushMap(map);
            }
        }
        ReactPromiseUtils.resolve(promise, data);
    }

    @ReactMethod
    public void sendGiftToUser(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.advance.sendGiftToUser", promise)) {
            return;
        }
        // Only FM rooms accept a targeted gift. Other rooms reject with -1 before any parameter is
        // read.
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            ReactPromiseUtils.reject(promise, -1, "not fm live room");
            return;
        }

        // uid arrives as a string. A missing or unparsable value falls back to 0 and is rejected
        // with -2. Example: "12345" gives 12345, and "abc" gives 0.
        long uid = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "uid", null), 0L);
        if (uid == 0) {
            ReactPromiseUtils.reject(promise, -2, "uid can not be null or 0");
            return;
        }

        int giftId = ReactHelper.safelyParseInt(params, KEY_GIFT_ID, 0);
        int giftCount = ReactHelper.safelyParseInt(params, KEY_GIFT_COUNT, 0);
        String sourceType = ReactHelper.safelyParseString(params, KEY_GIFT_SOURCE_TYPE, "");

        // The gift id is checked against the props module before sending, so an unknown id rejects
        // with 9050 and no send event is posted. giftCount and sourceType are passed through
        // unchecked.
        PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(giftId);
        if (item == null) {
            ReactPromiseUtils.reject(promise, 9050, "gift id ["+giftId+"] not exists");
            return;
        }
        doSendGiftToUser(uid, giftId, giftCount, sourceType, promise);
    }

    @ReactMethod
    public void sendGift(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.advance.sendGift", promise)) {
            return;
        }
        // A presenter uid of 0 is taken as not being in a live room and rejects with "-1".
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (presenterUid == 0) {
            promise.reject("-1", "current not in liveroom");
            return;
        }
        if (params != null) {
            int giftId = ReactHelper.safelyParseInt(params, KEY_GIFT_ID, 0);
            int giftCount = ReactHelper.safelyParseInt(params, KEY_GIFT_COUNT, 0);
            boolean useSelectMic = ReactHelper.safelyParseBoolean(params, "useSelectMic", false);
            // -1 is the target passed when useSelectMic is false. doSendGiftToUser maps the
            // presenter's own uid to this same value.
            long uid = -1;
            if (useSelectMic) {
                // With useSelectMic, the current gift target comes from the meeting module. An
                // all-users selection rejects with 9103 because a single uid is needed, and a uid
                // of 0 or less rejects with -1.
                if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().curGiftSendUidIsAll()) {
                    ReactPromiseUtils.reject(promise, 9103, "getCurGiftSendUid send uid is all");
                    return;
                } else {
                    uid = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getCurGiftSendUid();
                    if (uid <= 0) {
                        ReactPromiseUtils.reject(promise, -1, "getCurGiftSendUid failed");
                        return;
                    }
                }
            }

            // sourceType defaults to an empty string. The gift must exist in the props module, or
            // the promise is rejected with 9050 and no event is sent.
            PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(giftId);
            String sourceType = ReactHelper.safelyParseString(params, KEY_GIFT_SOURCE_TYPE, "");

            if (item != null) {
                doSendGift(giftId, giftCount, uid, sourceType, promise);
            } else {
                ReactPromiseUtils.reject(promise, 9050, "gift id ["+giftId+"] not exists");
            }
        }
    }

    /**
     * The subscriber is registered before ArkUtils.send, so it is already listening when the
     * success or failure event for this send is posted.
     */
    private void doSendGift(int giftId, int giftCount, long uid, String sourceType, Promise promise) {
        // This is a one-shot subscriber. It ignores events with any other fromType and unregisters
        // itself after handling a matching failure or success, found item or not.
        ArkUtils.register(new Object() {
            @Subscribe
            public void onSendGameItemSuccess(GameItemSendEvent event) {
                if (event.fromType != 9) {
                    return;
                }
                if (promise != null) {
                    // Even after a successful send, an itemId unknown to the props module turns
                    // the result into a 9050 rejection.
                    PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(event.itemId);
                    if (item == null) {
                        ReactPromiseUtils.reject(promise, 9050, "gift id ["+event.itemId+"] not exists");
                        ArkUtils.unregister(this);
                        return;
                    }
                    ReactPromiseUtils.resolve(promise);
                }
                // This unregistration also runs when promise is null, so a matching result is
                // consumed once whether or not JS is waiting.
                ArkUtils.unregister(this);
            }

            @Subscribe
            public void onSendGameItemFailed(PropsEvents.SendGameItemFailed failed) {
                if (failed.fromType != 9) {
                    return;
                }
                if (promise != null) {
                    // Message and code come from arg0 when it is present, and a missing arg0 or
                    // responseCode gives code -1. The message is also shown as a toast before the
                    // promise is rejected.
                    String msg = failed.arg0 != null ? failed.arg0.message : null;
                    int code = failed.arg0 != null && failed.arg0.responseCode != null ? failed.arg0.responseCode.getValue() : -1;
                    ToastUtil.showToast(msg);
                    ReactPromiseUtils.reject(promise, code, msg);
                }
                ArkUtils.unregister(this);
            }
        });
        ArkUtils.send(new Event_Web.SendGift(uid, giftId, giftCount, sourceType));
    }

    private void doSendGiftToUser(long uid, int giftId, int giftCount, String sourceType, Promise promise) {
        // fromType is a local captured by the anonymous subscriber, so it must stay effectively
        // final. It holds the same 9 that doSendGift compares against.
        int fromType = 9;
        ArkUtils.register(new Object() {
            @Subscribe
            public void onSendGameItemSuccess(GameItemSendEvent event) {
                if (event.fromType != fromType) {
                    return;
                }
                if (promise != null) {
                    PropItem item = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(event.itemId);
                    if (item == null) {
                        ReactPromiseUtils.reject(promise, 9050, "gift id ["+event.itemId+"] not exists");
                        ArkUtils.unregister(this);
                        return;
                    }
                    ReactPromiseUtils.resolve(promise);
                }
                ArkUtils.unregister(this);
            }

            @Subscribe
            public void onSendGameItemFailed(PropsEvents.SendGameItemFailed failed) {
                if (failed.fromType != fromType) {
                    return;
                }
                if (promise != null) {
                    String msg = failed.arg0 != null ? failed.arg0.message : null;
                    int code = failed.arg0 != null && failed.arg0.responseCode != null ? failed.arg0.responseCode.getValue() : -1;
                    ToastUtil.showToast(msg);
                    ReactPromiseUtils.reject(promise, code, msg);
                }
                ArkUtils.unregister(this);
            }
        });
        // A target equal to the presenter is replaced by -1 before the send event goes out,
        // matching what sendGift passes without a selected mic. Example: with presenter 1000, uid
        // 1000 is sent as -1 and uid 2000 is sent unchanged. The subscriber never references uid,
        // which is why reassigning the parameter compiles.
        uid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == uid ? -1 : uid;
        ArkUtils.send(new Event_Web.SendGift(uid, giftId, giftCount, sourceType));
    }

    @ReactMethod
    public void getDynamicConfigString(ReadableMap map, Promise promise) {
        if (!tryCall("hyExt.advance.getDynamicConfigString", promise)) {
            return;
        }
        WritableMap result = new WritableNativeMap();
        String dynamicConfigKey = ReactHelper.safelyParseString(map, "key", null);

        // This one key is answered from IPopupPipelineModule as "1" or "0" instead of from the
        // dynamic config.
        if ("key_pub_popup_using_new_feature".equals(dynamicConfigKey)) {
            KLog.info(TAG, "dynamicConfigKey is key_pub_popup_using_new_feature");
            boolean usingNewFeatureForPubScreen = ServiceCenter2.getService(IPopupPipelineModule.class).usingNewFeatureForPubScreen();
            result.putString("value", usingNewFeatureForPubScreen ? "1" : "0");

        } else {
            // Other keys are read from the dynamic config with a null default. A missing or empty
            // value is returned as "", so this method resolves whenever tryCall allows it.
            String dynamicConfigValue = ServiceCenter2.getService(IDynamicConfigModule.class).getString(dynamicConfigKey, null);
            if (TextUtils.isEmpty(dynamicConfigValue)) {
                KLog.info(TAG, "not find dynamicConfigKey: " + dynamicConfigKey);
                result.putString("value", "");

            } else {
                KLog.info(TAG, "dynamicConfigKey is: " + dynamicConfigKey);
                result.putString("value", dynamicConfigValue);

            }
        }

        ReactPromiseUtils.resolve(promise, result);
    }

    @ReactMethod
    public void getNativeCompOffset(ReadableMap params, final Promise promise) {
        // The activity check runs before tryCall, so a missing activity rejects with "-1" even for
        // a caller that tryCall would refuse.
        final Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("-1", "current activity is null");
            return;
        }
        if (!tryCall("hyExt.advance.getNativeCompOffset", promise)) {
            return;
        }
        String key = ReactHelper.safelyParseString(params, "key", "");
        WritableArray list = null;
        // Keys other than the three below leave list null, and the result then carries the key
        // with a null list.
        switch (key) {
            case "video":
                list = handleVideoType();
                break;
            case "linkMicAvatar":
                list = handleMicAvatarType(activity);
                break;
            case "kRevenueActivityY":
                list = handleRevenue();
                break;
        }
        WritableMap result = new WritableNativeMap();
        result.putString("key", key);
        result.putArray("list", list);
        ReactPromiseUtils.resolve(promise, result);
    }

    /**
     * Returns one item with the video rectangle in dp plus a props JSON string. getVideoRect is
     * read as [left, top, right, bottom] in pixels. Its second argument is true except in FM and
     * mobile rooms, matching mediaListener.positionNeedUseVideo.
     */
    private WritableArray handleVideoType() {
        WritableArray list = Arguments.createArray();
        float density = Resources.getSystem().getDisplayMetrics().density;
        int[] locations = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getVideoRect(0, !(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()));
        WritableMap item = new WritableNativeMap();

        HashMap<String,Object> props = new HashMap<>();
        int scale = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getScaleMode(0);
        View render = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().getRenderView();
        // The view counts as zoomed when there is no render view or when either scale differs from
        // 1. showMiniProgramHotSpot is 1 only in landscape with scale mode 0 and no zoom, and 0
        // otherwise.
        boolean zoomed = !(render != null && render.getScaleX() == 1 && render.getScaleY() == 1);
        KLog.info(TAG,"isLandscape: " + OrientationUtil.isLandscape() + " scaleMode: " + scale + " isZoom: " + zoomed);
        if (OrientationUtil.isLandscape() && scale == 0
            && !zoomed) {
            MapUtils.put(props, "showMiniProgramHotSpot", 1);
        } else {
            MapUtils.put(props, "showMiniProgramHotSpot", 0);
        }

        item.putString("props", JsonUtils.toJson(props));

        // A null rectangle yields a zero-sized item at the origin that still carries props.
        if (locations == null) {
            item.putInt("left", 0);
            item.putInt("top", 0);
            item.putInt("width", 0);
            item.putInt("height", 0);
            list.pushMap(item);
            return list;
        }

        // ArrayUtils2.getInt supplies 0 for an absent index, which lets width and height be
        // computed before the length check below. Example: [0, 100, 1080, 700] gives 1080 by 600
        // pixels.
        int rectWidth = ArrayUtils2.getInt(locations, 2, 0) - ArrayUtils2.getInt(locations, 0, 0);
        int rectHeight = ArrayUtils2.getInt(locations, 3, 0) - ArrayUtils2.getInt(locations, 1, 0);
        // A short array or an empty rectangle falls back to the size of the player container in
        // the top activity, placed at the origin. Without such an activity or container, the item
        // is zero-sized.
        if (locations.length < 4 || rectWidth <= 0 || rectHeight <= 0) {
            if (BaseApp.gStack.getTopContext() instanceof Activity) {
                Activity activity = (Activity) BaseApp.gStack.getTopContext();
                View playerContainer = activity.findViewById(R.id.active_player_container);
                if (playerContainer != null) {

                    // Pixels become dp by dividing by the density, which is clamped to at least 1
                    // so densities below 1 never enlarge values. Example: 1080 px at density 3
                    // gives 360.
                    int width = (int) (playerContainer.getWidth() / MathUtils2.max(density, 1f));
                    int height = (int) (playerContainer.getHeight() / MathUtils2.max(density, 1f));
                    item.putInt("left", 0);
                    item.putInt("top", 0);
                    item.putInt("width", width);
                    item.putInt("height", height);
                } else {
                    item.putInt("left", 0);
                    item.putInt("top", 0);
                    item.putInt("width", 0);
                    item.putInt("height", 0);
                }
            } else {
                item.putInt("left", 0);
                item.putInt("top", 0);
                item.putInt("width", 0);
                item.putInt("height", 0);
            }
        } else {
            // Right and bottom are converted first, and then the converted left and top are
            // subtracted, with each step truncated. Example at density 3 with [0, 100, 1080, 700]:
            // left 0, top 33, width 360, and height 233 - 33 = 200.
            int left = (int) (ArrayUtils2.getInt(locations, 0, 0) / MathUtils2.max(density, 1f));
            int top = (int) (ArrayUtils2.getInt(locations, 1, 0) / MathUtils2.max(density, 1f));
            int width = (int) (ArrayUtils2.getInt(locations, 2, 0) / MathUtils2.max(density, 1f)) - left;
            int height = (int) (ArrayUtils2.getInt(locations, 3, 0) / MathUtils2.max(density, 1f)) - top;
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
                // The FM status bar offset is converted to dp and added here, whereas
                // mediaListener adds it in pixels before. Keep both paths in mind when changing either one.
                top += (int) (ScreenUtil3.getStatusBarHeight() / MathUtils2.max(density, 1f));
            }
            // Only left and top are clamped at 0; width and height are sent as computed.
            item.putInt("left", Math.max(left, 0));
            item.putInt("top", Math.max(top, 0));
            item.putInt("width", width);
            item.putInt("height", height);
        }
        list.pushMap(item);
        return list;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private WritableArray handleMicAvatarType(Activity activity) {
        WritableArray list = Arguments.createArray();
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            return list;
        }
        if (activity.isFinishing()) {
            return list;
        }
        View videoView = null;
        try {
            // A lookup failure is logged and leaves videoView null, which the instanceof check
            // below turns into an empty list.
            videoView = activity.findViewById(R.id.video_view);
        } catch (Exception e) {
            KLog.error(TAG, "handleMicAvatarType fail %s", e);
        }
        if (videoView instanceof IFMRoomMicView) {
            List<FMRoomMicItemView> seats = ((IFMRoomMicView) videoView).getSeats();
            List<MeetingSeat> micInfos = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList();
            // Nothing is reported unless both the seat views and the seat data are non-empty.
            if (FP.empty(seats) || FP.empty(micInfos)) {
                return list;
            }
            for (int i = 0 ; i < seats.size(); i++) {
                WritableMap item = new WritableNativeMap();
                FMRoomMicItemView fmRoomMicItemView = ListUtils.get(seats, i, null);
                if (fmRoomMicItemView == null) {
                    return list;
                }
                View avatarView = fmRoomMicItemView.findViewById(R.id.btn_portrait);
                if (avatarView == null) {
                    return list;
                }
                int[] location = new int[2];
                // Screen coordinates are converted to dp with the same clamped density used for
                // the video rectangle. Example at density 2: location (200, 600) and a 120 px
                // portrait give left 100, top 300, and width and height of 60.
                avatarView.getLocationOnScreen(location);
                float density = Resources.getSystem().getDisplayMetrics().density;
                int left = (int) (ArrayUtils2.getInt(location, 0, 0) / MathUtils2.max(density, 1f));
                int top = (int) (ArrayUtils2.getInt(location, 1, 0) / MathUtils2.max(density, 1f));
                item.putInt("left", left);
                item.putInt("top", top);
                int width = (int) (avatarView.getMeasuredWidth() / MathUtils2.max(density, 1f));
                int height = (int) (avatarView.getMeasuredHeight() / MathUtils2.max(density, 1f));
                item.putInt("width", width);
                item.putInt("height", height);
                // props is added only when a seat exists at the same index, so items for extra
                // views carry just their geometry.
                MeetingSeat seat = ListUtils.get(micInfos, i, null);
                if (seat != null) {
                    HashMap<String, Object> props = new HashMap<>();
                    MapUtils.put(props, "uid", String.valueOf(seat.lUid));
                    MapUtils.put(props, "avatar", seat.sAvatarUrl);
                    MapUtils.put(props, "nick", seat.sNick);
                    item.putString("props", JsonUtils.toJson(props));
                }
                list.pushMap(item);
            }
            return list;
        } else {
            return list;
        }
    }

    /**
     * Returns a single item holding only a top of 80, independent of the video size.
     * videoSizeListener resends this same item on every size change.
     */
    private WritableArray handleRevenue() {
        WritableArray list = Arguments.createArray();
        WritableMap item = new WritableNativeMap();
        float top = 80;
        item.putInt("top", (int)top);
        list.pushMap(item);
        return list;
    }

    @ReactMethod
    public void getTid(Promise promise) {
        if (!tryCall("hyExt.advance.getTid", promise)) {
            return;
        }
        UserId userId = WupHelper.getUserId();
        // All four strings must be present, or the promise is rejected with 9041 even when lUid is
        // set.
        if (userId == null || userId.sGuid == null || userId.sToken == null || userId.sHuYaUA == null || userId.sCookie == null) {
            ReactPromiseUtils.reject(promise, 9041, "userid is null");
            return;
        }
        WritableMap tIdMap = Arguments.createMap();
        // The uid is sent as a double, which JS reads exactly only up to 2^53. It is sent as 0
        // when the user is not logged in, even if the UserId carries a uid.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            tIdMap.putDouble("lUid", userId.lUid);
        } else {
            tIdMap.putDouble("lUid", 0);
        }
        tIdMap.putString("sGuid", userId.sGuid);
        tIdMap.putString("sToken", userId.sToken);
        tIdMap.putString("sHuYaUA", userId.sHuYaUA);
        tIdMap.putString("sCookie", userId.sCookie);
        tIdMap.putInt("iTokenType", userId.iTokenType);
        WritableMap response = Arguments.createMap();
        response.putMap("tId", tIdMap);
        ReactPromiseUtils.resolve(promise, response);
    }

    /**
     * 调用js侧注册方法
     */
    @ReactMethod
    public void registerUri(final String value, final String module) {
        // Posts OnWupMessage tagged with this React context's hash code. There is no tryCall check
        // and no promise, so JS gets no result.
        ArkUtils.send(new KiwiExtEvent.OnWupMessage(value, module, ReactContextUtil.getContextHashCode(getReactApplicationContext())));
    }

    @ReactMethod
    public void unregisterUri(final String value, final String module) {
        // Counterpart of registerUri, posting OffWupMessage with the same value, module and
        // context hash.
        ArkUtils.send(new KiwiExtEvent.OffWupMessage(value, module, ReactContextUtil.getContextHashCode(getReactApplicationContext())));
    }

    /**
     * 消息统计轻量化， 自定义content-- KV结构
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @ReactMethod
    public void addActionEventWithExtraInfo(String eventModule, String eventID, String eventName, ReadableMap value, @NonNull Promise promise) {
        if (!tryCall("hyExt.advance.addActionEventWithExtraInfo", promise)) {
            return;
        }
        // Each non-null value is JSON-encoded before it is attached, so strings keep their quotes.
        // Example: {a: "x", b: 3} adds a as "x" including the quotes, and b as 3. Null values are
        // skipped, and eventName is stored as the label.
        Map<String, Object> map = ReactConvertUtil.toMap(value);

        IReportModule.IEventDelegate event = ServiceCenter2.getService(IReportModule.class).eventDelegate(eventID);
        event.put("label", eventName);

        if (map != null) {
            Set set = MapUtils.keySet(map);
            if (set != null && !set.isEmpty()) {
                Iterator<String> keys = set.iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object keyValue = MapUtils.get(map, key, null);
                    if (keyValue == null) {
                        continue;
                    }
                    event.put(key, JsonUtils.toJson(keyValue));
                }
            }
        }

        // The event is sent even when value is null or empty, and the promise resolves with an
        // empty map.
        event.send();
        promise.resolve(Arguments.createMap());
    }

    @ReactMethod
    public void currentChannelInfo(final Promise promise) {
        if (!tryCall("hyExt.advance.currentChannelInfo", promise)) {
            return;
        }
        CurrentChannelInfo info = CurrentChannelInfo.getCurrentChannelInfo();
        ReactPromiseUtils.resolve(promise, info.toWritableMap());
    }

    //加入收藏 gid: (int) 分区id
    @ReactMethod
    public void addGidToOftenUsed(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.advance.addGidToOftenUsed", promise)) {
            return;
        }
        // gid must be positive or the call rejects with 1004. The category module reports the
        // outcome through the lambda, which resolves on true or rejects with 1999.
        int gid = ReactHelper.safelyParseInt(params, "gid", 0);
        if (gid<=0) {
            ReactPromiseUtils.reject(promise, 1004, "invalid params");
            return;
        }
        ServiceCenter2.getService(ICategoryModule.class).toggleSingleSectionToCommon(gid, true, true, result -> {
            if (result) {
                ReactPromiseUtils.resolve(promise);
            } else {
                ReactPromiseUtils.reject(promise, 1999, "addGidToOftenUsed failed");
            }
        });
    }

    @Override
    public void initialize() {
        super.initialize();
        // Joins the ArkUtils bus so that onGiftPanelOpen receives events;
        // onCatalystInstanceDestroy leaves it again.
        ArkUtils.register(this);
    }

    /**
     * js侧信令注册，存下group到Set里
     * @param param 信令组
     */
    @ReactMethod
    public void registerGroup(ReadableMap param, final Promise promise) {
        if (!tryCall("hyExt.advance.registerGroup", promise)) {
            return;
        }
        // group and groupIds are each optional but may not both be null. A non-empty groupIds
        // wins, and an empty one falls back to group. channelType defaults to 5. Example: {group:
        // "a", groupIds: []} registers [a], and {groupIds: ["b","c"]} registers [b, c].
        final String group = ReactHelper.safelyParseString(param, "group", null);
        ReadableArray groupArray = ReactHelper.safelyParseArray(param, "groupIds");
        final int channelType = ReactHelper.safelyParseInt(param, "channelType", 5);
        if (group == null && groupArray == null) {
            ReactPromiseUtils.reject(promise, -1, "group/groupIds can not be empty");
            return;
        }

        List<String> registerGroups = new ArrayList<>();
        if (groupArray == null || groupArray.size() == 0) {
            if (group != null) {
                ListUtils.add(registerGroups, group);
            }
        } else {
            int size = groupArray.size();
            for (int i = 0; i < size; ++i) {
                ListUtils.add(registerGroups, groupArray.getString(i));
            }
        }

        NS.get(NSRegisterApi.class).registerGroupWithChanSel(registerGroups, channelType, new NSRegisterApi.RegisterPushMsgListener() {

            // Each callback carries one group id, and settled lets only the first result settle
            // the promise; later results are only logged. Example: if b fails and then c succeeds,
            // JS sees a rejection, yet c is still recorded below.
            public boolean settled = false;

            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                HyExtLogger.debug(TAG, "registerGroupWithChanSel failed %s=%d", info.getGroupId(), info.getStatus());
                if (!settled) {
                    settled = true;
                    ReactPromiseUtils.reject(promise, -2, "registerGroupWithChanSel failed " + info.getGroupId() + "=" + info.getStatus());
                }
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                HyExtLogger.debug(TAG, "joinGroup success %s=%d", info.getGroupId(), info.getStatus());
                if (!settled) {
                    settled = true;
                    ReactPromiseUtils.resolve(promise);
                }
                // Key example: group "c" on channel 5 gives "c_5". The set keeps this instance
                // from counting a key twice, while ReferenceCounter is shared across instances. As
                // a result, onCatalystInstanceDestroy leaves a group only after every holder has
                // released it.
                String signalGroup = info.getGroupId() + "_" + channelType;
                if (!CollectionUtils.contains(mSignalingGroups, signalGroup, false)) {
                   CollectionUtils.add(mSignalingGroups, signalGroup);
                   ReferenceCounter.getInstance().increment(signalGroup);
                   HyExtLogger.info(TAG, "add signaling ref, group:%s", signalGroup);
                }
            }
        });
    }

    @ReactMethod
    public void unRegisterGroup(ReadableMap params, final Promise promise) {
        if (!tryCall("hyExt.advance.unRegisterGroup", promise)) {
            return;
        }
        ReadableArray groupArray = ReactHelper.safelyParseArray(params, "groupIds");
        final int channelType = ReactHelper.safelyParseInt(params, "channelType", 5);
        // Only groupIds is accepted here; there is no single-group form as in registerGroup.
        if (groupArray == null) {
            ReactPromiseUtils.reject(promise, -1, "groupIds can not be empty");
            return;
        }

        List<String> unRegisterGroups = new ArrayList<>();
        if (groupArray != null) {
            int size = groupArray.size();
            for (int i = 0; i < size; ++i) {
                ListUtils.add(unRegisterGroups, groupArray.getString(i));
            }
        }

        // Success does not touch mSignalingGroups or the ReferenceCounter, so a group joined
        // through registerGroup stays counted and is still handled in onCatalystInstanceDestroy.
        NS.get(NSRegisterApi.class).unRegisterGroupWithChanSel(unRegisterGroups, channelType, new NSRegisterApi.UnRegisterPushMsgListener() {

            // Same first-result-wins rule as in registerGroup.
            public boolean settled = false;

            @Override
            public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                HyExtLogger.debug(TAG, "unRegisterGroupWithChanSel failed %s=%d", info.getGroupId(), info.getStatus());
                if (!settled) {
                    settled = true;
                    ReactPromiseUtils.reject(promise, -2, "unRegisterGroupWithChanSel failed " + info.getGroupId() + "=" + info.getStatus());
                }
            }

            @Override
            public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                HyExtLogger.debug(TAG, "unRegisterGroupWithChanSel success %s=%d", info.getGroupId(), info.getStatus());
                if (!settled) {
                    settled = true;
                    ReactPromiseUtils.resolve(promise);
                }

            }
        });
    }

    /**
     * 在组件注册监听事件的时候会触发
     */
    @ReactMethod
    public void registerEvent(String event1, ReadableMap data, Promise promise) {
        // Attaches the native source that feeds the named event. For the two bound names, the
        // promise resolves whether or not a source could be attached.
        String key = ReactHelper.safelyParseString(data, "key", "");
        if (SELECTED_USER_CHANGE_EVENT_NAME.equals(event1)) {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
                // In link-video rooms the selected uid is pushed through a ViewBinder.
                // Long.MAX_VALUE is the all-users value that setGiftPanelSelectedUser stores, so
                // it becomes all true with a null user.
                ServiceCenter2.getService(ILinkVideoModule.class).bindingGiftSelectUid(this, new ViewBinder<HyExtAdvance, Long>() {
                    @Override
                    public boolean bindView(HyExtAdvance hyExtAdvance, Long aLong) {
                        WritableMap userData = new WritableNativeMap();
                        if (aLong == Long.MAX_VALUE) {
                            userData.putBoolean("all", true);
                            userData.putNull("user");
                        } else {
                            userData.putBoolean("all", false);
                            userData.putMap("user", getUserData());
                        }
                        try {
                            dispatchEvent(SELECTED_USER_CHANGE_EVENT_NAME, userData);
                        } catch (Exception e) {
                            KLog.error(TAG, "dispatchEvent giftPanelSelectedUserChange fail %s", e);
                        }
                        return false;
                    }
                });
            } else if (ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader() != null) {
                // Other rooms use the gift panel's selection callback, which can only be added
                // once the header exists. onGiftPanelOpen adds the same callback when the panel
                // opens later.
                ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader().addOnSelectionCallback(mGiftPanelSelectedUserListener);
            }
            ReactPromiseUtils.resolve(promise);
        } else if (NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME.equals(event1)) {
            // Each key binds a different source that later dispatches nativeCompOffsetChange:
            // player filter data, mic-list changes or video size changes. Unknown keys bind
            // nothing and still resolve.
            switch (key) {
                case "video":
                    ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().addFilterListener(0, mediaListener);
                    break;
                case "linkMicAvatar":
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicList(this, viewBinderListener);
                    break;
                case "kRevenueActivityY":
                    LivingSession.getInstance().bindVideoSizeChange(this, videoSizeListener);
                    break;
            }

            ReactPromiseUtils.resolve(promise);
        } else if (ON_LINK_STATUS_CHANGE.equals(event1)) {
            // Link-status registration is handed to the bus as OnAdvanceMessage with the context
            // hash; no listener is bound here.
            ArkUtils.send(new KiwiExtEvent.OnAdvanceMessage(event1, data, ReactContextUtil.getContextHashCode(getReactApplicationContext())));
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -1, "eventName not match");
        }
    }

    /**
     * 在组件移除监听事件的时候会触发
     */
    @ReactMethod
    public void unregisterEvent(String event1, ReadableMap data, Promise promise) {
        // OffAdvanceMessage is posted for every name before matching. onLinkStatusChange has no
        // branch below, so it is rejected with "eventName not match" after its message has gone
        // out.
        ArkUtils.send(new KiwiExtEvent.OffAdvanceMessage(event1, data, ReactContextUtil.getContextHashCode(getReactApplicationContext())));
        String key = ReactHelper.safelyParseString(data, "key", "");
        if (SELECTED_USER_CHANGE_EVENT_NAME.equals(event1)) {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
                ServiceCenter2.getService(ILinkVideoModule.class).unbindingGiftSelectUid(this);
            } else if (ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader() != null) {
                ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader().removeOnSelectionCallback(mGiftPanelSelectedUserListener);
            }
            ReactPromiseUtils.resolve(promise);
        } else if (NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME.equals(event1)) {
            // Each key detaches the source that registerEvent attached for it.
            switch (key) {
                case "video":
                    ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().removeFilterListener(0, mediaListener);
                    break;
                case "linkMicAvatar":
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicList(this);
                    break;
                case "kRevenueActivityY":
                    LivingSession.getInstance().unbindVideoSizeChange(this);
                    break;
            }
            ReactPromiseUtils.resolve(promise);
        } else {
            ReactPromiseUtils.reject(promise, -1, "eventName not match");
        }
    }

    @ReactMethod
    public void openUrl(ReadableMap params, Promise promise) {
        if (!tryCall("hyExt.advance.openUrl", promise)) {
            return;
        }
        String url = ReactHelper.safelyParseString(params, "url", "");
        // An empty url rejects with 9049. Otherwise ISpringBoard opens it, and the promise
        // resolves with "success" at once without waiting for the navigation.
        if (url == null || url.length() == 0) {
            ReactPromiseUtils.reject(promise, 9049, "url is null");
        } else {
            ServiceCenter2.getService(ISpringBoard.class).iStart(getCurrentActivity(), url);
            ReactPromiseUtils.resolve(promise, "success");
        }
    }

    /**
     * 获取当前全局麦序中选中的用户
     */
    @ReactMethod
    public void getGiftPanelSelectedUser(Promise promise) {
        if (!tryCall("hyExt.advance.getGiftPanelSelectedUser", promise)) {
            return;
        }
        WritableMap map = new WritableNativeMap();
        // Link-video rooms signal all users with Long.MAX_VALUE, while other rooms ask the meeting
        // module's flag. When no user is found, user is an empty map rather than null.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            if (ServiceCenter2.getService(ILinkVideoModule.class).getCurGiftSelectUid() == Long.MAX_VALUE) {
                map.putBoolean("all", true);
                map.putNull("user");
            } else {
                map.putBoolean("all", false);
                map.putMap("user", getUserData());
            }
        } else {
            if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().curGiftSendUidIsAll()) {
                map.putBoolean("all", true);
                map.putNull("user");
            } else {
                map.putBoolean("all", false);
                map.putMap("user", getUserData());
            }
        }
        ReactPromiseUtils.resolve(promise, map);
    }

    @ReactMethod
    public void setGiftPanelSelectedUser(ReadableMap confParam, Promise promise) {
        if (!tryCall("hyExt.advance.setGiftPanelSelectedUser", promise)) {
            return;
        }
        // FM rooms store the choice in the meeting module, clearing the uid to 0 for all users;
        // link-video rooms use Long.MAX_VALUE for all. uid arrives as a double and is truncated,
        // so 123456.0 gives 123456. A zero uid rejects with -2, and other room types reject with
        // 1019.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
            if (ReactHelper.safelyParseBoolean(confParam, "all", false)) {
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().setCurGiftSendUidIsAll(true);
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().setCurGiftSendUid(0);
            } else {
                long uid = Double.valueOf(ReactHelper.safelyParseDouble(confParam, "uid", 0)).longValue();
                if (uid == 0) {
                    ReactPromiseUtils.reject(promise, -2, "uid can not be null or 0");
                    return;
                }
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().setCurGiftSendUidIsAll(false);
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().setCurGiftSendUid(uid);
            }
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            if (ReactHelper.safelyParseBoolean(confParam, "all", false)) {
                ServiceCenter2.getService(ILinkVideoModule.class).setSendGiftTargetUid(Long.MAX_VALUE);
            } else {
                long uid = Double.valueOf(ReactHelper.safelyParseDouble(confParam, "uid", 0)).longValue();
                if (uid == 0) {
                    ReactPromiseUtils.reject(promise, -2, "uid can not be null or 0");
                    return;
                }
                ServiceCenter2.getService(ILinkVideoModule.class).setSendGiftTargetUid(uid);
            }
        } else {
            ReactPromiseUtils.reject(promise, 1019, "not fm or linkVideo live room");
            return;
        }
        ReactPromiseUtils.resolve(promise);
    }

    @ReactMethod
    public void showLogin(ReadableMap params, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("-1", "current activity is null");
            return;
        }
        if (!tryCall("hyExt.advance.showLogin", promise)) {
            return;
        }
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            promise.reject("-1", "has login");
            return;
        }
        // type defaults to quick login (1), 0 opens the normal login route, and any other value
        // rejects. The quick-login alert is shown only for a FragmentActivity, yet the promise
        // resolves with "success" either way.
        boolean suc = true;
        int type = ReactHelper.safelyParseInt(params, "type", TYPE_QUICK_LOGIN);
        if (type == TYPE_QUICK_LOGIN) {
            if (activity instanceof FragmentActivity) {
                ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) activity, R.string.login_completed_title);
            }
        } else if (type == TYPE_NORMAL_LOGIN) {
            RouterHelper.login(activity);
        } else {
            suc = false;
        }
        if (suc) {
            if (promise != null) {
                promise.resolve("success");
            }
        } else {
            if (promise != null) {
                promise.reject("-1", "not support type " + type);
            }
        }
    }

    /**
     * 组件实例释放时触发
     */
    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();

        // Releases this instance's reference to each recorded group. When the shared count reaches
        // 0, the group is left, but only if its name starts with one of the configured prefixes.
        for (String group : mSignalingGroups) {
            if (TextUtils.isEmpty(group)) {
                continue;
            }
            ReferenceCounter.getInstance().decrement(group);
            if (ReferenceCounter.getInstance().getCount(group) == 0) {
                // The channel type is recovered from the text after the last underscore and
                // defaults to 5. Examples: "a_b_7" gives group "a_b" on 7; "abc_" gives "abc" on
                // 5; "abc_x" gives "abc" on 5 because x does not parse; "abc" stays "abc" on 5.
                int pos = group.lastIndexOf("_");
                int channelType = 5;
                if (pos != -1 && pos != group.length() - 1) {
                    channelType = ParseUtil2.parseInt(group.substring(pos + 1), 5);
                    group = group.substring(0, pos);
                } else if (pos == group.length() - 1) {
                    group = group.substring(0, pos);
                }
                List<String> unRegisterGroups = new ArrayList<>();
                if (hasPrefix(group)) {
                    ListUtils.add(unRegisterGroups, group);
                    // Leaving is fire-and-forget: no promise is waiting, so results are only
                    // logged.
                    NS.get(NSRegisterApi.class).unRegisterGroupWithChanSel(unRegisterGroups, channelType, new NSRegisterApi.UnRegisterPushMsgListener() {
                        @Override
                        public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo info) {
                            HyExtLogger.error(TAG, "leave group faild, group:%s", info.getGroupId());
                        }

                        @Override
                        public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo info) {
                            HyExtLogger.info(TAG, "leave group success, group:%s", info.getGroupId());
                        }
                    });

                }
            }
        }
        // Each listener is detached whether or not registerEvent attached it, and then the bus
        // subscription from initialize is dropped.
        if (ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader() != null) {
            ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader().removeOnSelectionCallback(mGiftPanelSelectedUserListener);
        }
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().removeFilterListener(0, mediaListener);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicList(this);
        LivingSession.getInstance().unbindVideoSizeChange(this);
        ServiceCenter2.getService(ILinkVideoModule.class).unbindingGiftSelectUid(this);
        ArkUtils.unregister(this);
    }

    /**
     * Runs on an async bus thread. It attaches the selection callback once the gift panel's header
     * exists, so the callback can be attached even when registerEvent ran before the header did.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onGiftPanelOpen(LiveChannelEvent.OnGiftPanelOpen event) {
        if (ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader() != null) {
            ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSelectionHeader().addOnSelectionCallback(mGiftPanelSelectedUserListener);
        }
    }

    /**
     * Looks up the selected uid among the seats of the room's mic list, falling back to the
     * presenter's details when the uid belongs to the presenter. The map stays empty when the uid
     * is 0 or less, the mic list is empty, or neither lookup matches. Example: uid 7 with seats
     * [5, 7] gives seat 7's avatar and nick.
     */
    private WritableMap getUserData() {
        WritableMap user = new WritableNativeMap();
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom()) {
            long uid = ServiceCenter2.getService(ILinkVideoModule.class).getCurGiftSelectUid();
            List<MultiVideoSeatInfo> micList = ServiceCenter2.getService(ILinkVideoModule.class).getMicList();
            // The presenter fallback is reached only when the mic list is non-empty.
            if (uid > 0 && !FP.empty(micList)) {
                MultiVideoSeatInfo curSendInfo = null;
                for (MultiVideoSeatInfo info : micList) {
                    if (info.lUid == uid) {
                        curSendInfo = info;
                        break;
                    }
                }
                ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();

                if (curSendInfo != null) {
                    user.putString("uid", String.valueOf(uid));
                    user.putString("avatarUrl", curSendInfo.sAvatarUrl);
                    user.putString("nick", curSendInfo.sNick);
                } else if (uid == liveInfo.getPresenterUid()){
                    user.putString("uid", String.valueOf(liveInfo.getPresenterUid()));
                    user.putString("avatarUrl", liveInfo.getPresenterAvatar());
                    user.putString("nick", liveInfo.getPresenterName());
                }
                return user;
            }
        } else {
            long uid = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getCurGiftSendUid();
            List<MeetingSeat> micList = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList();
            if (uid > 0 && !FP.empty(micList)) {
                MeetingSeat curSendInfo = null;
                for (MeetingSeat info : micList) {
                    if (info.lUid == uid) {
                        curSendInfo = info;
                        break;
                    }
                }
                ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (curSendInfo != null) {
                    user.putString("uid", String.valueOf(uid));
                    user.putString("avatarUrl", curSendInfo.sAvatarUrl);
                    user.putString("nick", curSendInfo.sNick);
                } else if (uid == liveInfo.getPresenterUid()){
                    user.putString("uid", String.valueOf(liveInfo.getPresenterUid()));
                    user.putString("avatarUrl", liveInfo.getPresenterAvatar());
                    user.putString("nick", liveInfo.getPresenterName());
                }
                return user;
            }
        }
        return user;
    }

    /**
     * Ignores both callback arguments and rebuilds the payload from the meeting module's state.
     * Dispatch failures are caught and logged, so nothing propagates to the caller of the
     * callback.
     */
    public final OnSelectionCallback mGiftPanelSelectedUserListener = (anchorInfo, user) -> {
        WritableMap userData = new WritableNativeMap();
        if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().curGiftSendUidIsAll()) {
            userData.putBoolean("all", true);
            userData.putNull("user");
        } else {
            userData.putBoolean("all", false);
            userData.putMap("user", getUserData());
        }

        try {
            dispatchEvent(SELECTED_USER_CHANGE_EVENT_NAME, userData);
        } catch (Exception e) {
            KLog.error(TAG, "dispatchEvent giftPanelSelectedUserChange fail %s", e);
        }
    };

    /**
     * Recomputes avatar positions on each mic-list change. It dispatches them when the seat count
     * changes or when any uid differs at the same index; identical seatings send nothing. Example:
     * old [5, 8] and new [5, 9] dispatch once.
     */
    public final ViewBinder<HyExtAdvance, ArrayList<MeetingSeat>> viewBinderListener = new ViewBinder<HyExtAdvance, ArrayList<MeetingSeat>>() {

        // Last seen seat list. It starts empty, so the first non-empty list always dispatches.
        public ArrayList<MeetingSeat> oldMeetingSeats = new ArrayList<>();

        @Override
        public boolean bindView(HyExtAdvance hyExtAdvance, ArrayList<MeetingSeat> meetingSeats) {

            // Without an activity nothing is dispatched, and oldMeetingSeats keeps its previous
            // value.
            Activity activity = getCurrentActivity();
            if (activity == null) {
                return false;
            }
            WritableArray list = handleMicAvatarType(activity);
            WritableMap userData = new WritableNativeMap();
            userData.putString("key", "linkMicAvatar");
            userData.putArray("list", list);
            // A null seat list skips the comparison and leaves oldMeetingSeats unchanged.
            if (meetingSeats != null && oldMeetingSeats != null) {
                if (oldMeetingSeats.size() != meetingSeats.size()) {
                    dispatchEvent(NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME, userData);
                    oldMeetingSeats = meetingSeats;
                    return true;
                }
                for (int i = 0 ; i < meetingSeats.size(); i++) {
                    // ListUtils.get yields a new empty MeetingSeat for a missing index, so the uid
                    // comparison needs no null checks.
                    MeetingSeat oldSeat = ListUtils.get(oldMeetingSeats, i, new MeetingSeat());
                    MeetingSeat seat = ListUtils.get(meetingSeats, i, new MeetingSeat());

                    if (oldSeat.lUid != seat.lUid) {
                        dispatchEvent(NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME, userData);
                        break;
                    }
                }
                oldMeetingSeats = meetingSeats;
            }
            return false;
        }
    };

    /**
     * Pushes a weekStar entry under nativeCompOffsetChange. The entry holds visible plus
     * widthRadio as a string, which is "0" when hidden and a fixed ratio when visible.
     */
    public final ViewBinder<HyExtAdvance, Boolean> weekStartBinder = new ViewBinder<HyExtAdvance, Boolean>() {

        @Override
        public boolean bindView(HyExtAdvance hyExtAdvance, Boolean visible) {
            WritableMap map = Arguments.createMap();
            map.putBoolean("visible", visible);
            map.putString("widthRadio", visible ? String.valueOf(0.18133333f) : "0");
            WritableArray array = Arguments.createArray();
            array.pushMap(map);
            WritableMap resultMap = Arguments.createMap();
            resultMap.putString("key", WEEK_STAR);
            resultMap.putArray("list", array);
            dispatchEvent(NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME, resultMap);
            return true;
        }
    };

    /**
     * Maps a request type to a cache policy: 2 reads from the cache only, while 0 and any other
     * value go to the network.
     */
    public static CacheType getCacheType(int result) {
        switch(result) { // CacheType
            case 0: {
                return CacheType.NetOnly;
            }

            case 2: {
                return CacheType.CacheOnly;
            }

            default: {
                return CacheType.NetOnly;
            }
        }
    }

    /**
     * Returns -1 for a null packet or when reading the code throws, so sendWup treats both as
     * failures.
     */
    public static int parseResponseCode(UniPacket packet) {
        int code = -1;
        try {
            if (packet != null) {
                code = UniPacketUtils.getCode(packet, "");
            }
        } catch (Exception e) {

        }
        return code;
    }

    /**
     * 可以通过同样的方式发送Wup请求
     */
    @ReactMethod
    public void sendWup(ReadableMap arguments, final Integer type, final Promise promise) {
        if (!tryCall("hyExt.advance.sendWup", promise)) {
            return;
        }
        // unitPacket is a Base64-encoded request packet. It is decoded into a UniPacket after a
        // fresh request id has been assigned.
        String unitPacket = ReactHelper.safelyParseString(arguments, "unitPacket", null);
        if (unitPacket == null) {
            ReactPromiseUtils.reject(promise, -1, "unitPacket can not be empty");
            return;
        }
        // A channel of -1 means none and is passed on as null; retryCount defaults to 1.
        int channel = ReactHelper.safelyParseInt(arguments, "channel", -1);
        int retryCount = ReactHelper.safelyParseInt(arguments, "retryCount", 1);
        ReactHelper.safelyParseInt(arguments, "totalTimeout", -1);
        byte[] sources = android.util.Base64.decode(unitPacket.getBytes(), android.util.Base64.DEFAULT);
        UniPacket packetRequest = new UniPacket();
        packetRequest.setRequestId(sRequestIdProducer.incrementAndGet());
        packetRequest.decode(sources);
        HybridJceCallback callback = new HybridJceCallback() {
            @Override
            public void onError(WupErrorInfo errorInfo) {
                ReactPromiseUtils.reject(promise, errorInfo.getCode(), errorInfo.getMessage(), errorInfo.getError());
            }

            @Override
            public void onResponse(byte[] response) {
                UniPacket packetResponse = new UniPacket();
                packetResponse.decode(response);
                // The raw response is re-encoded as Base64 and returned for both outcomes. A code
                // of 0 or more resolves with it. A negative code, including the -1 from
                // parseResponseCode, rejects with that code and the Base64 text as the message.
                int code = parseResponseCode(packetResponse);
                String resultUnitPacket = com.dallevex.mtp.utils.Base64.encodeToString(response);
                if (code >= 0) {
                    ReactPromiseUtils.resolve(promise, resultUnitPacket);
                } else {
                    ReactPromiseUtils.reject(promise, code, resultUnitPacket);
                }
            }
        };
        // type selects the cache policy through getCacheType.
        HybridWupFunction.create(packetRequest, retryCount, channel != -1 ? Integer.valueOf(channel) : null, callback)
                .execute(getCacheType(type));
    }

    /**
     * Shared by all instances. The first request gets id 1 because incrementAndGet runs before the
     * value is used.
     */
    public static final AtomicInteger sRequestIdProducer = new AtomicInteger(0);

    public static String fixHttpUri(String uri) {
        String target = uri;
        if (target != null && !target.startsWith("https")) {
            try {
                if (target.startsWith("http")) {
                    target = target.replaceFirst("http", "https");
                }
            } catch (Exception e) {
            }
        }
        return target;
    }

    /**
     * Remembers the last rectangle in pixels and dispatches a video offset only when at least one
     * of the four values changes.
     */
    public final IHuYaPlayerFilterListener mediaListener = new IHuYaPlayerFilterListener() {

        public int width = 0;
        public int height = 0;
        public int left = 0;
        public int top = 0;

        @Override
        public void onPlayerFilterData(long streamId, int width, int height, int x, int y) {

            if (width != this.width || height != this.height || x != this.left || y!= this.top) {
                this.width = width;
                this.height = height;
                this.left = x;
                this.top = y;

                // In FM rooms, the status-bar height in pixels is added to the stored top before
                // conversion, shifting the reported top down by that height.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom()) {
                    this.top += ScreenUtil3.getStatusBarHeight();
                }

                WritableArray list = Arguments.createArray();
                // left and top here are the fields, because the parameters are named x and y;
                // getMediaData converts them to dp.
                list.pushMap(getMediaData(left, top, this.width, this.height));

                WritableMap userData = new WritableNativeMap();
                userData.putString("key", "video");
                userData.putArray("list", list);
                dispatchEvent(NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME, userData);
            }
        }

        @Override
        public boolean positionNeedUseVideo() {
            // Same room condition as the second getVideoRect argument in handleVideoType.
            return !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom() && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom();
        }
    };

    /**
     * Converts a pixel rectangle to dp with the density clamped to at least 1. It clamps left and
     * top at 0 and adds the same hot-spot props as handleVideoType. Example at density 2: (10,
     * 300, 720, 405) gives left 5, top 150, width 360 and height 202.
     */
    private WritableMap getMediaData(int x, int y, int width, int height) {
        WritableMap mediaData = new WritableNativeMap();
        float density = Resources.getSystem().getDisplayMetrics().density;
        int left = (int) (x / MathUtils2.max(density, 1f));
        int top = (int) (y / MathUtils2.max(density, 1f));
        int rectWidth = (int) (width / MathUtils2.max(density, 1f));
        int rectHeight = (int) (height / MathUtils2.max(density, 1f));
        mediaData.putInt("left", Math.max(left, 0));
        mediaData.putInt("top", Math.max(top, 0));
        mediaData.putInt("width", rectWidth);
        mediaData.putInt("height", rectHeight);

        HashMap<String,Object> props = new HashMap<>();
        int scale = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().getScaleMode(0);
        View render = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().getRenderView();
        boolean zoomed = !(render != null && render.getScaleX() == 1 && render.getScaleY() == 1);
        KLog.info(TAG,"isLandscape: " + OrientationUtil.isLandscape() + " scaleMode: " + scale + " isZoom: " + zoomed);
        if (OrientationUtil.isLandscape() && scale == 0
                && !zoomed) {
            MapUtils.put(props, "showMiniProgramHotSpot", 1);
        } else {
            MapUtils.put(props, "showMiniProgramHotSpot", 0);
        }

        mediaData.putString("props", JsonUtils.toJson(props));

        return mediaData;
    }

    /**
     * Ignores the new size and resends handleRevenue's fixed item under the kRevenueActivityY key.
     */
    public final ViewBinder<HyExtAdvance, IntRange2> videoSizeListener = new ViewBinder<HyExtAdvance, IntRange2>() {

        @Override
        public boolean bindView(HyExtAdvance hyExtAdvance, IntRange2 size) {
            WritableArray list = handleRevenue();
            WritableMap userData = new WritableNativeMap();
            userData.putString("key", "kRevenueActivityY");
            userData.putArray("list", list);
            dispatchEvent(NATIVE_COMP_OFFSET_CHANGE_EVENT_NAME, userData);
            return true;
        }
    };
}
