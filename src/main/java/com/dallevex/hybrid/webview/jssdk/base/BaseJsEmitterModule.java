/*
 * Keeps the set of event ids that JavaScript has subscribed to, and forwards native events to one
 * OnJsEventChange listener only for ids in that set. Subscriptions come in through on and off, and
 * subclasses report events through onChanged. onRefresh drops the subscriptions but keeps the
 * listener, while onDestroy drops both and then calls unregister.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JS Module, 支持 on/off
 */

public abstract class BaseJsEmitterModule extends BaseJsModule {
    public static final String TAG = "BaseJsEmitterModule";

    /**
     * Listener that onChanged forwards to; while it is null, onChanged only logs.
     */
    public OnJsEventChange mCallback;
    /**
     * Maps each subscribed event id to the params given when it was subscribed, which may be null.
     */
    @NonNull
    public final Map<String, Object> mEvents = new HashMap<>();

    public void register() {

    }

    public void unregister() {

    }

    public void off(String eventId) {
        if (TextUtils.isEmpty(eventId) || !mEvents.containsKey(eventId)) {
            return;
        }
        WebLog.info(TAG, "[removeEvent] eventId = %s", eventId);
        mEvents.remove(eventId);
    }

    /**
     * 添加js的事件
     * @param eventId id
     * @param params  参数，可以为null。
     */
    public void on(String eventId, Object params) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A repeated on for the same id keeps the first params and ignores later ones.
        if (!mEvents.containsKey(eventId)) {
            WebLog.info(TAG, "[addEvent] eventId = %s", eventId);
            mEvents.put(eventId, params);
        }
    }

    public void onChanged(String eventId) {
        onChanged(eventId, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEvents.clear();
        mCallback = null;
        unregister();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mEvents.clear();
    }

    public void setCallback(@NonNull OnJsEventChange callback) {
        this.mCallback = callback;
    }


    /**
     * @param eventId   事件id
     * @param eventData 返回的数据
     */
    public void onChanged(String eventId, Object eventData) {
        WebLog.debug(getName(), "onChange, eventId = %s", eventId);
        if (mCallback == null) {
            return;
        }
        // Example: module "Foo" and event "bar" give "Foo.bar". Both the prefixed id and the bare
        // id are checked, so a page subscribed under both receives two calls.
        String fullEventId = String.format(JsSdkConst.FULL_EVENT_ID_UNFORMATTED, getName(), eventId);
        if (mEvents.containsKey(fullEventId)) {
            mCallback.onChange(fullEventId, eventData);
        }
        if (mEvents.containsKey(eventId)) {
            mCallback.onChange(eventId, eventData);
        }
    }

    public List<String> getCompatiableEventIds() {
        return null;
    }
}
