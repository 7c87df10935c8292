/*
 * Declares two face-beauty event payloads. FaceParams carries a parameter map together with an
 * extra JSON object, and FaceKeyEvent carries a single LiveBeautyKey. Both store their constructor
 * arguments as given, without copying or checking them.
 */
package com.duowan.live.beauty.event;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

import org.json.JSONObject;

public interface BeautyFaceEvent {

    class FaceParams {
        public Map<String, Object> params;
        public JSONObject extraJson;

        public FaceParams(Map<String, Object> params, JSONObject extraJson) {
            this.params = params;
            this.extraJson = extraJson;
        }
    }

    class FaceKeyEvent {
        public final LiveBeautyKey key;

        public FaceKeyEvent(LiveBeautyKey key) {
            this.key = key;
        }
    }
}
