package com.duowan.live.beauty.data;

import java.util.List;

/**
 * The anchor's current beauty and camera settings, written as JSON (by Gson) to the beauty
 * parameter file that goes along with feedback logs. The JSON names are the field names (a guess).
 */
public class BeautyParam {
    public String platform;
    public String device;
    public String version;
    public List<BeautyConfig> beautyConfig;
    public List<CameraConfig> cameraConfig;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setBeautyConfig(List<BeautyConfig> beautyConfig) {
        this.beautyConfig = beautyConfig;
    }

    public void setCameraConfig(List<CameraConfig> cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    /**
     * One beauty entry: its id, label, config key and value (a float strength, or a filter id).
     */
    public static class BeautyConfig {
        public String id;
        public String name;
        public String key;
        public Object value;

        public BeautyConfig(String id, String name, String key, Object value) {
            this.id = id;
            this.name = name;
            this.key = key;
            this.value = value;
        }
    }

    /**
     * One camera entry: its id, label, config key and value.
     */
    public static class CameraConfig {
        public String id;
        public String name;
        public String key;
        public Object value;

        public CameraConfig(String id, String name, String key, Object value) {
            this.id = id;
            this.name = name;
            this.key = key;
            this.value = value;
        }
    }
}
