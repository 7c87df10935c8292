/*
 * Defines a JSON request base whose constructor logs every request parameter, with no-op defaults
 * for method, path, server URL, cache key and response handling. CheckFreeFlowPackage builds a
 * userCode/pid map and passes it to that base. It sends its request to REQUEST_URL and reads the
 * reply as FlowPackageData.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.ark.util.KLog;
import com.duowan.biz.json.KiwiJsonFunction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;

public class FlowPackageJsonFunction<T> extends KiwiJsonFunction<T> {
    public static final String TAG = "FlowPackageJsonFunction";
    public static final String REQUEST_URL = "https://oms.flow.wostore.cn/server/query/order/relation";


    public FlowPackageJsonFunction(Map<String, String> params) {
        super(params);

        // do-while(false) lets a null map or null entry set break out with no log line. Otherwise
        // it logs something like "FlowPackageJsonFunction params:[userCode:u1,pid:p2,]", in the
        // map's iteration order, trailing comma included.
        do {
            if (params == null) {
                break;
            }
            Set<Map.Entry<String, String>> entries = MapUtils.entrySet(params);
            if (entries == null) {
                break;
            }

            StringBuilder builder = new StringBuilder();
            builder.append("FlowPackageJsonFunction params:[");
            for (Map.Entry<String, String> entry : entries) {
                builder.append(entry.getKey())
                        .append(":")
                        .append(entry.getValue())
                        .append(",");
            }

            builder.append("]");
            KLog.info(TAG, builder.toString());
        } while (false);
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public String getFuncPath() {
        return null;
    }

    @Override
    public String getServerUrl() {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public void onResponse(T response, boolean local) {

    }


    /**
     * Because it goes through the base constructor, its userCode and pid are written to the log as
     * well.
     */
    public static class CheckFreeFlowPackage extends FlowPackageJsonFunction<FlowPackageData> {

        public CheckFreeFlowPackage(String userCode, String pid) {
            super(getMap(userCode, pid));
        }

        @Override
        public Class<FlowPackageData> getResponseType() {
            return FlowPackageData.class;
        }

        @Override
        public String getFuncPath() {
            //返回null，强行让getServerUrl起作用
            return null;
        }

        @Override
        public String getServerUrl() {
            return REQUEST_URL;
        }

        /**
         * This is static so the constructor can call it inside super(...), where Java allows no
         * instance calls.
         */
        public static HashMap<String, String> getMap(String userCode, String pid) {
            HashMap<String, String> reqMaps = new HashMap<>();
            MapUtils.put(reqMaps, "userCode", userCode);
            MapUtils.put(reqMaps, "pid", pid);
            return reqMaps;
        }


    }
}
