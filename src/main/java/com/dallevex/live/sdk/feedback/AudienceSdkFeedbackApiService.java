/*
 * Implements the feedback service by funneling all three sendFeedback overloads into one method
 * that forwards to an IFeedbackApi looked up through BaseApi. Every other method has an empty
 * body, apart from getAppId, which returns a fixed constant.
 */
package com.dallevex.live.sdk.feedback;

import com.dallevex.live.audiencesdk.common.feedback.api.IFeedbackApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.feedback.api.IFeedbackInitCallback;

import java.util.List;

import app.core.ScreenLifecycle;

public class AudienceSdkFeedbackApiService extends ScreenLifecycle implements IFeedbackApiService {
    @Override
    public void init(String userId, String token, String appId, String appSign, String promoteId, IFeedbackInitCallback callback) {

    }

    @Override
    public void sendFeedback(String feedback) {
        // The one-argument form supplies a fixed subject string, then continues down the same
        // chain.
        sendFeedback("自动反馈", feedback);
    }

    @Override
    public void sendFeedback(String subject, String feedback) {
        // Defaults uid to 0L and stamps the current wall-clock time in epoch milliseconds.
        sendFeedback(subject, feedback, 0L, System.currentTimeMillis());
    }

    @Override
    public void sendFeedback(String subject, String feedback, long uid, long feedbackTimeStamp) {
        // The API is looked up on every call. If none is registered, the feedback is dropped with
        // no error and no callback.
        IFeedbackApi api = BaseApi.getApi(IFeedbackApi.class);
        if (api != null) {
            api.sendFeedback(subject, feedback, uid, feedbackTimeStamp);
        }
    }

    @Override
    public void isNeedUploadLog() {

    }

    @Override
    public void uploadLog(String logName, long startTime, long endTime, long uid, boolean postJsbc) {

    }

    @Override
    public void addDeviceDetails(String model, long phoneutil, long CUP_cost, long roomId, String dataGroup) {

    }

    @Override
    public void uploadBeautyBitmap(String fullName, long fileSize, List<String> pathList) {

    }

    @Override
    public String getAppId() {
        return "";
    }
}
