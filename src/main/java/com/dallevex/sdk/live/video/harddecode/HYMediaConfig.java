/*
 * Holds player settings in a string-keyed HashMap under the listed key constants. Getters cast the
 * stored value, so the types written must match the types read. Only getBoolean and getInt fall
 * back to a default, and getSurface is a typed shortcut for KEY_SURFACE.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class HYMediaConfig {
    public static final String KEY_SURFACE = "surface";
    public static final String KEY_DESCRIPTION = "description";

    public static final String KEY_HARDDECODE = "hardDecode";

    public static final String KEY_HEVC_HARDDECODE = "hevcHardDecode";

    public static final String KEY_VRMODE = "VRMode";
    public static final String KEY_VRSTYLE = "VRStyle";
    public static final String KEY_HDRMODE = "HDRMode";
    public static final String KEY_MIME = "mime";
    public static final String KEY_ISLIVEPLAYER = "is_live_player";
    public static final String KEY_RESETDECODERIFSIZECHANGED = "resetHardDecoderIfSizeChanged";
    public static final String KEY_DECODE_LOADELAY_MODE = "decode_lowdelay_mode";

    // UI Config
    public static final String KEY_TEXTUREVIEW = "textureView";
    public static final String KEY_EXTERNALSURFACE = "externalSurface";
    public static final String KEY_GLSURFACEVIEW = "glSurfaceView";
    public static final String KEY_RENDERFRAMEBUFFER = "renderFrameBuffer";

    // Filter Config
    public static final String KEY_PLUGINFILTER = "pluginFilterMode";


    /**
     * Public and mutable, so entries can also be written directly; with no int setter, int values
     * are stored through setObject.
     */
    public Map<String, Object> mConfigs;

    public HYMediaConfig() {
        this.mConfigs = new HashMap<>();
    }

    /**
     * Returns null for a missing key; a stored value of another type throws ClassCastException.
     */
    public String getString(String key) {
        return (String) this.mConfigs.get(key);
    }

    /**
     * Missing key gives false; a non-Boolean value throws ClassCastException.
     */
    public boolean getBoolean(String key) {
        Boolean value = (Boolean)this.mConfigs.get(key);
        return value != null ? value : false;
    }

    /**
     * Unlike the other getters, this tests the type, so a missing key or a non-Integer value both
     * yield defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        Object o = this.mConfigs.get(key);
        return o instanceof Integer ? (Integer) o : defaultValue;
    }

    public Object getObject(String key) {
        return this.mConfigs.get(key);
    }

    public void setString(String key, String value) {
        this.mConfigs.put(key, value);
    }

    public void setBoolean(String key, boolean value) {
        this.mConfigs.put(key, new Boolean(value));
    }

    public void setObject(String key, Object value) {
        this.mConfigs.put(key, value);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HYMediaConfig{");
        builder.append("mConfigs=").append(this.mConfigs);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Returns null when nothing is stored; a non-Surface value under this key throws
     * ClassCastException.
     */
    public Surface getSurface() {
        Object obj = this.mConfigs.get(KEY_SURFACE);
        if (null != obj) {
            return (Surface)obj;
        }
        return null;
    }

    public void setSurface(Surface surface) {
        this.mConfigs.put(KEY_SURFACE, surface);
    }
}
