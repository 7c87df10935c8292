/*
 * Wraps a list of push report events and the user identity into an AddPushReportEventReq, logging
 * both first.
 */
package app.core;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

public abstract class PushReportEventBuilder {

    public static AddPushReportEventReq getAddPushReportEventReq(ArrayList<PushReportEvent> vReport, BizUserId biz) {
        StringBuilder bizUserIdSb = new StringBuilder();
        // Every identity field, including both token fields, goes into the log line. A null token
        // makes this throw before any request is built.
        bizUserIdSb.append("uid:").append(biz.lUid).append(";");
        bizUserIdSb.append("guid:").append(biz.sGuid).append(";");
        bizUserIdSb.append("bizId:").append(biz.sBizId).append(";");
        bizUserIdSb.append("huYaUA:").append(biz.sUA).append(";");
        bizUserIdSb.append("token.iType:").append(biz.tToken.iType).append(";");
        bizUserIdSb.append("token.sToken:").append(biz.tToken.sToken);

        StringBuilder pushReportEventSb = new StringBuilder();
        for (PushReportEvent report : vReport) {
            // Each event adds its push id and type, ending with a bar that separates entries.
            pushReportEventSb.append("pushId:").append(report.lPushId).append(";");
            pushReportEventSb.append("type:").append(report.iType).append("|");
        }

        MTPApi.LOGGER.info("AddPushReportEvent", "tid: (%s); vReport: (%s)", bizUserIdSb.toString(), pushReportEventSb.toString());

        return new AddPushReportEventReq(biz, vReport);
    }
}
