/*
 * Base for bridge modules that expose events. Subclasses supply their events through addEvents
 * during construction. Every non-null event is registered when the module initializes and
 * unregistered when the React instance is destroyed.
 */
package com.dallevex.kiwi.hyext.base;

import com.dallevex.mtp.utils.FP;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import app.core.ListUtils;

public abstract class BaseEventHyExtModule extends BaseHyExtModule {

    private List<HyExtEvent> mEventList = new ArrayList<>();

    public BaseEventHyExtModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        // addEvents runs from this constructor, before the subclass's field initializers and
        // constructor body. An override can therefore rely only on the context passed in.
        initEvents(reactContext);
    }

    private void initEvents(ReactApplicationContext reactContext) {
        List<HyExtEvent> events = addEvents(reactContext);
        if (!FP.empty(events)) {
            ListUtils.addAll(mEventList, events, false);
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Null entries from addEvents are skipped here and in onCatalystInstanceDestroy.
        for (HyExtEvent event : mEventList) {
            if (event != null) {
                event.register();
            }
        }
    }

    protected Iterator<HyExtEvent> getEventIterator() {
        if (mEventList != null) {
            return ListUtils.iterator(mEventList);
        } else {
            return Collections.emptyIterator();
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (!FP.empty(mEventList)) {
            for (HyExtEvent event : mEventList) {
                if (event != null) {
                    event.unregister();
                }
            }
        }
    }

    /**
     * The default returns null, which initEvents treats as no events.
     */
    protected List<HyExtEvent> addEvents(ReactApplicationContext reactContext) {
        return null;
    }
}
