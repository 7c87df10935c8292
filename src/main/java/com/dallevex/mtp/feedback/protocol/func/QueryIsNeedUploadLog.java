/*
 * Asks the app server whether this device and app version must upload logs, and starts the uploads
 * the reply calls for. The flow is execute, then onResponse, then uploadLogIfNeed. Each feedback
 * entry in the reply marked as needing supplementary data first runs an AddDeviceDetails request
 * and uploads only if that request succeeds; every other entry builds a LogUploader at once. mKey
 * is handed to each nested request and uploader, so all of them use the same app settings. Unlike
 * the other request classes, this one is concrete and handles its own response.
 */
package com.dallevex.mtp.feedback.protocol.func;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.FeedbackJsonFunction;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;

import java.util.HashMap;

import app.core.FeedbackUtils;
import app.core.LogCollectCallback;
import app.core.LogUploader;

// check是否需要上传日志
public class QueryIsNeedUploadLog extends FeedbackJsonFunction<IsNeedUploadLogRsp> {
    public static final String TAG = "QueryIsNeedUploadLog";
    public String mKey;

    /**
     * No fbId is sent, so the reply decides which feedback ids, if any, need logs.
     */
    public QueryIsNeedUploadLog(String key) {
        super(new HashMap<String, String>());
        this.mKey = key;
        getParams().put("uid", FeedbackUtils.getUid3(mKey));
        getParams().put("gid", FeedbackUtils.getDeviceId2(mKey));
        getParams().put("deviceType", FeedbackUtils.getDeviceType(mKey));
        getParams().put("appId", FeedbackUtils.getAppId(mKey));
        getParams().put("appVersion", FeedbackUtils.getAppVersionName());
        getParams().put("appVersionCode", FeedbackUtils.getAppVersionCode());
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

    @Override
    public String getServerUrl() {
        return FeedbackUtils.getAppUrl(mKey) + "/isNeedUploadLog";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public String getFuncPath() {
        return "";
    }

    @Override
    public void onError(DataException err, boolean fatal) {
        super.onError(err, fatal);

        MTPApi.LOGGER.error(TAG, "QueryIsNeedUploadLog onFail msg=" + err.toString());
    }

    @Override
    public void onResponse(IsNeedUploadLogRsp response, boolean fromCache) {
        // Every response goes to uploadLogIfNeed, whether or not it came from the cache.
        uploadLogIfNeed(response);
    }

    private void uploadLogIfNeed(IsNeedUploadLogRsp isNeedUploadLogRsp) {
        // Both conditions must hold: the feedback list is non-null and requireLog is true. For
        // example, with requireLog true and entries A (supplementary needed) and B (not needed),
        // B's upload starts in the loop, while A's waits for its device-details reply, so uploads
        // need not start in list order. If requireLog is false, nothing is uploaded even when the
        // list has entries, and an empty list does nothing and logs nothing.
        if (isNeedUploadLogRsp.getFeedback() != null && isNeedUploadLogRsp.isRequireLog()) {
            for (IsNeedUploadLogRsp.FeedbackData feedbackData : isNeedUploadLogRsp.getFeedback()) {
                MTPApi.LOGGER.info(TAG, "QueryIsNeedUploadLog onSuccess feedbackData : %s", feedbackData);
                if (feedbackData.isRequireSupplementary()) {

                    // 先补充设备信息，成功后再上传日志
                    final AddDeviceDetails addDeviceDetails = new AddDeviceDetails(mKey, feedbackData.getFbId()) {
                        @Override
                        public void onResponse(AddDeviceDetailsRsp rsp, boolean fromCache) {
                            if (rsp.isAddSucceed()) {
                                // The time window comes from this entry, while the size limit
                                // comes from the top-level reply and is shared by all entries.
                                final LogUploader logUploader = new LogUploader(QueryIsNeedUploadLog.this.mKey, feedbackData.getFbId(), feedbackData.getLogBeginTime(), feedbackData.getLogEndTime(), isNeedUploadLogRsp.getMaxFileSize());
                                logUploader.upload();
                            } else {
                                // Any result other than 1 ends here: this entry's log is not
                                // uploaded, and the description and fbId are put into a
                                // LogCollectCallback with result -1.
                                MTPApi.LOGGER.info(QueryIsNeedUploadLog.TAG, rsp.getDescription());
                                LogCollectCallback logCollectCallback = new LogCollectCallback();
                                logCollectCallback.setResult(-1);
                                logCollectCallback.setDescription(rsp.getDescription());
                                logCollectCallback.setFbId(feedbackData.getFbId());
                            }
                        }
                    };
                    // One AddDeviceDetails request is created and executed for each flagged entry,
                    // inside the loop.
                    addDeviceDetails.execute();

                } else {
                    final LogUploader logUploader = new LogUploader(mKey, feedbackData.getFbId(), feedbackData.getLogBeginTime(), feedbackData.getLogEndTime(), isNeedUploadLogRsp.getMaxFileSize());
                    logUploader.upload();
                }
            }
        } else {
            MTPApi.LOGGER.info(TAG, "QueryIsNeedUploadLog sucess need not upload");
        }
    }
}
