/*
 * Keeps HYExtNativeEvent entries per (name, uuid) and lets them hold back a native operation until
 * an extension answers. addEvent and onCatchInterceptFlag insert or update entries and then
 * re-sort. commonInterceptOperation walks the entries for one event name in sorted order and
 * prunes those whose invoke() returns false. The first entry with flag 1 takes the caller's
 * callback, opens its extension and starts a timeout; if none does, the callback runs at once.
 * endInterceptOperation and endLiveOperation later settle a held operation. The instance registers
 * with ArkUtils in onCreate, and onStop unregisters it and clears every entry.
 */
package com.dallevex.live.hyext;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.hyext.api.IHYExtNativeInterceptor;
import com.dallevex.live.hyext.api.INMCallback;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.event.HYExtNativeEvent;
import com.dallevex.live.service.InitServiceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.EndLiveEvent;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;

/**
 * Registry of native events keyed by (name, uuid) and kept sorted by HYExtNativeEvent's own
 * ordering. Every method that touches the list is synchronized on this instance.
 */
@InitServiceType(type = "ASYN")
public class HYExtNativeInterceptor extends ScreenLifecycle implements IHYExtNativeInterceptor {

    /**
     * Mutated through CrashSafeListUtil and only under this instance's monitor.
     */
    public final List<HYExtNativeEvent> events = new ArrayList<>();

    @Override
    public synchronized void onCatchInterceptFlag(int flag, String name, String uuid) {
        // An existing entry keeps its priority and callback and only changes its flag; a new one
        // starts with priority 0 and no callback.
        boolean hadAdd = false;
        for (HYExtNativeEvent event : events) {
            if(TextUtils.equals(name, event.getName()) && TextUtils.equals(uuid, event.getUuid())) {
                hadAdd = true;
                event.setFlag(flag);
                break;
            }
        }
        if(!hadAdd) {
            CrashSafeListUtil.add(events, new HYExtNativeEvent(uuid, name, 0, null, flag));
        }
        Collections.sort(events);
    }

    @Override
    public synchronized void endInterceptOperation(String name, String uuid, int result) {
        // Only entries currently intercepting are settled: the timeout is cancelled first, a
        // result of 1 runs the stored action, any other result discards it.
        for (HYExtNativeEvent event : events) {
            if (TextUtils.equals(name, event.getName()) && TextUtils.equals(uuid, event.getUuid())
                    && event.isIntercept()) {
                event.removeTimeOut();
                if (result == 1) {
                    event.doAction();
                }
                event.removeAction();
            }
        }
    }

    private void onOpenHYExt(String uuid, FragmentManager fm) {
        IReactService iReactService = ServiceCenter.getInstance().getService(IReactService.class);
        if(iReactService == null) {
            return;
        }
        iReactService.openHYExt(uuid, fm);
    }

    @Override
    public synchronized void commonInterceptOperation(FragmentManager fm, IHYExtNativeInterceptor.OnCallback callback, String eventName) {
        // While an entry for this name is still intercepting, a repeated call returns without
        // running the callback.
        boolean isDisabled = false;
        for (HYExtNativeEvent event : events) {
            if(TextUtils.equals(event.getName(), eventName) && event.isIntercept()) {
                isDisabled = true;
                break;
            }
        }
        if(isDisabled) {
            return;
        }
        boolean isSkip = false;
        final Iterator<HYExtNativeEvent> iterator = CrashSafeListUtil.iterator(events);
        while (iterator.hasNext()) {
            final HYExtNativeEvent event = iterator.next();
            if(TextUtils.equals(event.getName(), eventName)) {
                // An entry whose invoke() fails loses its callback and is removed from the list.
                if(!event.invoke()) {
                    event.removeCallback();
                    iterator.remove();
                    continue;
                }
                // Only the first flag-1 entry takes over, yet later entries are still invoked.
                // With A (flag 0), B (flag 1) and C (flag 1), all three are invoked, but only B
                // holds the callback and opens its extension.
                if(event.getFlag() == 1 && !isSkip) {
                    isSkip = true;
                    event.setAction(callback);
                    onOpenHYExt(event.getUuid(), fm);
                    event.setTimeOut();
                }
            }
        }
        // The callback runs synchronously on the calling thread, inside the lock.
        if(!isSkip) {
            callback.onCallback();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
        // Cleared under the same monitor as the synchronized methods, so no walk sees a
        // half-cleared list.
        synchronized (this) {
            CrashSafeListUtil.clear(events);
        }
    }

    @Override
    public synchronized void addEvent(String uuid, String name, int priority, INMCallback callback) {
        boolean isExisted = false;
        for (HYExtNativeEvent event : events) {
            if(TextUtils.equals(event.getName(), name)
                    && TextUtils.equals(event.getUuid(), uuid)) {
                isExisted = true;
                event.setPriority(priority);
                event.setCallback(callback);
                break;
            }
        }
        if(!isExisted) {
            CrashSafeListUtil.add(events, new HYExtNativeEvent(uuid, name, priority, callback, 0));
        }
        Collections.sort(events);
    }

    @Override
    public synchronized void removeEvent(String name, String uuid) {
        final Iterator<HYExtNativeEvent> iterator = CrashSafeListUtil.iterator(events);
        while (iterator.hasNext()) {
            final HYExtNativeEvent event = iterator.next();
            if(TextUtils.equals(event.getName(), name)
                    && TextUtils.equals(event.getUuid(), uuid)) {
                // The action stored for an intercepting entry is removed so that it does not
                // outlive the entry.
                if(event.isIntercept()) {
                    event.removeAction();
                }
                event.removeCallback();
                iterator.remove();
            }
        }
        Collections.sort(events);
    }

    @Override
    public synchronized void endLiveOperation(String uuid, int result) {
        // Settles only the first "event_end_live" entry for the uuid, whether or not it is
        // intercepting; a result of 1 posts an EndLiveEvent instead of running the stored action.
        for (HYExtNativeEvent event : events) {
            if(TextUtils.equals("event_end_live", event.getName())
                    && TextUtils.equals(uuid, event.getUuid())) {
                event.removeTimeOut();
                event.removeAction();
                if (result == 1) {
                    ArkUtils.send(new EndLiveEvent(uuid));
                }
                break;
            }
        }
    }

}
