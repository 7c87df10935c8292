/*
 * Holds one cache record row: its directory, the raw JSON text and the JsonInfo parsed from that
 * text. JsonInfo converts to and from JSON with Gson. Any failure is logged rather than thrown,
 * and fromJson then returns null while getJson returns an empty string.
 */
package com.dallevex.downloadmanager.db;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.List;

import app.core.LogUtil3;

@Keep
public class CacheInfo {

    public static final String TAG = "CacheInfo";

    public String cacheDir;

    public String cacheJson;

    public JsonInfo info;

    @Keep
    public static class JsonInfo {

        public  List<String> md5List;

        public  List<String> filePathList;

        // 默认不解压
        public boolean unZipCache;

        public static JsonInfo fromJson(String json) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(json, JsonInfo.class);
            } catch (Exception e) {
                LogUtil3.error(TAG, Log.getStackTraceString(e));
            }
            return null;
        }

        public String getJson() {
            try {
                Gson gson = new Gson();
                return gson.toJson(this);
            } catch (Exception e) {
                LogUtil3.error(TAG, Log.getStackTraceString(e));
            }
            return "";
        }
    }
}
