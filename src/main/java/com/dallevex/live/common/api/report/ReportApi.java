package com.dallevex.live.common.api.report;

import java.util.Map;

/**
 * The statistics reporter that the SDK hands to BaseApi at start; StatReporter2 reports through it.
 */
public interface ReportApi {

    void init(String appKey, String appVersion, String channelName, String appName, String clientType);

    void event(String category);

    void event(String category, String action);

    void event(String category, String action, String label);

    void event(String category, String action, String label, Map<String, String> content);

    void event(String category, String action, String label, String param, Map<String, String> content);

    void loginSuccess(long uid);

    void startLive(long sid, long subSid, long presenterUid, String liveTitle);

    void stopLive();
}
