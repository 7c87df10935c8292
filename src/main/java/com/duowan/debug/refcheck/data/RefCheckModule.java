package com.duowan.debug.refcheck.data;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 埋点校验规则：事件 id 对应它必须带上的 curpage / curlocation。规则由服务端下发，没有规则的事件不校验
 */
public class RefCheckModule {
    private static final RefCheckModule INSTANCE = new RefCheckModule();

    public final Map<String, RefCheckData> checkData = new ConcurrentHashMap<>();

    public static RefCheckModule getInstance() {
        return INSTANCE;
    }

    public Map<String, RefCheckData> getCheckData() {
        return checkData;
    }

    public boolean isEventNeedCheck(String eventId) {
        return eventId != null && checkData.containsKey(eventId);
    }

    public boolean isToolNeedCheckServerContext(String eventId) {
        return isEventNeedCheck(eventId);
    }

    public boolean isToolNeedCheckIndexPos(String curpage, String eventId) {
        return !TextUtils.isEmpty(getCheckCurLocation(curpage, eventId));
    }

    public String getCheckCurPage(String eventId) {
        RefCheckData data = eventId == null ? null : checkData.get(eventId);
        return data == null ? "" : data.page;
    }

    public String getCheckCurLocation(String curpage, String eventId) {
        RefCheckData data = eventId == null ? null : checkData.get(eventId);
        return data != null && data.page.equals(curpage) ? data.location : "";
    }
}
