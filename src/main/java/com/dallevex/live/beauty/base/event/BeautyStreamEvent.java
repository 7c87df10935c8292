package com.dallevex.live.beauty.base.event;

import java.util.Map;

/**
 * Events the beauty panels send to the stream side, which applies them to the beauty kit.
 */
public class BeautyStreamEvent {

    /** A single strength, 0 to 1 (the prop filter strength). */
    public static class FloatValue {
        public float value;

        public FloatValue(float value) {
            this.value = value;
        }
    }

    /** Strengths by makeup type, 0 to 1. */
    public static class IntFloatMapEvent {
        public Map<Integer, Float> map;

        public IntFloatMapEvent(Map<Integer, Float> map) {
            this.map = map;
        }
    }
}
