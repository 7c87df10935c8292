/*
 * Contract for the live report module. It offers typed reports taking ReportInterface events, two
 * untyped newReport calls, and channel join and leave notices carrying trace ids. It also offers
 * trace id lookups for a channel or video detail. init takes a device id, and reportSubscribe
 * takes an id, the subscribe flag and a time.
 */
package com.duowan.base.report.livestatistic;

import com.duowan.base.report.event.ReportInterface;

public interface IHuyaReportModule {

    boolean isSlideIntoLiveRoom(long vid);

    void reportLiveReport(ReportInterface.LabelEvent labelEvent);

    void reportError(ReportInterface.ErrorReportEvent event);

    void reportNormal(ReportInterface.NormalReportEvent event);

    void reportValue(ReportInterface.ValueReportEvent event);

    void report(ReportInterface.LabelReportEvent labelReportEvent);

    void newReport(Object o);

    void newReportWithLive(Object o);

    void onJoinChannel(String traceId);

    void onLeaveChannel(long sid, long ssid, String traceId);

    String getJoinChannerTraceId(long channel);

    String getCurrentHuYaWord();

    void reportSubscribe(int huyaId, boolean isSubscribe, long currentTime);

    void init(String deviceId);

    void reportAdrOpen(String type, String path, String entry);

    void setJoinChannelTraceId(String pageId, long presenterId, String traceId, boolean social);

    String getVideoDetailTraceId();
}
