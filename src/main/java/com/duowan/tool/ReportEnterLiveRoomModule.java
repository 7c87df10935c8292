/*
 * Passes live room entry reports and their follow-up calls straight to EnterLiveRoomReporter's
 * static methods. The class has no fields, so the pending report that flushPending, clearPending
 * and getPendingCref work on is held by EnterLiveRoomReporter and shared by every caller of this
 * service.
 */
package com.duowan.tool;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.EnterLiveRoomReporter;

/**
 * Implementation of {@link IReportEnterLiveRoomModule} that delegates
 * to {@link EnterLiveRoomReporter}.
 */
@Service
public class ReportEnterLiveRoomModule extends AbsXService implements IReportEnterLiveRoomModule {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void reportLiveRoomInnerClick(String activityRef, String jsonInfo, final long presenterId, final int channelId,
                                          final long sessionId, final int gameId) {
        // The six values go through unchanged; the overload below adds a RefInfo.
        EnterLiveRoomReporter.reportLiveRoomInnerClick(activityRef, jsonInfo, presenterId, channelId, sessionId, gameId);
    }

    public void reportLiveRoomInnerClick(String activityRef, String jsonInfo, final long presenterId, final int channelId,
                                          final long sessionId, final int gameId, RefInfo refInfo) {
        // Same report as the overload above, with the caller's RefInfo passed on through the
        // WithInfo variant.
        EnterLiveRoomReporter.reportLiveRoomInnerClickWithInfo(activityRef, jsonInfo, presenterId, channelId, sessionId, gameId, refInfo);
    }

    @Override
    public void tryReportAfterGetLivingInfo(final long presenterId, final int errCode) {
        // The presenter id and error code are passed to flushPending unchanged; nothing is checked
        // here.
        EnterLiveRoomReporter.flushPending(presenterId, errCode);
    }

    @Override
    public void clearReprotLaterModel() {
        EnterLiveRoomReporter.clearPending();
    }

    public String getLastRef() {
        // Returns the pending cref kept by EnterLiveRoomReporter, not a value stored in this
        // service.
        return EnterLiveRoomReporter.getPendingCref();
    }
}
