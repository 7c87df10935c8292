package com.dallevex.sdk.live.utils;

import android.content.Context;

/**
 * Stand-in for the media SDK's remote config (its config server is not rebuilt): nothing is
 * fetched, so every key reads its default.
 */
public class OMXRemoteConfig {
    private static final OMXRemoteConfig sInstance = new OMXRemoteConfig();

    public static OMXRemoteConfig getInstance(Context context) {
        return sInstance;
    }

    public String getString(String key, String def) {
        return def;
    }

    public int getInt(String key, int def) {
        return def;
    }
}
