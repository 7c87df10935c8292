/*
 * Wraps a raw map from Flutter so it can be posted on the ArkUtils event bus.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.events;

import java.util.HashMap;

public interface HYFPlatformViewEvent {
    class MapEvent {
        public HashMap map;

        public MapEvent(HashMap map) {
            this.map = map;
        }
    }
}
