/*
 * Forwards subscriber notices to JavaScript as "subscriberChange" events, filtered by a nickname
 * that JS supplies through postEventFilter. applyFilter must run before anything is sent, because
 * it turns the processor on and sets presenterNick. A null filter sets presenterNick to null,
 * which blocks every dispatch. A filter without "userNick" gives an empty string, which lets every
 * subscriber through. Otherwise only entries whose nick equals the filter are sent.
 */
package com.dallevex.live.hyext.module.subscribe;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

import app.core.MapUtils2;
import app.core.MessageClickEvent;
import app.core.ReactHelper2;
import app.core.ReactUdbHelper;

public class SubscribeProcessor extends BaseProcessor {

    /**
     * Null blocks dispatch, empty passes every subscriber, and any other value keeps only exact
     * nick matches.
     */
    public String presenterNick;

    public SubscribeProcessor(ReactApplicationContext context, LifecycleOwner owner, IProcessorInfoProvider infoProvider) {
        super(context, owner, infoProvider);
    }

    // An empty filter nick lets every subscriber through.
    public final boolean isOtherSubscriber(String value) {
        // Example: with filter "a", a subscriber named "b" returns true and is skipped, while "a"
        // returns false and is kept.
        return !TextUtils.isEmpty(presenterNick) && !presenterNick.equals(value);
    }

    public void dispatchSubscribers(MessageClickEvent event, String appId) {
        // The null filter check runs before the isEnable check, so a cleared filter stops events
        // even though applyFilter has set isEnable.
        if (event != null && !FP.empty(event.subscribers) && presenterNick != null) {
            if (!isEnable) return;
            WritableMap params = Arguments.createMap();
            WritableArray array = Arguments.createArray();
            for (Map.Entry<Long, String> entry : MapUtils2.entrySet(event.subscribers)) {
                if (!isOtherSubscriber(entry.getValue())) {
                    WritableMap map = Arguments.createMap();
                    map.putString("userNick", entry.getValue());
                    map.putString("unionId", ReactUdbHelper.getUnionId2(entry.getKey(), appId));
                    array.pushMap(map);
                }
            }
            // No event is sent when every subscriber was filtered out.
            if (array.size() > 0) {
                params.putArray("subscriberList", array);
                dispatchJSEvent("subscriberChange", params);
            }
        }
    }

    public void applyFilter(ReadableMap filter) {
        // Enabling happens before the null check, so even a null filter leaves the processor
        // enabled but silent.
        isEnable = true;
        if (filter == null) {
            presenterNick = null;
            return;
        }
        presenterNick = ReactHelper2.getStringOr(filter, "userNick", "");
    }

    @Override
    public void postEventFilter(ReadableMap filter) {
        applyFilter(filter);
    }

    @IASlot
    public void onSubscriberPresenter(MessageClickEvent event) {
        dispatchSubscribers(event, getExtAppId());
    }
}
