/*
 * Sends a feedback log path and extra JSON through the IFeedbackApiService found in ServiceCenter,
 * adding the login uid and the current time in milliseconds.
 */
package app.core;

import com.dallevex.component.login.LoginProperties;
import com.dallevex.live.feedback.api.IFeedbackApiService;

/**
 * 反馈
 *
 */
public class FeedbackSender {
    public static void sendFeedback(String logFilePath, String otherJson) {
        otherJson = UnicodeEscaper.escapeUnicode(otherJson);
        IFeedbackApiService service = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
        // If no service is registered, the call does nothing.
        if (service != null){
            service.sendFeedback(logFilePath, otherJson, LoginProperties.uid.get(), System.currentTimeMillis());
        }
    }
}
