/*
 * Builds a presenter resource request and sends it through the ResManagerWupApi service obtained
 * from NS, returning its Observable. The shorter overloads pass null for the extra parameters and
 * the user agent.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.HUYA.GetPresenterResourceReq;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.dallevex.ciku.resmanager.ResManagerWupApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.Observable;

import java.util.Map;

public class ResourceRequests {
    public static Observable<GetPresenterResourceRsp> getResource(int gameId, int templateId, String sourceId) {
        return getResource(gameId, templateId, sourceId, null);
    }

    public static Observable<GetPresenterResourceRsp> getResource(int gameId, int templateId, String sourceId, Map<String, String> extraParams) {
        return getResource(gameId, templateId, sourceId, extraParams, null);
    }

    public static Observable<GetPresenterResourceRsp> getResource(int gameId, int templateId, String sourceId, Map<String, String> extraParams, String userAgent) {
        GetPresenterResourceReq req = new GetPresenterResourceReq();
        // The request is keyed to the current user from BaseApi.getUserId.
        req.tId = BaseApi.getUserId();
        // Only a non-empty user agent overrides sHuYaUA; null or an empty string keeps what
        // getUserId returned.
        if (!TextUtils.isEmpty(userAgent)) {
            req.tId.sHuYaUA = userAgent;
        }
        req.iGameId = gameId;
        req.iTemplateId = templateId;
        req.sSourceId = sourceId;
        // The map is set as given; the shorter overloads leave mpExtParams null.
        req.mpExtParams = extraParams;
        return NS.get(ResManagerWupApi.class).getPresenterResource(req);
    }
}
