/*
 * Builds a request to delete push-token bindings for a user, first logging the user's identity
 * fields and every token through MTPApi.LOGGER.
 */
package app.core;

import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

public abstract class PushTokenRequests {
    public static DelPushTokenBindingReq getDelPushTokenBindingReq(ArrayList<PushToken> tTokenList, BizUserId tUserInfo) {
        // Dereferences tUserInfo and its tToken, so both must be non-null.
        String ps = "uid:" + tUserInfo.lUid + ";guid:" + tUserInfo.sGuid
                + ";bizId:" + tUserInfo.sBizId + ";huYaUA:" + tUserInfo.sUA + ";token.iType:" + tUserInfo.tToken.iType
                + ";token.sToken:" + tUserInfo.tToken.sToken;
        StringBuilder vReport = new StringBuilder();
        // Each token adds a "type:…;token:…|" entry, so the report ends in a bar and an empty list
        // logs an empty report.
        for (PushToken tToken : tTokenList) {
            vReport.append("type:").append(tToken.iType).append(";token:").append(tToken.sToken).append("|");
        }
        MTPApi.LOGGER.info("DelPushTokenBinding", "tid: (%s); vReport: (%s)", ps, vReport.toString());
        // The list given by the caller is the one passed into the request.
        return new DelPushTokenBindingReq(tUserInfo, tTokenList);
    }
}
