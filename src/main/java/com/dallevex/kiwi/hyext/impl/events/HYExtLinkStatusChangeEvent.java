/*
 * Forwards network link status for the channel types a mini app subscribes to. An on-message adds
 * a channel type to mChannelTypeSet and registers this object as its link status listener; an
 * off-message removes one type, or all when it has no options. onLinkStateChange only dispatches
 * for types still in the set, and unregister drops the bus subscription and every listener.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;

import de.greenrobot.event.Subscribe;

import java.util.HashSet;
import java.util.Set;

import app.core.ReactContextUtil;
import app.core.CollectionUtils;

public class HYExtLinkStatusChangeEvent extends BaseReactEvent implements NSNetUtilApi.LinkStatusListener {

    public static final String TAG = "HYExtLinkStatusChangeEvent";

    public static final String EVENT_NAME = "onLinkStatusChange";

    /**
     * Channel types this instance listens to; changed only inside synchronized methods.
     */
    public final Set<Integer> mChannelTypeSet = new HashSet<>();

    public HYExtLinkStatusChangeEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Subscribe
    public synchronized void onMessage(KiwiExtEvent.OnAdvanceMessage message) {
        if (!EVENT_NAME.equals(message.evName) || ReactContextUtil.getContextHashCode(getReactApplicationContext()) != message.ref) {
            return;
        }

        if (message.options == null) {
            HyExtLogger.error(TAG, "onLinkStatusChange must have channelType set");
            return;
        }
        // A missing channelType key yields -1, which is then added and listened for like any other
        // value.
        int channelType = ReactHelper.safelyParseInt(message.options, "channelType", -1);
        CollectionUtils.add(mChannelTypeSet, channelType);
        NS.get(NSNetUtilApi.class).addLinkStatusListener(channelType, this);
    }

    @Subscribe
    public synchronized void offMessage(KiwiExtEvent.OffAdvanceMessage message) {
        if (!EVENT_NAME.equals(message.evName) || ReactContextUtil.getContextHashCode(getReactApplicationContext()) != message.ref) {
            return;
        }

        // An off-message without options removes listeners for every tracked channel type.
        if (message.options == null) {
            clearListener();
            return;
        }
        int channelType = ReactHelper.safelyParseInt(message.options, "channelType", -1);
        CollectionUtils.remove(mChannelTypeSet, channelType);
        NS.get(NSNetUtilApi.class).removeLinkStatusListener(channelType, this);
    }


    private synchronized void clearListener() {
        for (int channelType : mChannelTypeSet) {
            NS.get(NSNetUtilApi.class).removeLinkStatusListener(channelType, this);
        }
        CollectionUtils.clear(mChannelTypeSet);
    }

    @Override
    public synchronized void unregister() {
        ArkUtils.unregister(this);
        clearListener();
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void onLinkStateChange(int channelType, boolean connected) {
        if (CollectionUtils.contains(mChannelTypeSet, channelType, false)) {
            WritableMap data = Arguments.createMap();
            data.putInt("channelType", channelType);
            data.putBoolean("connected", connected);
            dispatchEvent(EVENT_NAME, data);
        }
    }
}
