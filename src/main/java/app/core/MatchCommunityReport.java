package app.core;

import com.duowan.base.report.generalinterface.IReportModule;

/**
 * Reports the match community's click and system events by their event id.
 */
public class MatchCommunityReport {

    public static void report(String eventId) {
        ServiceCenter2.getService(IReportModule.class).event(eventId);
    }
}
