package com.dallevex.live.feedback.api;

import java.util.List;

/**
 * Feedback and log upload service of the streamer side (FeedbackAipService; the audience SDK has
 * its own).
 */
public interface IFeedbackApiService {

    String getAppId();

    void init(String appId, String subAppId, String bizId, String bizSecret, String appName, IFeedbackInitCallback callback);

    void sendFeedback(String feedbackContent);

    void sendFeedback(String feedbackType, String feedbackContent);

    void sendFeedback(String feedbackType, String feedbackContent, long startTime, long endTime);

    void addDeviceDetails(String fbId, long beginTime, long endTime, long divide, String needReport);

    void uploadLog(String fbId, long beginTime, long endTime, long divide, boolean needReport);

    void uploadBeautyBitmap(String roomId, long beautyTime, List<String> listPath);

    void isNeedUploadLog();
}
