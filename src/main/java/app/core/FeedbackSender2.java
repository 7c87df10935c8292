/*
 * Submits a feedback request and, when the server asks for logs, starts a log upload for the
 * returned feedback id. The request's callbacks route every outcome to the optional progress
 * listener: a null response, a rejected response or a transport error each call onFail, while an
 * accepted one hands the listener on to the upload task. A caller may force the log time range,
 * which replaces the server's range only when both forced bounds are non-zero.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.base.uploadlog.api.IProgressListener;
import com.duowan.biz.uploadlog.logautoanalyze.function.AddFeedBack;
import com.duowan.biz.uploadlog.logautoanalyze.function.UploadLogTask;
import com.duowan.biz.uploadlog.logautoanalyze.response.AddFeedBackRsp;
import com.duowan.kiwi.INewDownloadComponent;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

public class FeedbackSender2 {
    /**
     * Builds an upload task for the given feedback id, time window and size limit, attaches the
     * listener, and starts it.
     */
    public static void uploadLogs(String fbId, long logStartT, long logEndT, long maxFileSize, String extra, IProgressListener listener) {
        UploadLogTask task = new UploadLogTask(fbId, logStartT, logEndT, maxFileSize, extra);
        task.setProgressListener(listener);
        task.executeUpload();
    }

    public static void sendFeedback(final Map<String, String> param, final String extra, final IProgressListener progressListener) {
        // Passing 0 for both bounds keeps whatever range the server returns.
        sendFeedbackWithForceSetLogTimeRange(param, extra, 0, 0, progressListener);
    }

    public static void sendFeedbackWithForceSetLogTimeRange(final Map<String, String> param, final String extra, final long forceStartTime, final long forceEndTime, final IProgressListener progressListener) {
        /**
         * 没有反馈类型时，这里设置为默认类型
         */
        if (param != null && FP.empty(MapUtils.get(param, "fbType", ""))) {
            // The default type is read from resources and written into the caller's own map, so
            // that map is modified.
            MapUtils.put(param, "fbType", BaseApp.gContext.getString(R.string.feedback_type1));
        }
        ServiceCenter2.getService(INewDownloadComponent.class).logCurrentTasks();
        AddFeedBack req = new AddFeedBack(param) {
            @Override
            public void onResponse(AddFeedBackRsp addFeedBackRsp, boolean b) {
                if (null == addFeedBackRsp) {
                    KLog.error("AutoAnalyzeLogReport", "sendfeedback onResponse fail! addFeedBackRsp is null.");
                    if (null != progressListener) {
                        progressListener.onFail();
                    }

                    return;
                }

                String result = addFeedBackRsp.getResult();
                String isRequireLog = addFeedBackRsp.getIsRequireLog();

                // Logs are uploaded only when both the result and the require-log flag equal the
                // string 1; any other value, including null, takes the failure branch.
                boolean onResponseOK = TextUtils.equals(result, "1") && TextUtils.equals(isRequireLog, "1");

                if (onResponseOK) {
                    String fbId = addFeedBackRsp.getFbId();
                    long logStartTime = addFeedBackRsp.getLogBeginTime();
                    long logEndTime = addFeedBackRsp.getLogEndTime();
                    long longMaxFileSize = addFeedBackRsp.getMaxFileSize();

                    if (forceStartTime != 0 && forceEndTime != 0) {
                        logStartTime = forceStartTime;
                        logEndTime = forceEndTime;
                    }

                    // The span is logged in whole hours by integer division of millisecond times:
                    // 9,000,000 ms apart logs 2.
                    KLog.info("AutoAnalyzeLogReport", "sendFeedback onResponse OK. fbId: %s, timeRange:[%s,%s]->%sh", fbId, logStartTime, logEndTime,
                            (logEndTime - logStartTime) / 1000 / 60 / 60
                    );
                    // The end bound is pushed 300,000 ms, five minutes, past the chosen end.
                    uploadLogs(fbId, logStartTime, logEndTime + 1000 * 60 * 5, longMaxFileSize, extra, progressListener);
                } else {
                    KLog.error("AutoAnalyzeLogReport", "sendfeedback onResponse fail! desc:%s | result:%s, isReqLog:%s",
                            addFeedBackRsp.getDescription(), result, isRequireLog);

                    if (null != progressListener) {
                        progressListener.onFail();
                    }
                }
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> transporter) {
                // The base handling runs before the listener is told about the failure.
                super.onError(exception, transporter);

                KLog.info("AutoAnalyzeLogReport", "sendfeedback onError! trans: %s", transporter);
                if (null != progressListener) {
                    progressListener.onFail();
                }
            }
        };
        req.execute();
    }
}
