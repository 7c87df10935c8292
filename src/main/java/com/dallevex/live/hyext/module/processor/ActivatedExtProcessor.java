/*
 * Forwards "activated" notifications for one extension to its JS side. Two bus slots on executor 1
 * handle a pop-return event and a control event. Each checks that the event belongs to this
 * processor's extension, then calls process with the event's parameters. process sends them as the
 * JS "activated" event. When the parameters are empty, it replays the map cached in
 * ReactHelper2.cache under the extension uuid, which AppearExtProcessor.process fills. JS event
 * filters are accepted but ignored.
 */
package com.dallevex.live.hyext.module.processor;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.Map;

import app.core.HyExtControlEvent;
import app.core.HyExtPopReturnEvent;
import app.core.ReactHelper2;

public class ActivatedExtProcessor extends BaseProcessor {
    public ActivatedExtProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider iProcessorInfoProvider) {
        super(reactContext, lifecycleOwner, iProcessorInfoProvider);
    }

    /**
     * Needs the provider, its ext info and its com endpoint all non-null. The event must match
     * both the uuid and the endpoint's extType, so the same extension arriving for a different
     * endpoint type is ignored.
     */
    @IASlot(executorID = 1)
    public void onHYExtActivatedEvent(HyExtPopReturnEvent event) {
        if (mIProcessorInfoProvider == null || mIProcessorInfoProvider.getProcessExtInfo() == null || mIProcessorInfoProvider.getProcessExtComEndpoint() == null) {
            return;
        }
        if (StringUtils.equal(event.extInfo.extUuid, mIProcessorInfoProvider.getProcessExtInfo().extUuid) && StringUtils.equal(event.extType, mIProcessorInfoProvider.getProcessExtComEndpoint().extType)) {
            process(event.params, event.extInfo.extUuid);
        }
    }

    /**
     * Unlike the pop-return handler, this checks no extType and needs no com endpoint, but it only
     * reacts when the event's show flag is true.
     */
    @IASlot(executorID = 1)
    public void onHyExtControlEvent(HyExtControlEvent hyExtControlEvent) {
        // Control events are processed only when their uuid matches this processor's extension.
        if (hyExtControlEvent.show && mIProcessorInfoProvider != null && mIProcessorInfoProvider.getProcessExtInfo() != null
                && StringUtils.equal(hyExtControlEvent.extMain.extUuid, mIProcessorInfoProvider.getProcessExtInfo().extUuid)) {
            process(hyExtControlEvent.extras, hyExtControlEvent.extMain.extUuid);
        }
    }

    /**
     * Does nothing while isEnable is false. Non-empty event params win. With a null or empty map
     * it falls back to the cached params for extUuid. If both are empty, no event is sent.
     */
    public void process(Map map, String extUuid) {
        if (!isEnable) {
            return;
        }
        if (!FP.empty(map)) {
            L.info("ActivatedExtProcessor", map.toString());
            dispatchJSEvent("activated", ReactHelper2.fromMap(map));
        } else if (!FP.empty(ReactHelper2.cache.get(extUuid))) {
            dispatchJSEvent("activated", ReactHelper2.fromMap(ReactHelper2.cache.get(extUuid)));
            L.info("ActivatedExtProcessor", ReactHelper2.cache.toString());
        }
    }

    /**
     * Empty override, so filters posted from JS have no effect on this processor.
     */
    @Override // com.dallevex.live.hyext.common.base.BaseProcessor
    public void postEventFilter(ReadableMap readableMap) {
    }
}
