package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.feedback.protocol.func.AddFeedBack;
import com.dallevex.mtp.feedback.protocol.func.QueryIsNeedUploadLog;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.utils.FeedbackTransfer;

import java.util.Map;

/**
 * The feedback client: keeps the init callback in the FeedbackTransfer of its instance key,
 * posts a feedback (addFeedBack) and, when the server asks for logs, uploads them for the new
 * feedback id; asks the server whether earlier feedback still wants logs. Until init is called
 * (the live SDK sets feedback up only in test mode or debuggable builds) it sends nothing: a
 * feedback fails as not set up, the log query is skipped.
 */
public class FeedbackManager {
    public static final String TAG = "FeedbackManager";

    private static final FeedbackManager sInstance = new FeedbackManager();

    public String key;
    /**
     * Length of log (ms, up to now) to send when the server gives no log range; 0 means none set.
     */
    public long logFileTimeLength;

    public static FeedbackManager getInstance() {
        return sInstance;
    }

    public volatile boolean initialized;

    public void init(FeedbackInitCallback callback) {
        key = callback.getInstanceKey();
        FeedbackTransfer.getInstance(key).setInitCallback(callback);
        initialized = true;
    }

    public void setLogFileTimeLength(long timeLength) {
        logFileTimeLength = timeLength;
    }

    public void sendFeedback(Map<String, String> params, final boolean uploadLog, int logType, String localImagePaths,
                             final IProgressListener progressListener) {
        if (!initialized) {
            MTPApi.LOGGER.error(TAG, "sendFeedback before init");
            if (progressListener != null) {
                progressListener.onFail("feedback is not set up");
            }
            return;
        }
        if (!TextUtils.isEmpty(localImagePaths)) {
            MTPApi.LOGGER.info(TAG, "image attachments are not sent: " + localImagePaths);
        }
        final String instanceKey = key;
        new AddFeedBack(instanceKey, params) {
            @Override
            public void onResponse(AddFeedBackRsp rsp, boolean fromCache) {
                if (rsp == null || TextUtils.isEmpty(rsp.fbId)) {
                    MTPApi.LOGGER.error(TAG, "addFeedBack empty response: " + rsp);
                    if (progressListener != null) {
                        progressListener.onFail(IProgressListener.SERVER_ERROR_ADDFEEDBACK_EMPTY, String.valueOf(rsp));
                    }
                    return;
                }
                MTPApi.LOGGER.info(TAG, "addFeedBack " + rsp);
                if (uploadLog && "1".equals(rsp.isRequireLog)) {
                    long end = rsp.logEndTime;
                    long begin = rsp.logBeginTime;
                    if (begin <= 0 && logFileTimeLength > 0) {
                        end = System.currentTimeMillis();
                        begin = end - logFileTimeLength;
                    }
                    new LogUploader(instanceKey, rsp.fbId, begin, end, rsp.maxFileSize).upload();
                }
                if (progressListener != null) {
                    progressListener.onSuccess();
                }
            }

            @Override
            public void onError(DataException err, boolean fatal) {
                super.onError(err, fatal);
                MTPApi.LOGGER.error(TAG, "addFeedBack failed: " + err);
                if (progressListener != null) {
                    progressListener.onFail(IProgressListener.NETWORK_ERROR_ADDFEEDBACK, String.valueOf(err));
                }
            }
        }.execute();
    }

    public void queryIsNeedUploadLog() {
        if (!initialized) {
            MTPApi.LOGGER.warn(TAG, "queryIsNeedUploadLog before init");
            return;
        }
        new QueryIsNeedUploadLog(key).execute();
    }
}
