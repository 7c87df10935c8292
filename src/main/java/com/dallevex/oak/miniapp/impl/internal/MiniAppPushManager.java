/*
 * Turns raw push payloads into mini app events: once register() adds the single instance as a
 * PushService watcher, onPush decodes payloads for services 1040002 and 1040000 into a Message,
 * onReceivedMessage filters incomplete ones, and doProcessMessage routes by the body's event name.
 * A host hook sees each message first and can end handling by returning true. Handlers parse the
 * JSON body with Gson into a loose map, read fields through static helpers that fall back to null
 * or -1 instead of throwing, and post HyExtEvent objects on the default EventBus. Closing also
 * marks the mini app offline, and status notices on service 1040002 store initial params per
 * extUuid and component key.
 */
package com.dallevex.oak.miniapp.impl.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;
import com.duowan.DEV.MessageBody;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.net.PushService;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ExtInitialParamsStore;
import app.core.HyLog;
import app.core.MapUtils;
import app.core.MiniAppDelegates;
import app.core.MiniAppHost;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.CollectionUtils;

/**
 * 小程序推送管理.
 */
public class MiniAppPushManager implements PushService.IPushWatcher {
    /**
     * Shared parser for every message body; a Gson instance can be reused across calls and
     * threads.
     */
    public static final Gson gson = new Gson();

    /**
     * Returns the one instance held by Holder; the JVM creates it when Holder is first
     * initialized, which happens on first access.
     */
    public static MiniAppPushManager getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static final MiniAppPushManager INSTANCE = new MiniAppPushManager();

        public static MiniAppPushManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private so Holder.INSTANCE is the only instance this class creates.
     */
    private MiniAppPushManager() {

    }

    /**
     * Joins both parts with an underscore, mapping a null part to empty, e.g. ("u1", "app_popup")
     * gives "u1_app_popup" and ("u1", null) gives "u1_". The status handler uses it with extUuid
     * and component tag as the store and event key.
     */
    public static String buildKey(String applicationId, String extUuid) {
        return (applicationId == null ? "" : applicationId) + "_" + (extUuid == null ? "" : extUuid);
    }

    /**
     * code is the push service ID; only 1040002 reaches the parameter-store step. Events matching
     * no branch, and the text notice branch, do nothing. Exceptions, such as malformed JSON from
     * getContent, propagate to onReceivedMessage, which logs them.
     */
    private void doProcessMessage(@NonNull String event, @NonNull Message message, final int code) {

        // Runs before every event branch, so a true result suppresses all built-in handling of
        // this message.
        if (MiniAppDelegates.getPushMessage().onMessage(message)) return;

        if ("ext_close".equals(event)) {
            //永久关闭小程序
            String extUuid = message.header.extUuid;
            Map<String, Object> content = getContent(message);
            // extVersionType is a comma-separated list, e.g. "1,2" becomes the set {1, 2}; a
            // missing or non-string value gives null and leaves the set empty.
            String extVersionTypeStr = parseString(content, "extVersionType");
            String msgToast = parseString(content, "msg");
            final Set<Integer> extVersionTypeSet = new HashSet<>();
            try {
                if (extVersionTypeStr != null) {
                    String[] split = extVersionTypeStr.split(",");
                    for (String s : split) {
                        CollectionUtils.add(extVersionTypeSet, ParseUtil2.parseInt(s, 0));
                    }
                }
            } catch (Exception e) {
                // A failure while splitting or parsing is only logged; the set keeps the entries
                // added before it, and closing still proceeds.
                HyLog.debugTag("MiniAppPushManager", "%s", e);
            }
            // Marking offline happens before the event is posted, with the same version-type set
            // in both calls.
            MiniAppHost.markOffline(extUuid, extVersionTypeSet);
            EventBus.getDefault().post(new HyExtEvent.PermissionRequest(extUuid, msgToast, extVersionTypeSet));
        } else if ("ext_component_text_notice".equals(event)) {
            //文本通知
        } else if ("ext_component_status_notice".equals(event)) {
            //状态变化通知
            Map<String, Object> content = getContent(message);
            // Gson returns null for a null or empty body, so such a notice is dropped here.
            if (content == null) return;
            List<String> odComponentTypeTag = parseList_string(content, "componentTypeTags");
            String odExtUuid = parseString(content, "extUuid");
            // Both timestamps go through parseInt and are widened to long; neither is used further
            // in this branch.
            long odTriggerTime = parseInt(content, "triggerTime");
            int odIsCountDown = parseInt(content, "isCountDown");
            int odCountDown = parseInt(content, "countDown");
            int odIsCornerMark = parseInt(content, "isCornerMark");
            String odCornerMarkUrl = parseString(content, "cornerMarkUrl");
            long odServerCurrentTime = parseInt(content, "serverCurrentTime");
            int odShowFlag = parseInt(content, "showFlag");
            // The popup state is posted only for a tag list without "app_panel" that has
            // "app_popup": ["app_popup"] posts, ["app_panel", "app_popup"] does not, and a missing
            // list posts nothing.
            if (odComponentTypeTag != null && !ListUtils.contains(odComponentTypeTag, "app_panel")) {
                if (ListUtils.contains(odComponentTypeTag, "app_popup")) {
                    //引起弹窗状态变更
                    EventBus.getDefault().post(new HyExtEvent.PageState(odExtUuid, odShowFlag));
                }
            }
            // Storing params requires service 1040002, a non-empty tag list, a param map, a
            // non-empty extUuid and showFlag 2 or 3; any other case returns without storing.
            if (code == 1040002) {
                Map<String, String> odParam = parseMap_string_string(content, "param");
                if (odComponentTypeTag == null || odComponentTypeTag.size() == 0) return;
                if (odParam == null) return;
                if (TextUtils.isEmpty(odExtUuid)) return;
                if (odShowFlag != 2
                        && odShowFlag != 3) return;
                // Each tag gets its own key, e.g. extUuid "u1" with tags ["a", "b"] stores the
                // same map under "u1_a" and "u1_b" and posts one EventParams for each.
                for (String componentTag : odComponentTypeTag) {
                    String key = buildKey(odExtUuid, componentTag);
                    ExtInitialParamsStore.getInstance().setExtInitialParams(key, odParam);
                    EventBus.getDefault().post(new HyExtEvent.EventParams(odParam, key));
                }
            }
        } else if ("ext_red_dot_notice".equals(event)) {
            //红点通知
            String extUuid = message.header.extUuid;
            Map<String, Object> content = getContent(message);
            if (content == null) return;
            long triggerTime = parseLong(content, "triggerTime");
            long serverCurrentTime = parseLong(content, "serverCurrentTime");
            EventBus.getDefault().post(new HyExtEvent.CacheEntry(extUuid, true, true, triggerTime, serverCurrentTime));
        } else if ("ext_red_dot_notice_hide".equals(event)) {
            //通知隐藏红点
            String extUuid = message.header.extUuid;
            Map<String, Object> content = getContent(message);
            if (content == null) return;
            long triggerTime = parseLong(content, "triggerTime");
            long serverCurrentTime = parseLong(content, "serverCurrentTime");
            EventBus.getDefault().post(new HyExtEvent.CacheEntry(extUuid, true, false, triggerTime, serverCurrentTime));
        }
    }


    /**
     * Gson maps JSON numbers to Double, objects to maps and arrays to lists when the target is
     * Object, which is why the helpers below check for Double; the anonymous TypeToken subclass
     * keeps the generic map type at runtime.
     */
    private Map<String, Object> getContent(@NonNull Message message) {
        String content = message.body.content;
        Type mapType = new TypeToken<Map<String, Object>>() {
        }.getType();
        return gson.fromJson(content, mapType);
    }

    /**
     * A value of another type, such as the number 5.0, fails the cast, and the catch returns null
     * instead.
     */
    public static String parseString(Map<String, Object> content, String key) {
        try {
            Object o = MapUtils.getOrNull(content, key);
            if (o == null) return null;
            return (String) o;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Accepts any Number, so a Gson Double 12345.0 gives 12345; a missing key or a non-number
     * gives -1.
     */
    public static long parseLong(Map<String, Object> content, String key) {
        Object o = MapUtils.getOrNull(content, key);
        if (o == null) return -1;
        if (o instanceof Number) return ((Number) o).longValue();
        return -1;
    }

    /**
     * A Double is truncated toward zero (2.9 gives 2), an Integer passes through, and any other
     * type fails the cast to int and returns -1. A missing key also gives -1, so callers cannot
     * tell it from a stored -1.
     */
    public static int parseInt(Map<String, Object> content, String key) {
        try {
            Object o = MapUtils.getOrNull(content, key);
            if (o == null) return -1;
            if (o instanceof Double) {
                return ((Double) o).intValue();
            } else if (o instanceof Integer) {
                return ((Integer) o);
            }
            return (int) o;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The cast is unchecked: only a value that is not a List is rejected here (giving null), and
     * element types are not verified.
     */
    public static List<String> parseList_string(Map<String, Object> content, String key) {
        try {
            Object o = MapUtils.getOrNull(content, key);
            if (o == null) return null;
            return (List<String>) o;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The cast is unchecked as well: a value that is not a Map gives null, and neither keys nor
     * values are verified as strings.
     */
    public static Map<String, String> parseMap_string_string(Map<String, Object> content, String key) {
        try {
            Object o = MapUtils.getOrNull(content, key);
            if (o == null) return null;
            return (Map<String, String>) o;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drops messages without a body or header, and logs and drops those with an empty event name.
     * The catch keeps a failure in one message from escaping into the PushService callback.
     */
    private void onReceivedMessage(@NonNull Message message, final int code) {
        // 解析消息
        MessageBody body = message.body;
        if (body == null || message.header == null) return;

        String event = body.event;
        if (TextUtils.isEmpty(event)) {
            HyLog.errorTag("MiniAppPushManager", "event not support yet");
            return;
        }

        try {
            doProcessMessage(event, message, code);
        } catch (Exception e) {
            HyLog.errorTag("MiniAppPushManager", "ProcessError:\n%s", e);
        }
    }

    /**
     * Until this is called onPush receives nothing, so the whole push path depends on it.
     */
    public void register() {
        PushService.getInstance().addWatcher(this);
    }

    @Override
    public void onPush(int serviceID, byte[] messageData) {
        switch (serviceID) {
            case 1040002:
            case 1040000:
                Message message = null;
                try {
                    message = new Message();
                    JceInputStream inputStream = new JceInputStream(messageData);
                    message.readFrom(inputStream);
                } catch (Exception e) {
                    HyLog.errorTag("MiniAppPushManager", "%s", e);
                }
                if (message != null) {
                    onReceivedMessage(message, serviceID);
                }
        }
    }
}
