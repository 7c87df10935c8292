/*
 * Live-room entry reports: inner clicks by ids and types, a report tried after living info
 * arrives, and a clear call.
 */
package com.duowan.base.report.tool;

public interface IReportEnterLiveRoomModule {

    void reportLiveRoomInnerClick(String eventId, String routes, long sid, int itemType, long subSid, int innerType);

    void tryReportAfterGetLivingInfo(long uuid, int uri);

    void clearReprotLaterModel();

}
