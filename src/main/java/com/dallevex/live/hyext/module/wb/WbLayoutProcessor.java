/*
 * Sends whiteboard layout changes to JavaScript as a "WBLayoutChange" event carrying the offset
 * and canvas size. It is built from a context alone, without the lifecycle owner that the other
 * processors use. Each event that is dispatched is also logged.
 */
package com.dallevex.live.hyext.module.wb;

import com.duowan.auk.util.L;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;

public class WbLayoutProcessor extends BaseProcessor {


    public WbLayoutProcessor(ReactApplicationContext context) {
        super(context);
    }

    public void dispatchLayoutChange(int offsetX, int offsetY, int canvasWidth, int canvasHeight) {
        // While disabled, nothing is sent and nothing is logged.
        if (!isEnable) return;
        WritableMap map = Arguments.createMap();
        map.putInt("offsetX", offsetX);
        map.putInt("offsetY", offsetY);
        map.putInt("canvasWidth", canvasWidth);
        map.putInt("canvasHeight", canvasHeight);

        L.info("WbLayoutProcessor","WbLayoutProcessor  process");
        dispatchJSEvent("WBLayoutChange", map);
    }
}
