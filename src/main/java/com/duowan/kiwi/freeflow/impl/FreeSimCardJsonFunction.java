/*
 * Defines a JSON request function whose base class logs its parameters when constructed and
 * returns null or 0 from the request hooks. CheckFreeSimCardV2 builds the parameter map from an IP
 * address and the user agent. It points the request at CHECK_FREE_SIM_CARD_URL_V2 and asks for a
 * FreeSimCardData response.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.ark.util.KLog;
import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.biz.wup.WupHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;

public class FreeSimCardJsonFunction<T> extends KiwiJsonFunction<T> {

    public static final String TAG = "FreeSimCardJsonFunction";


    public FreeSimCardJsonFunction(Map<String, String> params) {
        super(params);
        if (null != params) {
            // Each entry is logged as "key:value,", including the last one. For example, params
            // {pip=x} log as "FreeSimCardJsonFunction params:[pip:x,]". Nothing is logged when
            // params or the entry set is null.
            Set<Map.Entry<String, String>> entries = MapUtils.entrySet(params);
            if (null != entries) {
                StringBuilder sb = new StringBuilder(TAG + " params:[");
                for (Map.Entry<String, String> entry: entries) {
                    sb.append(entry.getKey());
                    sb.append(":");
                    sb.append(entry.getValue());
                    sb.append(",");
                }
                sb.append("]");
                KLog.info(TAG, sb.toString());
            }
        }

    }

    /**
     * The base class defines no cache key, path, server URL or method. CheckFreeSimCardV2 replaces
     * only the server URL and the response type.
     */
    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getFuncPath() {
        return null;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public void onResponse(T response, boolean fromCache) {

    }

    @Override
    public String getServerUrl() {
        return null;
    }

    public static final String CHECK_FREE_SIM_CARD_URL_V2 = "https://api.freeflow.example/freeflowcard/unicomauth";

    public static class CheckFreeSimCardV2 extends FreeSimCardJsonFunction<FreeSimCardData> {

        /**
         * The map is built in a static helper because the parameters must be ready before the
         * super constructor runs and logs them.
         */
        public CheckFreeSimCardV2(String ip) {
            super(getMap(ip));
        }

        /**
         * Sends the client IP as "pip" and the user agent as "ua"; either value is put through
         * MapUtils as given.
         */
        public static HashMap<String, String> getMap(String ip) {
            HashMap<String, String> params = new HashMap<>();
            MapUtils.put(params, "pip", ip);
            MapUtils.put(params, "ua", WupHelper.getUserId().sHuYaUA);
            return params;
        }

        @Override
        public String getFuncPath() {
            return null;
        }

        @Override
        public String getServerUrl() {
            return CHECK_FREE_SIM_CARD_URL_V2;
        }

        @Override
        public Class<FreeSimCardData> getResponseType() {
            return FreeSimCardData.class;
        }
    }

}
