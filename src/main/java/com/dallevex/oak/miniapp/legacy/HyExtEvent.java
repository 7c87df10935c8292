/*
 * Groups plain value holders that carry mini-app events and parameters. Several classes extend
 * MiniAppMatcher and pass a MiniAppInfo to its constructor, which ties each such event to one mini
 * app. The other classes stand alone with public fields. No class checks or transforms its input;
 * each constructor only stores its arguments. ResizeEvent and ParamsEvent also carry a React
 * Native Promise next to their data.
 */
package com.dallevex.oak.miniapp.legacy;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;

import java.util.Map;
import java.util.Set;

import app.core.MiniAppMatcher;

@SuppressWarnings("unused")
@Deprecated
public class HyExtEvent {

    /**
     * 打开小程序.
     */
    public static class PopupParams {
        // 当前的 miniAppInfo
        public MiniAppInfo miniAppInfo;
        // 当前的 miniApp 弹窗
        public MiniAppPopupFragment popupFragment;

        /**
         * Both arguments are stored as given in non-final public fields, so holders can swap the
         * info or fragment later.
         */
        public PopupParams(MiniAppInfo miniAppInfo, MiniAppPopupFragment fragment) {
            this.miniAppInfo = miniAppInfo;
            this.popupFragment = fragment;
        }
    }

    /**
     * 修改缓存.
     */
    public static class CacheEntry {
        public String key; //the key of the cached data;
        public boolean enable; //the status of the cached data
        public boolean cached; //a flag indicating whether cache was present on the settings that were just called or not.
        public long timestamp; //the timestamp of the cached data

        /**
         * All four stored fields are public and non-final, so they can be changed after
         * construction.
         */
        public CacheEntry(String key, boolean enable, boolean cached, long timestamp, long cacheSize) {
            this.key = key;
            this.enable = enable;
            this.cached = cached;
            this.timestamp = timestamp;
        }
    }

    /**
     * Four free-form strings set together; none is checked, so any may be null.
     */
    public static class TextParams {
        public String name, value, type, extra;

        public TextParams(String name, String value, String type, String extra) {
            this.name = name;
            this.value = value;
            this.type = type;
            this.extra = extra;
        }
    }

    /**
     * 设置当前小程序状态
     */
    public static class ResizeEvent extends MiniAppMatcher {
        public final boolean visible;
        public final double x, y, width, height;
        public final String message;
        public final Promise promise;

        /**
         * Position and size are stored as doubles with no range checks. All fields are final, and
         * the handler can resolve or reject the Promise to answer the caller.
         */
        public ResizeEvent(MiniAppInfo miniAppInfo, boolean visible, double x, double y, double width, double height,
                           String message, Promise promise) {
            super(miniAppInfo);
            this.visible = visible;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.message = message;
            this.promise = promise;
        }
    }

    /**
     * 显示对话框
     */
    public static class MessageEvent extends MiniAppMatcher {
        public String title;
        public String content;

        /**
         * Unlike ResizeEvent, title and content are non-final and can be changed after
         * construction.
         */
        public MessageEvent(MiniAppInfo miniAppInfo, String title, String content) {
            super(miniAppInfo);
            this.title = title;
            this.content = content;
        }
    }

    /**
     * 上报数据
     */
    public static class EventParams {
        public Map<String, String> params;
        public String name;

        /**
         * The argument order is params first, then name. getParam() returns the stored map itself,
         * so changes made through it affect this object.
         */
        public EventParams(Map<String, String> params, String name) {
            this.params = params;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getParam() {
            return params;
        }
    }

    /**
     * ShowEvent, HideEvent and DismissEvent hold nothing beyond the MiniAppInfo given to
     * MiniAppMatcher, so only the class tells them apart.
     */
    public static class ShowEvent extends MiniAppMatcher {

        public ShowEvent(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    public static class HideEvent extends MiniAppMatcher {

        public HideEvent(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    public static class DismissEvent extends MiniAppMatcher {
        public DismissEvent(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    public static class AnimateEvent extends MiniAppMatcher {
        public final String tag;
        public final int duration;
        public final int repeatCount;
        public final boolean animated;

        /**
         * Tag, duration, repeat count and the animated flag are kept as given; no unit or range is
         * enforced here.
         */
        public AnimateEvent(MiniAppInfo miniAppInfo, String tag, int duration, int repeatCount, boolean animated) {
            super(miniAppInfo);
            this.tag = tag;
            this.duration = duration;
            this.repeatCount = repeatCount;
            this.animated = animated;
        }
    }

    /**
     * 获取当前小程序的一些参数
     */
    public static class ParamsEvent extends MiniAppMatcher {
        public final ReadableMap params;
        public final Promise promise;

        /**
         * The ReadableMap is kept by reference, next to the Promise that goes with it.
         */
        public ParamsEvent(MiniAppInfo miniAppInfo, ReadableMap params, Promise promise) {
            super(miniAppInfo);
            this.params = params;
            this.promise = promise;
        }
    }

    /**
     * 页面状态事件.
     */
    public static class PageState {
        public String pagePath;
        public int pageIndex;

        /**
         * Path and index are mutable public fields, stored without validation.
         */
        public PageState(String pagePath, int pageIndex) {
            this.pagePath = pagePath;
            this.pageIndex = pageIndex;
        }
    }

    public static class PermissionRequest {
        public String scope;
        public String description;
        public Set<Integer> permissionCodes;

        /**
         * The caller's Set of permission codes is kept by reference, so later changes to that set
         * show through here.
         */
        public PermissionRequest(String scope, String description, Set<Integer> permissionCodes) {
            this.scope = scope;
            this.description = description;
            this.permissionCodes = permissionCodes;
        }
    }


    /**
     * A mini app's red dot: show or hide it on the entry of extUuid; triggerTime is in seconds,
     * fromNs tells a notice pushed by the server from one the mini app sent itself.
     */
    public static class RedDotNotice {
        public final String extUuid;
        public final boolean show;
        public final long triggerTime;
        public final boolean fromNs;

        /**
         * All four fields are final, and triggerTime is stored exactly as passed, with no
         * conversion.
         */
        public RedDotNotice(String extUuid, boolean show, long triggerTime, boolean fromNs) {
            this.extUuid = extUuid;
            this.show = show;
            this.triggerTime = triggerTime;
            this.fromNs = fromNs;
        }
    }
}
