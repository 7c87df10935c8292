/*
 * Declares sending a feedback report with its content, file, reporter id and presenter id.
 */
package com.dallevex.live.audiencesdk.common.feedback.api;

public interface IFeedbackApi {

    void sendFeedback(String reportContent, String reportFile, long reportUid, long reportPresenterUid);
}
