/*
 * Base for native event sources: dispatchEvent forwards to the shared event center, which delivers
 * only names Dart listens to; onStart and onStop are no-op hooks.
 */
package com.dallevex.hybrid.flutter.event;

import java.util.HashMap;

public abstract class BaseFlutterEvent {
    public HYFlutterEventCenter mFlutterEventCenter;

    public BaseFlutterEvent(HYFlutterEventCenter flutterEventCenter) {
        mFlutterEventCenter = flutterEventCenter;
    }

    public void dispatchEvent(String eventName, HashMap params) {
        if (mFlutterEventCenter != null) {
            mFlutterEventCenter.dispatchEventToDart(eventName, params);
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }
}
