/*
 * Exposes host features to React Native extensions as promise-based methods: opening URLs, reading
 * user, channel and mic-seat data, subscribing to push messages, sending raw WUP requests,
 * reporting native component layout, local key-value storage, effects and stat events. Most
 * methods first pass a permission name to canInvoke, then settle the Promise themselves or hand it
 * to a service callback. The watchUris list is shared state: addEventListener fills it, the push
 * watcher forwards only URIs in it, and onStateChanged re-registers or unregisters every entry on
 * ON_CREATE and ON_DESTROY. Layout offsets from IReactService flow through one listener field and
 * getHYExtLayoutInfo before being emitted to JS as nativeCompOffsetChange events.
 */
package com.dallevex.live.hyext.module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.data.NobleProperties;
import com.duowan.live.one.module.live.data.LiveData;
import com.duowan.live.one.module.live.data.VoiceMicSeatData;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.live.action.IHyActionService;
import com.dallevex.live.hyext.api.HYExtLayoutInfo;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.OnNativeCompOffsetChange;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.ui.HyextReactDialog;
import com.dallevex.live.hyext.ui.web.ExtWebDialogFragment;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.rnai.api.IReactAIService;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.DisplayUtil;
import app.core.HyExtControlEvent;
import app.core.ChannelInfoCache;
import app.core.ChannelTypeUtils;
import app.core.ConfigStore3;
import app.core.BeginLiveLog;
import app.core.HyExtHostEvent;
import app.core.LiveConfigManager;
import app.core.LogUtil3;
import app.core.MapUtils2;
import app.core.NobleResources;
import app.core.ParseUtil2;
import app.core.PromiseErrors;
import com.duowan.auk.share.ThirdAppUtil;
import app.core.ReactConvertHelper2;
import app.core.ReactExtHelper;
import app.core.ReactHelper2;
import app.core.ReactUdbHelper;
import app.core.RouterHelper2;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.StringPair5;
import app.core.UriChecker;
import app.core.UriUtil2;
import com.duowan.ark.data.transporter.param.NetworkResult;
import com.dallevex.mtp.data.exception.DataException;

/**
 * Suppresses lint for implementing GenericLifecycleObserver, which androidx marks as restricted to
 * its own library group.
 */
@SuppressLint("RestrictedApi")
public class HYExtAdvance extends BaseHyExtModule implements GenericLifecycleObserver {

    /**
     * Also returned by getName, so this string is the name JS uses to reach the module, besides
     * tagging every log line.
     */
    public static final String TAG = "HYExtAdvance";
    /**
     * Kept to reach the current activity for dialogs and intents, and to get the device event
     * emitter that carries push and layout events to JS.
     */
    public ReactApplicationContext mReactApplicationContext;

    /**
     * Serves both as the selector accepted by addEventListener and removeEventListener and as the
     * event name emitted to JS, so JS must listen under this exact string.
     */
    public static final String EVENT_NATIVECOMPOFFSETCHANGE = "nativeCompOffsetChange";

    /** 获取连麦头像位置信息 */
    public static final String COMP_OFFSET_MIC = "linkMicAvatar";
    /** 直播间videoView 位置信息 */
    public static final String COMP_OFFSET_VIDEO = "video";
    /**
     * Push URIs kept as the strings JS sent; addEventListener adds each string at most once, the
     * watcher forwards only URIs whose decimal form is in here, and onStateChanged walks it to
     * register or unregister. Entries are never removed, so subscriptions survive an ON_DESTROY
     * and are restored on the next ON_CREATE.
     */
    public List<String> watchUris = new ArrayList<>();

    /**
     * Registers for lifecycle events so push subscriptions follow the module lifecycle, and caches
     * the extension author app id when extension info is already available; otherwise it stays
     * empty and getCurrentUserInfo fills it later.
     */
    public HYExtAdvance(ReactApplicationContext reactContext, ReactInstanceManager instanceManager) {
        super(reactContext, instanceManager);
        mReactApplicationContext = reactContext;
        // Without this registration onStateChanged never runs, so watchers and the layout listener
        // would never be cleaned up on destroy.
        getLifecycle().addObserver(this);
        final ExtMain extMain = getExtInfo();
        if (extMain != null) {
            // This assignment is not overwritten by the field initializer of mAuthorAppId: Java
            // runs all field initializers right after super() and before the rest of the
            // constructor body, wherever the field is declared.
            mAuthorAppId = extMain.authorAppId;
        }
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * Routes the URL by its form, in this order: React URLs open in a React dialog; http, https
     * and www URLs go to a HyAction jump or a web dialog; the huyalive scheme is turned into host
     * events; anything else becomes an ACTION_VIEW intent on the main thread. The first matching
     * branch wins.
     */
    @ReactMethod
    public void openUrl(ReadableMap args, Promise promise) {
        if (!canInvoke("hyExt.advance.openUrl", promise)) {
            return;
        }

        if (args == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        // A missing url key yields the empty default, so an absent and an empty URL are both
        // rejected as invalid parameters.
        final String url = ReactHelper2.getStringOr(args, "url", "");
        if (TextUtils.isEmpty(url)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        // The current activity may be null; only the dialog branches check it, since they need its
        // fragment manager, and reject with code 9049 when it is absent.
        FragmentActivity reactDialog = (FragmentActivity) mReactApplicationContext.getCurrentActivity();
        // Tested first, so a URL that UriChecker accepts always opens in HyextReactDialog and
        // never reaches the web or intent branches below.
        if (UriChecker.isReactUrl(url)) {
            if (reactDialog == null || reactDialog.getSupportFragmentManager() == null) {
                PromiseErrors.rejectWithCode(promise, "9049", "打开外部链接失败");
                return;
            }
            HyextReactDialog.getInstance(reactDialog.getSupportFragmentManager(), null)
                    .show(reactDialog.getSupportFragmentManager(), url);
            promise.resolve(true);
            return;
        }


        // The bare www prefix is accepted too, so a scheme-less address still opens as a web page
        // instead of falling through to the intent branch.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("www")) {
            // 跳转到 web 页面时支持基于 HyAction 的配置进行跳转
            IHyActionService hyActionService = ServiceCenter.getInstance().getService(IHyActionService.class);
            // A HyAction jump takes precedence over the web dialog and is attempted before the
            // activity check, so it is still tried when the activity is null.
            if (hyActionService != null && RouterHelper2.hasHyAction(url)) {
                hyActionService.jumpUrl(url, "ext_advance_openurl", reactDialog);
                promise.resolve(true);
                return;
            }

            if (reactDialog == null || reactDialog.getSupportFragmentManager() == null) {
                PromiseErrors.rejectWithCode(promise, "9049", "打开外部链接失败");
                return;
            }
            ExtWebDialogFragment.getInstance(reactDialog.getSupportFragmentManager())
                    .show(reactDialog.getSupportFragmentManager(), url, true);
            promise.resolve(true);
            return;
        } else if (url.startsWith("huyalive")) {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (TextUtils.equals(host, "stickerPanel") && ChannelTypeUtils.isTypeB(ChannelInfoConfig.getChannelType())) {
                    PromiseErrors.rejectUnsupportedOperation(promise);
                    return;
                }
                // Both events go out on the ArkUtils bus: first a control event carrying this
                // extension's info and type, then the host event carrying the parsed host name.
                ArkUtils.send(new HyExtControlEvent(getExtInfo(), getExtType(), false));
                ArkUtils.send(new HyExtHostEvent(host));
            } catch (Exception e) {
                LogUtil3.error(TAG, e.getMessage());
            }
        } else {
            // The intent launches are posted to the main handler so startActivity runs on the UI
            // thread. The promise is resolved right after posting, so failures inside the Runnable
            // surface only as toasts or log lines.
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This scheme targets one specific companion app; its package is checked
                        // for installation before launching, and a toast is shown instead when it
                        // is absent.
                        if (url.startsWith("hypitaya")) {
                            if (ThirdAppUtil.isAppInstalled(ArkValue.gContext, "com.dallevex.pitaya") == false) {
                                ToastUtil3.show("未安装小鹿陪玩app，无法跳转");
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getCurrentActivity().startActivity(intent);
                            return;
                        } else if (RouterHelper2.getRouteType(url).equals("deeplink")) {
                            final Uri uri = Uri.parse(url);
                            String intentStr = UriUtil2.getQueryParameter(uri, "deeplink", null);
                            if (!StringUtils.isNullOrEmpty(intentStr)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentStr));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Launches only if some activity can handle the embedded target,
                                // so a missing app results in a toast rather than an
                                // ActivityNotFoundException.
                                if (RouterHelper2.isIntentResolvable(intent, getCurrentActivity())) {
                                    getCurrentActivity().startActivity(intent);
                                } else {
                                    ToastUtil3.show("未安装该应用，无法跳转");
                                }
                            }
                            return;
                        } else if (url.startsWith("pubgmhd1106467070")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (checkUrlScheme(intent)) {
                                getCurrentActivity().startActivity(intent);
                                return;
                            } else {
                                ToastUtil3.show("未安装和平精英，无法跳转");
                                return;
                            }
                        } else {
                            // Any other scheme is launched only when checkUrlScheme finds at least
                            // one activity that resolves the intent.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (checkUrlScheme(intent)) {
                                getCurrentActivity().startActivity(intent);
                                return;
                            } else {
                                ToastUtil3.show("未安装该应用，无法跳转");
                                return;
                            }
                        }
                    } catch (Exception e) {
                        LogUtil3.error(TAG, e.getMessage());
                    }
                }
            });
        }
        // Reached by the huyalive branch and right after posting the intent Runnable, so JS sees
        // true even when the launch later fails.
        promise.resolve(true);
    }

    /**
     * Builds a snapshot of the logged-in user from LoginApi, ChannelInfoCache and NobleProperties.
     * Numeric ids are put as doubles because the React bridge map has no long type.
     */
    @ReactMethod
    public void getCurrentUserInfo(Promise promise) {
        if (!canInvoke("hyExt.advance.getCurrentUserInfo", promise)) {
            return;
        }
        TokenInfo loginInfo = LoginApi.getDefaultToken();
        WritableMap result = Arguments.createMap();
        result.putDouble("imid", LoginApi.getYY());
        result.putDouble("uid", LoginApi.getUid());

        // Retries the author app id lookup when the constructor ran before extension info existed,
        // because unionId below is derived from it together with the uid.
        if (TextUtils.isEmpty(mAuthorAppId)) {
            final ExtMain extMain = getExtInfo();
            if (extMain != null) {
                mAuthorAppId = extMain.authorAppId;
            }
        }

        result.putString("unionId", ReactUdbHelper.getUnionId2(LoginApi.getUid(), mAuthorAppId));
        result.putString("status", "ok");
        result.putInt("err_code", 0);
        result.putString("udbToken", loginInfo.getToken());
        // The token type is sent as a string, e.g. type 1 becomes "1".
        result.putString("ticketType", String.valueOf(loginInfo.getTokenType()));
        result.putString("avatarUrl", ChannelInfoCache.avatarUrl.get());

        // 性别文案的字符串资源 id
        int sex = ChannelInfoCache.gender.get() == UserInfo.Gender.Male ? 2131823173 : 2131822946;
        result.putString("sex", ArkValue.gContext.getString(sex));

        result.putString("name", ChannelInfoCache.nickName.get());
        result.putString("sign", ChannelInfoCache.signature.get());
        result.putInt("userLevel", ChannelInfoCache.userLevel.get());
        // The experience fields are always reported as 0.
        result.putInt("userCurrentExp", 0);
        result.putInt("nextLevelExp", 0);
        result.putInt("dailyExp", 0);

        // The VIP bar entry is looked up by the current uid. Without an entry, isNoble is false
        // and validDate is 0, while nobleName and nobleLevel are still derived from
        // nobleLevelByUid.
        NobleProperties.VipBarData vipBarData = MapUtils2.get(NobleProperties.vipBarList, LoginApi.getUid(), null);
        WritableMap nobleInfo = Arguments.createMap();
        nobleInfo.putBoolean("isNoble", vipBarData == null ? false : vipBarData.nobleLevel != 0);
        nobleInfo.putDouble("uid", LoginApi.getUid());
        nobleInfo.putDouble("validDate", vipBarData == null ? 0 : vipBarData.nobelValidDate);
        nobleInfo.putString("nobleName", NobleResources.getNobleName(ArkValue.gContext, NobleProperties.nobleLevelByUid(LoginApi.getUid())));
        nobleInfo.putInt("nobleLevel", NobleProperties.nobleLevelByUid(LoginApi.getUid()));
        nobleInfo.putString("nobleNick", ChannelInfoCache.nickName.get());

        // Every channel id slot carries the current login uid, and the guard and fan fields are
        // fixed defaults; the map is nested inside nobleInfo, not at the top level of the result.
        WritableMap channelInfo = Arguments.createMap();
        channelInfo.putDouble("tid", LoginApi.getUid());
        channelInfo.putDouble("sid", LoginApi.getUid());
        channelInfo.putDouble("pid", LoginApi.getUid());
        channelInfo.putString("presenterNick", ChannelInfoCache.nickName.get());
        channelInfo.putBoolean("isGuard", false);
        channelInfo.putInt("guardLevel", 0);
        channelInfo.putBoolean("isFans", false);
        channelInfo.putInt("fansLevel", 0);
        channelInfo.putString("fansName", "");

        nobleInfo.putMap("channelInfo", channelInfo);
        result.putMap("nobleInfo", nobleInfo);
        promise.resolve(result);
    }


    /**
     * Copies each identity field from a fresh UserApi.getUserId() call into a map nested under
     * tId; lUid is a double for the same bridge reason as the other ids.
     */
    @ReactMethod
    public void getTid(Promise promise) {
        if (!canInvoke("hyExt.advance.getTid", promise)) {
            return;
        }
        WritableMap result = Arguments.createMap();
        WritableMap tid = Arguments.createMap();
        tid.putDouble("lUid", UserApi.getUserId().lUid);
        tid.putString("sGuid", UserApi.getUserId().sGuid);
        tid.putString("sToken", UserApi.getUserId().sToken);
        tid.putString("sHuYaUA", UserApi.getUserId().sHuYaUA);

        tid.putString("sCookie", UserApi.getUserId().sCookie);
        tid.putInt("iTokenType", UserApi.getUserId().iTokenType);
        result.putMap("tId", tid);
        promise.resolve(result);
    }

    //showLogin
    @ReactMethod
    public void showLogin(Promise promise) {
        // Resolves true immediately, without a permission check and without opening anything.
        promise.resolve(true);
    }

    /**
     * Supports two events. onWupMessage subscribes the shared push watcher to one URI, and
     * nativeCompOffsetChange attaches the layout listener when the key suits the current channel.
     * The promise is resolved at the end for any other event name as well.
     */
    @ReactMethod
    public void addEventListener(String event, ReadableMap readableMap, Promise promise) {
        if ("onWupMessage".equals(event)) {
            if (!canInvoke("hyExt.advance.onWupMessage", promise)) {
                return;
            }
            if (!readableMap.hasKey("uri")) {
                PromiseErrors.rejectInvalidParam(promise);
                return;
            }
            String uriStr = readableMap.getString("uri");
            try {
                // The URI string is parsed to the int TransmitService expects; a
                // NumberFormatException here rejects with code 9043.
                int uri = ParseUtil2.parseInt(uriStr, 0);
                // Duplicate subscriptions are deduplicated by string, so a second call for the
                // same URI neither adds a list entry nor registers the watcher twice.
                if (!CrashSafeListUtil.contains(watchUris, uriStr)) {
                    CrashSafeListUtil.add(watchUris, uriStr);
                    TransmitService.getInstance().registerWatcher(watcher, uri);
                    ReactLog.info(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "onWupMessage url " + uriStr);
                }
            } catch (NumberFormatException e) {
                PromiseErrors.rejectWithCode(promise, "9043", "监听taf消息失败");
                return;
            }
        }
        else if (event.equals(EVENT_NATIVECOMPOFFSETCHANGE)) {
            String key = ReactHelper2.getStringOr(readableMap, "key", "");
            boolean valid = false;
            if (key.equals(COMP_OFFSET_MIC) && ChannelTypeUtils.isCurrentTypeB()) {
                valid = true;
            } else if (key.equals(COMP_OFFSET_VIDEO) && ChannelTypeUtils.isValidChannelConfig()) {
                valid = true;
            } else if (!key.equals(COMP_OFFSET_MIC) && !key.equals(COMP_OFFSET_VIDEO)) {
                PromiseErrors.rejectUnsupportedOperationDetail(promise, "该品类不支持");
            }
            // The listener is attached only when a key passed its gate; a known key in the wrong
            // channel type resolves true without attaching anything.
            if (valid) {
                IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                if (reactService == null) {
                    PromiseErrors.rejectInvalidParam(promise);
                    return;
                }
                reactService.addNativeCompOffsetChange(nativeCompOffsetChangeListener);
            }
        }
        promise.resolve(true);
    }


    /**
     * Mirrors addEventListener with the same key gates but only for the layout event; onWupMessage
     * subscriptions are not removed here and stay until ON_DESTROY.
     */
    @ReactMethod
    public void removeEventListener(String event, ReadableMap readableMap, Promise promise) {
        if (event.equals(EVENT_NATIVECOMPOFFSETCHANGE)) {
            String key = ReactHelper2.getStringOr(readableMap, "key", "");
            boolean valid = false;
            if (key.equals(COMP_OFFSET_MIC) && ChannelTypeUtils.isCurrentTypeB()) {
                valid = true;
            } else if (key.equals(COMP_OFFSET_VIDEO) && ChannelTypeUtils.isValidChannelConfig()) {
                valid = true;
            } else if (!key.equals(COMP_OFFSET_MIC) && !key.equals(COMP_OFFSET_VIDEO)) {
                PromiseErrors.rejectUnsupportedOperationDetail(promise, "该类型不支持");
            }
            if (valid) {
                IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                if (reactService == null) {
                    PromiseErrors.rejectInvalidParam(promise);
                    return;
                }
                // Passes the same field instance that was added, so the service can match it for
                // removal.
                reactService.removeNativeCompOffsetChange(nativeCompOffsetChangeListener);
            }
        }
        promise.resolve(true);
    }


    /**
     * On ON_DESTROY detaches the layout listener and unregisters the watcher for every stored URI;
     * on ON_CREATE registers it again for every stored URI. Other lifecycle events are ignored.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        TransmitService transmitService = TransmitService.getInstance();
        switch (event) {
            case ON_DESTROY:
                IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                if (reactService != null) {
                    reactService.removeNativeCompOffsetChange(nativeCompOffsetChangeListener);
                }
                if (transmitService != null) {
                    for (String uri : watchUris) {
                        try {
                            // A URI string that fails to parse is skipped by the empty catch, so
                            // the remaining entries are still unregistered.
                            int uriInt = ParseUtil2.parseInt(uri, 0);
                            transmitService.unregisterWatcher(watcher, uriInt);
                        } catch (NumberFormatException e) {
                        }
                    }
                }
                break;
            case ON_CREATE:
                if (transmitService != null) {
                    for (String uri : watchUris) {
                        try {
                            int uriInt = ParseUtil2.parseInt(uri, 0);
                            // Restores subscriptions made before a destroy, since watchUris is
                            // kept across lifecycle events.
                            transmitService.registerWatcher(watcher, uriInt);
                        } catch (NumberFormatException e) {
                        }
                    }
                }
                break;
        }
    }

    /**
     * A shared push watcher: a push is forwarded only if its URI, written in decimal, is in
     * watchUris. The payload bytes are Base64-encoded because the bridge carries strings, so a
     * push on URI 123 is emitted as onWupMessage with {message: base64 bytes, uri: 123}.
     */
    public IPushWatcher watcher = new IPushWatcher() {
        @Override
        public void onCastPush(int uri, byte[] data) {
            if(CrashSafeListUtil.contains(watchUris, String.valueOf(uri))) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("message", Base64.encodeToString(data));
                writableMap.putInt("uri", uri);
                mReactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit( "onWupMessage", writableMap);
            }
        }
    };

    /**
     * Registers for a single push group through the NS register API; the promise settles only in
     * the callback, resolving with an empty map on success and rejecting with code -2 on failure.
     */
    @ReactMethod
    public void registerGroup(ReadableMap readableMap, final Promise promise) {
        if (!canInvoke("hyExt.advance.registerGroup", promise)) {
            return;
        }
        String groupName = ReactHelper.safelyParseString(readableMap, "group", null);
        // The group key defaults to null, so a missing key rejects with code -1 before any
        // registration.
        if (groupName == null) {
            PromiseErrors.rejectWithCode(promise, "-1", "group can not be empty");
            return;
        }
        List<String> gropus = new ArrayList<>();
        CrashSafeListUtil.add(gropus, groupName);
        NS.get(NSRegisterApi.class).registerGroup(gropus, new NSRegisterApi.RegisterPushMsgListener() {
            @Override
            public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
                LogUtil3.debugf(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "joinGroup failed %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                PromiseErrors.rejectWithCode(promise, "-2", "joinGroup failed " + registResultInfo.getGroupId());
            }

            @Override
            public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
                LogUtil3.debugf(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "joinGroup success %s=%d", registResultInfo.getGroupId(), registResultInfo.getStatus());
                promise.resolve(Arguments.createMap());
            }
        });
    }

    /**
     * Kept as a single field so that add, remove and lifecycle cleanup all pass the same object;
     * each change is converted by getHYExtLayoutInfo and emitted to JS.
     */
    public OnNativeCompOffsetChange nativeCompOffsetChangeListener = new OnNativeCompOffsetChange() {
        @Override
        public void onChange(String key, List<HYExtLayoutInfo> compInfos) {
            mReactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(EVENT_NATIVECOMPOFFSETCHANGE, getHYExtLayoutInfo(key, compInfos));
        }
    };

    /**
     * Sends a caller-built WUP request: the Base64 unitPacket becomes the raw body for the given
     * servant and function, and the raw response bytes go back Base64-encoded. The promise is
     * settled in onReadResponse or onError, while onResponse only logs.
     */
    @ReactMethod
    public void sendWup(ReadableMap readableMap, final Promise promise) {
        if (!canInvoke("hyExt.advance.sendWup", promise)) {
            return;
        }
        final String servantName = readableMap.getString("servant");
        final String funName = readableMap.getString("funcName");
        final String unitPacket = readableMap.getString("unitPacket");

        // updateMultiPKContext calls are refused unless the extLayerLink switch is on; other
        // functions are not gated here.
        if ("updateMultiPKContext".equals(funName) && !FunSwitch.getInstance().extLayerLink.get()) {
            L.info(TAG, "sendWup: updateMultiPKContext return");
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }


        // No response proxy is supplied, so the framework hands back the raw network result and
        // onReadResponse reads the bytes itself.
        new KiwiWupFunction<JceStruct, JceStruct>(null) {

            @Override
            public byte[] getBody() {
                return Base64.decode(unitPacket.getBytes());
            }

            @Override
            public JceStruct onReadResponse(NetworkResult response) throws DataException {
                UniPacket uniPacket = new UniPacket();
                // Starts at "-1" so that a failure before the status code is read still rejects
                // with a code.
                String errorCode = "-1";
                try {
                    errorCode = response.mRsp.statusCode + "";
                    String byte2fb64 = Base64.encodeToString(response.mRsp.data);
                    // The promise is resolved with the encoded bytes for any status code read,
                    // since the status only feeds the error path.
                    promise.resolve(byte2fb64);
                    ReactLog.info(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "funName=" + funName + " success ");
                } catch (Exception e) {
                    ReactLog.error(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "funName=" + funName + " err=" + e.getCause());
                    promise.reject(errorCode, e.getCause());
                    // After rejecting, the failure is rethrown as a DataException so the request
                    // framework also sees it as an error.
                    throw new DataException(e);
                }
                return null;
            }

            @Override
            public void onResponse(JceStruct jceStruct, boolean b) {
                ReactLog.info(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "success");
            }

            // Uses the HTTP status as the reject code when a network response exists, otherwise
            // -1. Timeouts reject with a fixed message, and other errors pass the Volley cause.
            @Override
            public void onError(VolleyError error) {
                String errorCode = "-1";
                if (error.networkResponse != null) {
                    errorCode = error.networkResponse.statusCode + "";
                }
                ReactLog.error(TAG, ReactExtHelper.getCommonLogMessage(getExtInfo(), getExtExtra()) + "funName=" + funName + " err=" + error.toString());

                if (error instanceof TimeoutError) {
                    promise.reject(errorCode, new Throwable("volleyError timeout exception"));
                } else {
                    promise.reject(errorCode, error.getCause());
                }
            }

            @Override
            public JceStruct getRspProxy() {
                return null;
            }

            @Override
            public String getFuncName() {
                return funName;
            }

            @Override
            public String getServantName() {
                return servantName;
            }
        }.execute();
    }

    /**
     * Reads giftId and giftCount from the arguments and then resolves true; nothing else happens
     * with them.
     */
    @ReactMethod
    public void sendGift(ReadableMap data, Promise promise) {
        int giftId = data.getInt("giftId");
        int count = data.getInt("giftCount");
        promise.resolve(true);
    }

    /**
     * Lists mic seat occupants from LiveData.mSeatListCache, only for extensions with info and
     * only in type B channels; other channels reject and show a toast.
     */
    @ReactMethod
    public void getJoinMicUserList(Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.advance.getJoinMicUserList", promise)) {
            return;
        }
        if (!ChannelTypeUtils.isTypeB(ChannelInfoConfig.getChannelType())) {
            PromiseErrors.rejectInvalidParam(promise);
            ToastUtil3.show("非交友直播间不支持该接口");
            return;
        }
        WritableArray result = Arguments.createArray();
        Map<Long, VoiceMicSeatData> seatCache = LiveData.mSeatListCache;
        // With a null or empty cache the result is an empty array, still resolved.
        if (seatCache != null && seatCache.size() > 0) {
            for (Long key : MapUtils2.keySet(LiveData.mSeatListCache)) {
                final VoiceMicSeatData seatData = MapUtils2.get(LiveData.mSeatListCache, key, null);
                L.info(TAG, "getJoinMicUserList uid " + seatData.uid + " key " + key);
                // Seats whose uid is 0 or negative are treated as unoccupied and skipped, so a
                // cache holding one seat with uid 0 yields an empty array.
                if (seatData.uid <= 0) {
                    continue;
                }
                WritableMap object = Arguments.createMap();
                object.putDouble("uid", seatData.uid);
                object.putString("userNick", seatData.userNick);
                object.putString("userAvatarUrl", seatData.userAvatarUrl);
                object.putDouble("status", seatData.status);
                object.putDouble("seatType", seatData.seatType);
                // Position and seat name are added only for users whose status equals
                // BeginLiveLog.seatedStatus; users in any other status are listed without them.
                if (seatData.status == BeginLiveLog.seatedStatus) {
                    object.putDouble("pos", seatData.pos);
                    object.putString("seatName", seatData.seatName);
                }
                result.pushMap(object);
            }
        }
        promise.resolve(result);
        L.info(TAG, "getJoinMicUserList");
    }


    /**
     * Converts native layout rectangles to the JS shape {key, list}: each edge and size goes
     * through DisplayUtil.pxToDp, and props becomes a JSON string, or an empty string when absent.
     * An empty input list produces an empty list array.
     */
    private WritableMap getHYExtLayoutInfo(String key, List<HYExtLayoutInfo> info) {
        WritableMap wmap = Arguments.createMap();
        WritableArray list = Arguments.createArray();
        for (HYExtLayoutInfo jce : info) {
            WritableMap item = Arguments.createMap();
            item.putInt("top", DisplayUtil.pxToDp(ArkValue.gContext, jce.top));
            item.putInt("left", DisplayUtil.pxToDp(ArkValue.gContext, jce.left));
            item.putInt("width", DisplayUtil.pxToDp(ArkValue.gContext, jce.width));
            item.putInt("height", DisplayUtil.pxToDp(ArkValue.gContext, jce.height));
            if (jce.props != null) {
                item.putString("props", JsonUtils.toJson(jce.props));
            } else {
                item.putString("props", "");
            }
            list.pushMap(item);
        }
        wmap.putString("key", key);
        wmap.putArray("list", list);
        return wmap;
    }

    /**
     * Answers a one-time layout query. Mic in a valid-config channel gets an empty list and video
     * in a type B channel gets one zero-sized rectangle, both without asking the service; other
     * valid combinations are resolved asynchronously from IReactService.
     */
    @ReactMethod
    public void getNativeCompOffset(final ReadableMap readableMap, final Promise promise) {
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.advance.getNativeCompOffset", promise)) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        String key = ReactHelper2.getStringOr(readableMap, "key", "");
        if (!key.equals(COMP_OFFSET_MIC) && !key.equals(COMP_OFFSET_VIDEO)) {
            PromiseErrors.rejectUnsupportedOperationDetail(promise, "该类型不支持");
            return;
        }
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // Both short-circuits run only after the key and service checks above, so an unknown key
        // is rejected before any fixed answer is produced.
        if (key.equals(COMP_OFFSET_MIC) && ChannelTypeUtils.isValidChannelConfig()) {
            //返回空数组
            List<HYExtLayoutInfo> layoutInfoList = new ArrayList<>();
            promise.resolve(getHYExtLayoutInfo(COMP_OFFSET_MIC, layoutInfoList));
            return;
        }
        if (key.equals(COMP_OFFSET_VIDEO) && ChannelTypeUtils.isCurrentTypeB()) {
            //返回一个0 position
            List<HYExtLayoutInfo> layoutInfoList = new ArrayList<>();
            HYExtLayoutInfo layoutInfo = new HYExtLayoutInfo();
            layoutInfo.height = 0;
            layoutInfo.width = 0;
            layoutInfo.left = 0;
            layoutInfo.top = 0;
            CrashSafeListUtil.add(layoutInfoList, layoutInfo);
            promise.resolve(getHYExtLayoutInfo(COMP_OFFSET_VIDEO, layoutInfoList));
            return;
        }
        // The service callback resolves the promise with whatever key and list the service
        // reports.
        reactService.getNativeCompOffset(new OnNativeCompOffsetChange() {
            @Override
            public void onChange(String key, List<HYExtLayoutInfo> compInfos) {
                WritableMap data = getHYExtLayoutInfo(key, compInfos);
                promise.resolve(data);
            }
        });
    }

    /**
     * 获取本地存储
     */
    @ReactMethod
    public void getLocalItem(final ReadableMap readableMap, final Promise promise) {
        // Reads a stored string. Both a non-empty key and an explicit bindUid flag are required,
        // and bindUid is passed through to ConfigStore3 to select the storage the value was
        // written to.
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.storage.getLocalItem", promise)) {
            return;
        }

        String key = ReactHelper2.getStringOr(readableMap, "key", "");
        if (TextUtils.isEmpty(key) || !readableMap.hasKey("bindUid")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        boolean bindUid = readableMap.getBoolean("bindUid");
        String result = ConfigStore3.getStringValue(key, bindUid);
        WritableMap tmpResult = Arguments.createMap();
        // An empty stored value is treated like a missing key and rejected with a message.
        if (!TextUtils.isEmpty(result)) {
            tmpResult.putString("value", result);
            promise.resolve(tmpResult);
        } else {
            PromiseErrors.rejectWithMessage(promise, "没有找到对应键");
        }
    }

    /**
     * 设置本地存储
     */
    @ReactMethod
    public void setLocalItem(final ReadableMap readableMap, final Promise promise) {
        // Stores a string under the key. An empty value is rejected, so an item can never be set
        // to an empty string, which getLocalItem would report as missing anyway.
        if (getExtInfo() == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.storage.setLocalItem", promise)) {
            return;
        }

        String key = ReactHelper2.getStringOr(readableMap, "key", "");
        if (TextUtils.isEmpty(key) || !readableMap.hasKey("bindUid")) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        String value = ReactHelper2.getStringOr(readableMap, "value", "");
        if (TextUtils.isEmpty(value)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        boolean bindUid = readableMap.getBoolean("bindUid");
        ConfigStore3.setStringValue(key, value, bindUid);
        // Broadcasts the key and value on the ArkUtils bus after storing, so other components
        // learn of the change.
        ArkUtils.send(new StringPair5(key, value));
        promise.resolve(true);
    }

    /**
     * Passes an effect to the AI service, which then owns the promise; without the service the
     * call is rejected as unsupported.
     */
    @ReactMethod
    public void addEffect(ReadableMap args, Promise promise) {
        if (getExtInfo() == null || args == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }

        if (!canInvoke("hyExt.advance.addEffect", promise)) {
            return;
        }

        // The value read from the md5 key is what is passed to the service as the effect URL
        // argument.
        String effectUrl = ReactHelper2.getStringOr(args, "md5", "");

        // The symbol id defaults to -1 when param or symbolId is missing or not a non-negative
        // int, and is passed as a string, e.g. "-1" or "42".
        int effectId = -1;
        if (args.hasKey("param")) {
            ReadableMap map = args.getMap("param");
            effectId = ReactHelper2.getNonNegativeInt(map, "symbolId", -1);
        }

        IReactAIService aiService = ServiceCenter.getInstance().getService(IReactAIService.class);
        if (aiService != null) {
            aiService.addEffect(promise, effectUrl, "" + effectId, true);
        } else {
            PromiseErrors.rejectUnsupportedOperation(promise);
        }
    }

    /**
     * 设置自定义事件上报
     */
    @ReactMethod
    public void addActionEventWithExtraInfo(String scope, String url, String event, ReadableMap data, Promise promise) {
        if (!canInvoke("hyExt.advance.addActionEventWithExtraInfo", promise)) {
            return;
        }

        String extraInfo = "";
        try {
            if (data == null || data.toHashMap().isEmpty()) {
                extraInfo = "";
            } else {
                boolean hasKey = data.hasKey("prop") && data.getMap("prop") != null;
                extraInfo = hasKey ? ReactConvertHelper2.readableMapToJson(data.getMap("prop")).toString() : ReactConvertHelper2.readableMapToJson(data).toString();
            }
        } catch (Exception e) {
            // A conversion failure is only logged; extraInfo keeps whatever it held and the event
            // is still reported.
            L.error(TAG, e.getMessage());
        }
        StatReporter2.event(url, event, event, extraInfo);
        promise.resolve(true);
    }

    /**
     * Describes the current live channel from the presenter's point of view: the login uid fills
     * all sid and presenter fields, session and game ids come from LiveConfigManager, and isLiving
     * is 1 while streaming and 0 otherwise.
     */
    @ReactMethod
    public void currentChannelInfo(Promise promise) {
        if (!canInvoke("hyExt.advance.currentChannelInfo", promise)) {
            return;
        }
        LiveConfigManager liveConfigManager = LiveConfigManager.getInstance();

        WritableMap mappData = Arguments.createMap();
        mappData.putString("aSid", String.valueOf(liveConfigManager.getSessionId()));
        mappData.putString("topSid", String.valueOf(LoginApi.getUid()));
        mappData.putString("subSid", String.valueOf(LoginApi.getUid()));
        mappData.putDouble("presenterId", LoginApi.getUid());
        mappData.putString("presenterName", ChannelInfoCache.nickName.get());
        mappData.putString("currentNickName", ChannelInfoCache.nickName.get());
        mappData.putDouble("currentUid", LoginApi.getUid());
        mappData.putString("currentLogoUrl", ChannelInfoCache.avatarUrl.get());
        mappData.putString("presenterLogoUrl", ChannelInfoCache.avatarUrl.get());
        mappData.putInt("durationAfterJoinSuccess", 0);
        mappData.putString("gameId", String.valueOf(liveConfigManager.getLiveId()));
        mappData.putInt("subscribeState", 0);
        mappData.putInt("isLiving", liveConfigManager.isStreaming() ? 1 : 0);
        promise.resolve(mappData);
    }

    /**
     * Author app id of the extension; it starts empty and is used by getCurrentUserInfo to derive
     * unionId.
     */
    public String mAuthorAppId = "";

    /**
     * Returns true when at least one activity on the device resolves the intent, querying with no
     * flags; it needs a current activity to reach the package manager.
     */
    public boolean checkUrlScheme(final Intent intent) {
        if (!getCurrentActivity().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return true;
        } else {
            return false;
        }
    }
}
