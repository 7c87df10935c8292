package com.dallevex.live.beauty.base.event;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;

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

    /** Refresh of the beauty values after a style change. */
    public static class BooleanEvent {
        public boolean value;

        public BooleanEvent(boolean value) {
            this.value = value;
        }
    }

    /** Camera switched. */
    public static class EmptyEvent {
    }

    /** Beauty on or off (off while the panel shows the before/after contrast). */
    public static class BooleanState {
        public boolean on;

        public BooleanState(boolean on) {
            this.on = on;
        }
    }

    /** Face deform on or off (off while the panel shows the before/after contrast). */
    public static class BooleanFlag {
        public boolean on;

        public BooleanFlag(boolean on) {
            this.on = on;
        }
    }

    /** The before/after contrast starts (true) or ends (false). */
    public static class ShowHideEvent {
        public boolean show;

        public ShowHideEvent(boolean show) {
            this.show = show;
        }
    }

    /** HD (new version) beauty mode switched. */
    public static class ToggleEvent {
        public boolean on;

        public ToggleEvent(boolean on) {
            this.on = on;
        }
    }

    /** The new beauty panel is in use or not. */
    public static class UseNewBeautyEvent {
        public boolean useNewBeauty;

        public UseNewBeautyEvent(boolean useNewBeauty) {
            this.useNewBeauty = useNewBeauty;
        }
    }

    /** One beauty key's value for the stream. */
    public static class KeyWeight {
        public LiveBeautyKey key;
        public float weight;

        public KeyWeight(LiveBeautyKey key, float weight) {
            this.key = key;
            this.weight = weight;
        }
    }

    /** A makeup effect: its key, its effect path and its strength 0 to 1. */
    public static class KeyValueStrength {
        public String key;
        public String path;
        public float strength;

        public KeyValueStrength(String key, String path, float strength) {
            this.key = key;
            this.path = path;
            this.strength = strength;
        }
    }

    /** Beauty values by key. */
    public static class KeyFloatMap {
        public Map<LiveBeautyKey, Float> map;

        public KeyFloatMap(Map<LiveBeautyKey, Float> map) {
            this.map = map;
        }
    }

    /** A filter and its weight 0 to 1. */
    public static class FilterConfigWeight {
        public LiveBeautyFilterConfigBean config;
        public float weight;

        public FilterConfigWeight(LiveBeautyFilterConfigBean config, float weight) {
            this.config = config;
            this.weight = weight;
        }
    }

    /** The selected face-shape key (thin face algorithm). */
    public static class KeySelection {
        public LiveBeautyKey key;

        public KeySelection(LiveBeautyKey key) {
            this.key = key;
        }
    }

    /** Exposure compensation, sent as a plain integer. */
    public static class IntValue {
        public int value;

        public IntValue(int value) {
            this.value = value;
        }
    }
}
