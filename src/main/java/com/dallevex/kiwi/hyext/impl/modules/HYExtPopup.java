/*
 * Lets a hosted mini app running in a popup container switch between NORMAL, NOTICE,
 * RIGHT_BOTTOM_BTN and RIGHT_TOP_WINDOW display modes from JavaScript. Each setMode call checks
 * the mini app info, the room type and the container found under the mini app's string form. It
 * then hands the container to the popup pipeline, the banner tips manager or an event-bus event,
 * and records the result in mMode. Once a non-normal mode is set, the other non-normal modes are
 * refused until NORMAL is set again. addEventListener attaches a notice-state listener to the
 * container, and two flags decide whether its show/hide callbacks reach JavaScript as events
 * carrying the current notice key.
 */
package com.dallevex.kiwi.hyext.impl.modules;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.ActCommEnt;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.hybrid.base.miniapp.HYExtRightButtonChange2NormalModeEvent;
import com.duowan.kiwi.hybrid.base.miniapp.HYExtRightTopWindowChange2NormalModeEvent;
import com.duowan.kiwi.hybrid.base.miniapp.HYExtRightTopWindowModeEvent;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.GameIdHelper;
import com.dallevex.kiwi.hyext.delegate.api.HYExtRightTopWindowModeManager;
import com.dallevex.kiwi.hyext.delegate.api.HyExtReportHelper;
import com.dallevex.kiwi.hyext.delegate.api.MiniAppInfoHelper;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import app.core.BannerTipsManager;
import app.core.ReactConvertHelper2;
import app.core.MapUtils;
import app.core.MiniAppContainerRegistry;
import app.core.MiniAppPopupHolder;
import app.core.ServiceCenter2;

/**
 * 控制公屏的通知氛围
 *
 * noticeKey 标识每次notice的唯一id，回调里面带回来
 *
 */
public class HYExtPopup extends BaseMiniAppJavaModule {

    public static final String TAG = "HYExtPopup";
    /**
     * Returned by getName as the module name JavaScript sees.
     */
    public static final String REACT_CLASS = "HYExtPopup";

    /**
     * Key used in event payloads and in the setMode result for the notice id.
     */
    public static final String NOTICE_KEY = "noticeKey";
    public static final String IS_AVAILABLE = "isAvailable";

    /**
     * The only event names addEventListener accepts; the same strings are used when dispatching.
     */
    public static final String POPUP_NOTICE_SHOW = "popupNoticeShow";
    public static final String POPUP_NOTICE_HIDE = "popupNoticeHide";

    /**
     * Mode strings setMode accepts, matched with exact, case-sensitive equals.
     */
    public static final String TYPE_NORMAL = "NORMAL";
    public static final String TYPE_NOTICE = "NOTICE";
    public static final String TYPE_RIGHT_BUTTON = "RIGHT_BOTTOM_BTN";
    public static final String TYPE_RIGHT_TOP_WINDOW = "RIGHT_TOP_WINDOW";

    /**
     * Starts empty rather than NORMAL, which isCurrentModeNotNormal treats like NORMAL. It changes
     * only at the end of a setMode call that was not rejected.
     */
    public String mMode = "";
    /**
     * Incremented by every setMode call that passes the mini app info and frame type checks, even
     * if a later check rejects it. After three such calls, getNoticeKey ends in "_3".
     */
    public int mSetModeIndex;

    /**
     * Assigned only when NOTICE mode is entered and stays null before that; show and hide events
     * carry this value.
     */
    public String mCurrentNoticeKey;

    public HYExtPopup(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    /**
     * Gate the listener callbacks: set by addEventListener and cleared by removeEventListener,
     * while the listener stays attached to the container.
     */
    public boolean listenPopupNoticeShow = false;
    public boolean listenPopupNoticeHide = false;



    @ReactMethod
    public void addEventListener(String eventName, Promise promise) {
        // Rejects with code 1999 when the mini app info, its endpoint or its authority is missing,
        // before the event name is looked at.
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null || miniAppInfo.oExtComEndpoint == null || miniAppInfo.oExtComEndpoint.typeAuthority == null) {
            ReactPromiseUtils.reject(promise, 1999, "miniappinfo is null");
            return;
        }

        if (POPUP_NOTICE_SHOW.equals(eventName) || POPUP_NOTICE_HIDE.equals(eventName)) {
            String uuid = miniAppInfo.toString();
            // The container is looked up by miniAppInfo.toString(), the same key setMode uses.
            IMiniAppContainer miniAppContainer = MiniAppContainerRegistry.getInstance().getMiniAppContainer(uuid);
            if (miniAppContainer instanceof MiniAppPopupFragment) {
                ((MiniAppPopupFragment) miniAppContainer).addNoticeModeStateListener(noticeModeStateListener);
            }

            // Resolves and sets the flag even when no popup fragment was found to attach the
            // listener to.
            ReactPromiseUtils.resolve(promise);
            if (POPUP_NOTICE_SHOW.equals(eventName)) {
                listenPopupNoticeShow = true;
            } else {
                listenPopupNoticeHide = true;
            }
        } else {
            // Any other event name is rejected with code 1004.
            ReactPromiseUtils.reject(promise, 1004, "eventName not match");
        }
    }

    @ReactMethod
    public void removeEventListener(String eventName, Promise promise) {
        // Only clears a flag and always resolves, including for unknown names.
        if (POPUP_NOTICE_SHOW.equals(eventName)) {
            listenPopupNoticeShow = false;
        } else if (POPUP_NOTICE_HIDE.equals(eventName)) {
            listenPopupNoticeHide = false;
        }

        ReactPromiseUtils.resolve(promise);
    }


    /**
     * Shared by every addEventListener call on this module; the callbacks drop events whose flag
     * is off.
     */
    public MiniAppPopupFragment.INoticeModeStateListener noticeModeStateListener = new MiniAppPopupFragment.INoticeModeStateListener() {
        @Override
        public void onNoticeModeStart(Map<String, String> params, int duration) {
            if (!listenPopupNoticeShow) {
                return;
            }

            WritableMap writableMap = Arguments.createMap();
            writableMap.putString(NOTICE_KEY, mCurrentNoticeKey);
            // The duration from the container goes out as showTime, and its report params are
            // converted into a nested native map.
            writableMap.putInt("showTime", duration);
            writableMap.putMap("reportParams", ReactConvertHelper2.makeNativeMap(params));
            dispatchEvent(POPUP_NOTICE_SHOW, writableMap);
        }

        @Override
        public void onNoticeModeHide() {
            if (!listenPopupNoticeHide) {
                return;
            }

            WritableMap writableMap = Arguments.createMap();
            writableMap.putString(NOTICE_KEY, mCurrentNoticeKey);
            dispatchEvent(POPUP_NOTICE_HIDE, writableMap);
        }
    };

    @ReactMethod
    public void rightTopWindowAvailable(Promise promise) {
        // Stops as soon as tryCall returns false and does no further work.
        if (!tryCall("hyExt.popup.rightTopWindowAvailable", promise)) {
            return;
        }

        WritableMap targetMap = Arguments.createMap();
        // Availability is simply whether the current live room is a game room.
        boolean isGameRoom = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom();
        targetMap.putBoolean("isAvailable", isGameRoom);
        ReactPromiseUtils.resolve(promise, targetMap);
        KLog.info(TAG, "rightTopWindowAvailable: %s", isGameRoom);
    }


    @ReactMethod
    public void setMode(ReadableMap options, Promise promise) {
        if (!tryCall("hyExt.popup.setMode", promise)) {
            return;
        }

        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null || miniAppInfo.oExtComEndpoint == null || miniAppInfo.oExtComEndpoint.typeAuthority  == null) {
            ReactPromiseUtils.reject(promise, "-1", "miniappinfo is null", 1999);
            return;
        }

        // Only frameType 4 with popupContainer 1 may continue; everything else is refused as not a
        // public-screen mini app.
        if (miniAppInfo.oExtComEndpoint.typeAuthority.frameType != 4 ||
                miniAppInfo.oExtComEndpoint.typeAuthority.popupContainer != 1) {
            ReactPromiseUtils.reject(promise, "-1", "not public screen miniapp", 1999);
            return;
        }

        // Incremented before the room check, so a call rejected for room type still uses up an
        // index.
        mSetModeIndex++;
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Only game, mobile-live or FM rooms continue; a null live ticket is rejected with 1019.
        if (liveInfo == null || (!liveInfo.isGameRoom() && !liveInfo.isMobileLiveRoom() && !liveInfo.isFMLiveRoom())) {
            ReactPromiseUtils.reject(promise, "-1", "not game, beauty or fm room", 1019);
            return;
        }

        String mode = ReactHelper.safelyParseString(options, "mode", "");
        String key;
        // 按公屏新功能开关选择读取的 key 字段
        if (ServiceCenter2.getService(IPopupPipelineModule.class).usingNewFeatureForPubScreen()) {
            key = ReactHelper.safelyParseString(options, "liveroomPopupKey", "");
        } else {
            key = ReactHelper.safelyParseString(options, "key", "");
        }

        KLog.info(TAG, "setMode, extUuid:%s, mode:%s", miniAppInfo.getExtUuid(), mode);
        // Defaults to 0 when absent and is used only for the pipeline item in the NOTICE branch.
        int showTime = ReactHelper.safelyParseInt(options, "showTime", 0);

        KLog.info(TAG, "setMode: mode=%s, bizKey=%s, showTime=%s", mode, key, showTime);
        // Unknown modes are rejected with 1004 before any container change, so mMode keeps its old
        // value.
        if (!TYPE_NORMAL.equals(mode) && !TYPE_NOTICE.equals(mode) && !TYPE_RIGHT_BUTTON.equals(mode) && !TYPE_RIGHT_TOP_WINDOW.equals(mode)) {
            ReactPromiseUtils.reject(promise, "-1", "mode not NORMAL or NOTICE or TYPE_RIGHT_BUTTON", 1004);
            return;
        }

        String uuid = miniAppInfo.toString();
        IMiniAppContainer miniAppContainer = MiniAppContainerRegistry.getInstance().getMiniAppContainer(uuid);
        KLog.info(TAG, "getMiniAppContainer miniappinfo:%s, hashcode:%d, isnull:%b", miniAppInfo, miniAppInfo.hashCode(), miniAppContainer == null);
        // A missing container or one that is not a popup fragment is rejected with 1999.
        if (!(miniAppContainer instanceof MiniAppPopupFragment)) {
            ReactPromiseUtils.reject(promise, "-1", "error", 1999);
            return;
        }

        // NORMAL has no isCurrentModeNotNormal check, so it is the way back from any other mode.
        if (TYPE_NORMAL.equals(mode)) {
            MiniAppPopupFragment miniAppPopupFragment = (MiniAppPopupFragment) miniAppContainer;
            miniAppPopupFragment.setBannerTipMode(false);

            if (liveInfo.isGameRoom() || liveInfo.isMatchLiveRoom()) {
                // Built with the same numbers and key as the item the NOTICE branch shows.
                PopupItem item = new PopupItem(12, 101, key);
                item.setData(miniAppInfo);
                ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopupIgnoreReport(item);
            } else {
                BannerTipsManager.getInstance().removePopup(miniAppPopupFragment);
            }

            // Uses the previous mMode, still unchanged at this point, to tell the right-button or
            // right-top-window host to give the container back.
            if (mMode.equals(TYPE_RIGHT_BUTTON)) {
                ArkUtils.send(new HYExtRightButtonChange2NormalModeEvent(miniAppPopupFragment));
            } else if (mMode.equals(TYPE_RIGHT_TOP_WINDOW)) {
                ArkUtils.send(new HYExtRightTopWindowChange2NormalModeEvent(miniAppPopupFragment));
            }

        } else if (TYPE_NOTICE.equals(mode)) {
            // Rejects and returns when already in a non-normal mode, so NOTICE followed by NOTICE
            // fails until NORMAL is set.
            if (isCurrentModeNotNormal(promise)) {
                return;
            }

            MiniAppPopupFragment miniAppPopupFragment = (MiniAppPopupFragment)miniAppContainer;
            miniAppPopupFragment.setBannerTipMode(true);

            // A page view is reported only when the content container is absent or not visibly
            // laid out, that is, when the panel was not already showing.
            ViewGroup contentView = miniAppPopupFragment.getContentContainer();
            // 这个界面未初始化或者隐藏
            if (contentView == null ||
                    contentView.getVisibility() == View.INVISIBLE ||
                    contentView.getVisibility() == View.GONE ||
                    contentView.getWidth() == 0 ||
                    contentView.getHeight() == 0 ||
                    contentView.getAlpha() == 0) {
                doReportPageView(miniAppInfo);//上报pv
            }

            // Stored before the popup is shown so that show and hide events for this notice carry
            // the new key.
            mCurrentNoticeKey = getNoticeKey();

            if (liveInfo != null && (liveInfo.isGameRoom() || liveInfo.isMatchLiveRoom())) {
                PopupItem item = new PopupItem(12, 101, key);
                item.setData(miniAppInfo);
                item.setDuration(showTime);
                // In game and match rooms the pipeline shows the item for showTime.
                ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(item);
            } else {
                // In other rooms the fragment goes to the banner tips manager. The show event is
                // then sent after 200 ms without checking listenPopupNoticeShow.
                BannerTipsManager.getInstance().addPopup(miniAppPopupFragment);
                // 延迟200ms发出显示回调
                ThreadUtils.runAsync(() -> {
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString(NOTICE_KEY, mCurrentNoticeKey);
                    dispatchEvent(POPUP_NOTICE_SHOW, writableMap);
                }, 200L);
            }

        } else if (TYPE_RIGHT_BUTTON.equals(mode)){//右边按钮
            // Same guard as NOTICE, so right-button mode is only entered from a normal state.
            if (isCurrentModeNotNormal(promise)) {
                return;
            }

            // Refused when the new interaction component is in use, before banner tip mode or the
            // pipeline is touched.
            if (ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
                KLog.info(TAG, "reject right button uuid: " + miniAppInfo.getExtUuid());
                ReactPromiseUtils.reject(promise, "-1", "Use new interaction component so reject", 1999);
                return;
            }

            ((MiniAppPopupFragment) miniAppContainer).setBannerTipMode(true);

            // In game and match rooms any pipeline item for this key is closed before the
            // container moves to the right button.
            if (liveInfo != null && (liveInfo.isGameRoom() || liveInfo.isMatchLiveRoom())) {
                PopupItem item = new PopupItem(12, 101, key);
                item.setData(miniAppInfo);
                ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopupIgnoreReport(item);
            }

            // 再次获取最新的容器
            IMiniAppContainer appContainer = MiniAppContainerRegistry.getInstance().getMiniAppContainer(uuid);
            // If the fresh lookup no longer finds a popup fragment, no holder is posted, yet the
            // call still resolves and mMode becomes RIGHT_BOTTOM_BTN.
            if (appContainer instanceof MiniAppPopupFragment) {
                ArkUtils.send(new MiniAppPopupHolder((MiniAppPopupFragment) appContainer));
            }
        } else if (TYPE_RIGHT_TOP_WINDOW.equals(mode)) {
            if (isCurrentModeNotNormal(promise)) {
                return;
            }

            // Banner mini apps are refused with code -41 unless the game live module shows only
            // the float-window container.
            if (!ServiceCenter2.getService(IGameLiveModule.class).isOnlyShowFloatWindowContainer() &&
                    MiniAppInfoHelper.isBanner(miniAppInfo)) {
                ReactPromiseUtils.reject(promise, "-41", "banner miniApp can not set right_top_window_mode", 1999);
                return;
            }

            // The mini app must be found in the right-top-window manager's collection; the matched
            // pair travels with the mode event.
            Pair<ActCommEnt, Integer> matchedActCommEnt = HYExtRightTopWindowModeManager.instance().searchMiniAppInfo(miniAppInfo);
            if (matchedActCommEnt == null) {
                ReactPromiseUtils.reject(promise, "-1", "this miniApp is not available in the distributed collection", 1999);
                return;
            }

            ((MiniAppPopupFragment) miniAppContainer).setBannerTipMode(false);

            // Looked up again rather than reusing miniAppContainer, and the event is sent only if
            // it is still a popup fragment.
            IMiniAppContainer appContainer = MiniAppContainerRegistry.getInstance().getMiniAppContainer(uuid);
            if (appContainer instanceof MiniAppPopupFragment) {
                ArkUtils.send(new HYExtRightTopWindowModeEvent((MiniAppPopupFragment) appContainer, miniAppInfo, matchedActCommEnt));
            }
        }

        // Reached only when no branch rejected, so mMode changes only on success.
        mMode = mode;

        WritableMap target = Arguments.createMap();
        // Recomputed from the counter, so in NOTICE mode it equals mCurrentNoticeKey because the
        // index has not changed since.
        target.putString(NOTICE_KEY, getNoticeKey());
        ReactPromiseUtils.resolve(promise, target);
    }


    /**
     * Rejects the promise itself when it returns true, so callers must return without touching the
     * promise again.
     */
    private boolean isCurrentModeNotNormal(Promise promise) {
        if (mMode.equals(TYPE_NOTICE) || mMode.equals(TYPE_RIGHT_BUTTON) || mMode.equals(TYPE_RIGHT_TOP_WINDOW)) {
            ReactPromiseUtils.reject(promise, "-1", "current mode is notice or right_button_mode or right_top_window_mode", 1999);
            return true;
        }
        return false;
    }

    // 上报普通/通知态的pv 事件
    private void doReportPageView(MiniAppInfo miniAppInfo) {
        Map<String, String> reportMap = new HashMap<>();
        // The presenter uid comes from the live info, while the viewer uid falls back to the
        // anonymous uid when not logged in.
        MapUtils.put(reportMap, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        MapUtils.put(reportMap, "uid", Long.toString(isLogin ? loginModule.getUid() : loginModule.getAnonymousUid()));
        MapUtils.put(reportMap, "type", "kiwi_adr");
        MapUtils.put(reportMap, "ext_id", miniAppInfo.getExtUuid());
        MapUtils.put(reportMap, "ext_type", miniAppInfo.getExtType());
        MapUtils.put(reportMap, "game_id", Integer.toString(GameIdHelper.getGameId()));
        // Common properties for the mini app are added to the map after the fields above.
        HyExtReportHelper.addCommonProps(reportMap, miniAppInfo);

        // Sent under the panel-show page event name with all collected properties.
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/ext/panelshow", reportMap);
    }

    private String getNoticeKey() {
        // Module name and counter joined by an underscore, for example the module name followed by
        // "_2" after two counted setMode calls.
        return getModuleName() + "_" + mSetModeIndex;
    }
}
