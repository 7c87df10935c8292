/*
 * Groups plain payload classes for events exchanged with mini apps. Most are holders whose public
 * final fields are set once in the constructor. Several carry a React Native Promise that the
 * handler settles to answer the JS caller. The classes extending MiniAppMatcher pass a MiniAppInfo
 * up to that base class. The two notice classes at the end have public fields that are not final.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;

import app.core.MiniAppMatcher;

/**
 * 直播侧状态事件总线
 */
@Deprecated
public class KiwiExtEvent {

    // 小程序加载完成
    public static class MiniAppLoadCompletionEvent extends MiniAppMatcher {
        /**
         * Hands the info to MiniAppMatcher and adds no fields of its own.
         */
        public MiniAppLoadCompletionEvent(MiniAppInfo iMiniInfo) {
            super(iMiniInfo);
        }
    }

    /**
     * Empty event: its type alone carries the meaning.
     */
    public static class PostWebViewContainerLayoutEvent {

    }

    /**
     * Width and height are stored exactly as given, with no unit conversion, alongside the
     * orientation flag.
     */
    public static class MiniAppWebViewContainerLayoutChangedEvent {
        public final int containerWidth;
        public final int containerHeight;
        public final boolean isLandscape;    // 当前是否是横屏模式

        public MiniAppWebViewContainerLayoutChangedEvent(int width, int height, boolean isLandscape) {
            this.containerWidth = width;
            this.containerHeight = height;
            this.isLandscape = isLandscape;
        }
    }

    /**
     * iFrom is stored as a raw int, and nothing here limits its values.
     */
    public static class UIVisibilityStateChangeEvent {
        public final boolean bVisibility;
        public final int iFrom;

        public UIVisibilityStateChangeEvent(boolean visibility, int from) {
            this.bVisibility = visibility;
            this.iFrom = from;
        }
    }

    /**
     * The constructor takes layout params before the promise, which is not the order the fields
     * are declared in. Keep that order in mind when creating the event.
     */
    public static class OpenWebViewEvent {
        public final String sUrl;
        public final Promise oPromise;
        public final ReadableMap oLayoutParams;

        public OpenWebViewEvent(String url, ReadableMap layoutParams, Promise promise) {
            this.sUrl = url;
            this.oLayoutParams = layoutParams;
            this.oPromise = promise;
        }
    }

    public static class SetWebViewLayoutEvent {
        public final ReadableMap oParams;
        public final Promise oPromise;

        public SetWebViewLayoutEvent(ReadableMap params, Promise promise) {
            this.oParams = params;
            this.oPromise = promise;
        }
    }

    /**
     * Names the web view only by an int hash code, not by a reference to it.
     */
    public static class CloseWebViewEvent {
        public final int iWebViewHashCode;

        public CloseWebViewEvent(int hashCode) {
            this.iWebViewHashCode = hashCode;
        }
    }

    /**
     * The On and Off WUP messages hold the same three values. Their constructors take eventName,
     * uri and then contextId.
     */
    public static class OnWupMessage {
        public final int mContextId;
        public final String uri;
        public final String eventName;

        public OnWupMessage(String eventName, String uri, int contextId) {
            this.eventName = eventName;
            this.uri = uri;
            this.mContextId = contextId;
        }
    }
    public static class OffWupMessage  {
        public final int mContextId;
        public final String uri;
        public final String eventName;

        public OffWupMessage(String eventName, String uri, int contextId) {
            this.eventName = eventName;
            this.uri = uri;
            this.mContextId = contextId;
        }
    }

    /**
     * The On and Off advance messages share the same shape: an event name, its ReadableMap options
     * and an int ref.
     */
    public static class OnAdvanceMessage {
        public final String evName;
        public final ReadableMap options;
        public final int ref;

        public OnAdvanceMessage(String eventName, ReadableMap options, int ref) {
            this.evName = eventName;
            this.options = options;
            this.ref = ref;
        }
    }

    public static class OffAdvanceMessage {
        public final String evName;
        public final ReadableMap options;
        public final int ref;

        public OffAdvanceMessage(String eventName, ReadableMap options, int ref) {
            this.evName = eventName;
            this.options = options;
            this.ref = ref;
        }
    }

    /**
     * Add and Remove name both the event and the address id. RemoveAllPlayerStateObserver carries
     * only the address id and no event name.
     */
    public static class AddPlayerStateObserver {
        public final int mAddrId;
        public final String mEventName;

        public AddPlayerStateObserver(String eventName, int addrId) {
            this.mEventName = eventName;
            this.mAddrId = addrId;
        }
    }

    public static class RemovePlayerStateObserver {
        public final int mAddrId;
        public final String mEventName;

        public RemovePlayerStateObserver(String eventName, int addrId) {
            this.mEventName = eventName;
            this.mAddrId = addrId;
        }
    }

    public static class RemoveAllPlayerStateObserver {
        public final int mAddrId;

        public RemoveAllPlayerStateObserver(int addrId) {
            this.mAddrId = addrId;
        }
    }

    /**
     * The one-argument constructor sets isLandscape to true, so new OpenLandscapeMiniApp(info) is
     * the same as new OpenLandscapeMiniApp(info, true).
     */
    public static class OpenLandscapeMiniApp extends MiniAppMatcher {

        public final boolean isLandscape;

        public OpenLandscapeMiniApp(MiniAppInfo miniAppInfo, boolean isLandscape) {
            super(miniAppInfo);
            this.isLandscape = isLandscape;
        }

        public OpenLandscapeMiniApp(MiniAppInfo miniAppInfo) {
            this(miniAppInfo, true);
        }
    }

    /**
     * Unlike OpenLandscapeMiniApp, this does not extend MiniAppMatcher. It names the app by its
     * ExtMain and an extension type string.
     */
    public static class HideLandscapeMiniApp {
        public final ExtMain oExtMain;
        public final String sExtType;

        public HideLandscapeMiniApp(ExtMain extMain, String extType) {
            this.oExtMain = extMain;
            this.sExtType = extType;
        }
    }

    public static class DispatchTouchEvent {
        /**
         * The event field is meant to hold SINGLE_TAP or DOUBLE_TAP, but the constructor does not
         * check it.
         */
        public static final int SINGLE_TAP = 1;
        public static final int DOUBLE_TAP = 2;

        public final int event;
        public final Promise promise;
        public final double x;
        public final double y;

        /**
         * Resolves with null. Without a promise, both success and failed do nothing, so the event
         * can be posted when no caller is waiting.
         */
        public void success() {
            if (promise != null) {
                promise.resolve(null);
            }
        }

        public void failed(int code, String msg) {
            if (promise != null) {
                // The int code becomes the reject code string through concatenation. For example,
                // code 5 rejects with "5".
                promise.reject("" + code, msg);
            }
        }

        public DispatchTouchEvent(int event, double x, double y, Promise promise) {
            this.event = event;
            this.x = x;
            this.y = y;
            this.promise = promise;
        }
    }

    public static class LandscapeSecondColumnFilledEvent {
        public final boolean mFilled;

        public LandscapeSecondColumnFilledEvent(boolean filled) {
            this.mFilled = filled;
        }
    }

    /**
     * 全局小程序关闭事件
     */
    public static class GlobalMiniAppCloseEvent {
        /**
         * The closing app is identified only by its uuid.
         */
        public final String extUuid;

        public GlobalMiniAppCloseEvent(String extUuid) {
            this.extUuid = extUuid;
        }
    }

    /**
     * The type and confirm flag are stored as given, next to the matched app info.
     */
    public static class UserInteractEvent extends MiniAppMatcher {
        public final String mType;
        public final boolean mConfirm;
        public UserInteractEvent(MiniAppInfo iMiniInfo, String type, boolean confirm) {
            super(iMiniInfo);
            this.mType = type;
            this.mConfirm = confirm;
        }
    }

    /**
     * Fields are public and not final, so a receiver can change them after the notice is built.
     * None of the int flags is validated by the constructor.
     */
    public static class MiniAppStatusNotice {
        public String extUuid;
        public int triggerTime; // 时间戳
        public String componentTypeTags; // 斜杠左侧为组件逻辑分类	，右侧为组件类型分类
        public int isCountDown; // 倒计时状态	枚举值0：不需要倒计时；1：需要倒计时
        public int countDown; // 置顶消失时长（ms）
        public int isCornerMark; // 组件是否需要角标 1：需要；0：不需要
        public String cornerMarkUrl; // 组件角标url地址
        public int serverCurrentTime; // 服务端当前时间
        public int showFlag; // 是否立即生效 1：是；0：否

        public MiniAppStatusNotice(String extUuid, int triggerTime, String componentTypeTags,
                                   int isCountDown, int countDown, int isCornerMark, String cornerMarkUrl,
                                   int serverCurrentTime, int showFlag) {
            this.extUuid = extUuid;
            this.triggerTime = triggerTime;
            this.componentTypeTags = componentTypeTags;
            this.isCountDown = isCountDown;
            this.countDown = countDown;
            this.isCornerMark = isCornerMark;
            this.cornerMarkUrl = cornerMarkUrl;
            this.serverCurrentTime = serverCurrentTime;
            this.showFlag = showFlag;
        }
    }

    /**
     * Shares extUuid and componentTypeTags with MiniAppStatusNotice and adds a tips string. Its
     * fields can also be changed after construction.
     */
    public static class MiniAppShowComponentNotice {
        public String extUuid;
        public String componentTypeTags;
        public String tips; // 提示

        public MiniAppShowComponentNotice(String extUuid, String componentTypeTags, String tips) {
            this.extUuid = extUuid;
            this.componentTypeTags = componentTypeTags;
            this.tips = tips;
        }
    }
}
