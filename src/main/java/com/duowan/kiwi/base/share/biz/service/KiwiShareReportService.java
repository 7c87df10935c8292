/*
 * Reports successful shares to the backend. reportShareLiveSuccess builds a ReportMLiveSharedReq
 * from the share parameters and sends it as an asynchronous WUP request. It then also sends a
 * "Click/share/live" event through the report module. reportShareVideoSuccess sends a
 * ReportFansVideoShareReq for a video id. getPlatformByType turns the share type into the integer
 * platform code that both live-share reports carry.
 */
package com.duowan.kiwi.base.share.biz.service;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ReportFansVideoShareReq;
import com.duowan.HUYA.ReportMLiveSharedReq;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.KiwiShareParams;
import app.core.ServiceCenter2;

@Service
public class KiwiShareReportService extends AbsXService implements IKiwiShareReportService {

    public static final String TAG = "KiwiShareReportService";

    /**
     * Maps each share type to a platform code; for example Circle gives 1 and WeiXin gives 2, and
     * any type not listed falls to 0.
     */
    private int getPlatformByType(@NonNull KiwiShareType type) {
        switch (type) {
            case WeiXin:
                return 2;
            case Circle:
                return 1;
            case QQ:
                return 4;
            case QZone:
                return 5;
            case SinaWeibo:
                return 3;
            case Copy:
                return 7;
            case IM:
                return 8;
            default:
                return 0;
        }
    }

    private void reportMLiveShared(ReportMLiveSharedReq req) {
        KLog.info(TAG, "reportMLiveShared");
        // execute() sends the request asynchronously, so the caller gets no result back; the
        // outcome only reaches the log.
        new MobileUiWupFunction.reportMLiveShared(req) {
            @Override
            public void onError(DataException e) {
                // The base error handling runs first; the failure is then only logged.
                super.onError(e);
                KLog.info(TAG, "reportMLiveShared failed");
            }

            @Override
            public void onResponse(JceStruct response, boolean cache) {
                KLog.info(TAG, "reportMLiveShared success");
            }
        }.execute();
    }


    /**
     * 上报分享直播间成功的数据
     */
    @Override
    public void reportShareLiveSuccess(KiwiShareParams shareParams, long presenterUid, boolean isH5) {
        KLog.info(TAG, "reportShareLiveSuccess, shareParams: %s, presenterUid: %d, isH5: %b", shareParams, presenterUid, isH5);
        // A missing type is rejected as well, because getPlatformByType switches on it and
        // switching on a null enum throws.
        if (shareParams == null || shareParams.type == null) {
            KLog.info(TAG, "reportShareLiveSuccess return, cause: shareParams is null");
            return;
        }
        ReportMLiveSharedReq req = new ReportMLiveSharedReq();
        req.sTitle = shareParams.title;
        req.sContent = shareParams.message;
        req.sAction = shareParams.url;
        req.lPresenterUid = presenterUid;
        req.iPlatform = getPlatformByType(shareParams.type);
        req.iShareType = isH5 ? 1 : 0;   //0是Native分享，1是H5分享
        reportMLiveShared(req);


        // The click event is sent right after the request is started, whatever the request's
        // outcome, with online count 0 and no video URL.
        reportShareSuccess("live", getPlatformByType(shareParams.type), presenterUid, 0, null);
    }

    /**
     * Builds the event name by appending from to "Click/share/", so "live" gives
     * "Click/share/live", and passes the other values unchanged to the report module looked up
     * from ServiceCenter2.
     */
    public void reportShareSuccess(String from, int platform, long uid, long onlineCount, String videoUrl) {
        String eventName = "Click/share/" + from;
        IReportModule reportModule = ServiceCenter2.getService(IReportModule.class);
        reportModule.huyaShareEvent(eventName, platform, uid, onlineCount, videoUrl);
    }

    @Override
    public void reportShareVideoSuccess(long lVideoId,String sAction) {
        KLog.info(TAG, "reportVideoShared, vid: %d, sAction: %s", lVideoId, sAction);
        ReportFansVideoShareReq req = new ReportFansVideoShareReq();
        req.lVideoId = lVideoId;
        req.sAction = sAction;
        KLog.info(TAG, req.toString());
        // Both callbacks only delegate to the base class, so this request's outcome is not logged
        // here.
        new MobileUiWupFunction.reportFansVideoShared(req) {
            @Override
            public void onError(DataException e) {
                super.onError(e);
            }

            @Override
            public void onResponse(JceStruct response, boolean cache) {
                super.onResponse(response, cache);
            }
        }.execute();
    }
}
