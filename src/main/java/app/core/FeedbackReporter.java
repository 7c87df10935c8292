package app.core;

import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.monitor.handler.BaseHandler;

/**
 * Upload-log command: sends a feedback, with the logs, whose text is the command itself.
 */
public class FeedbackReporter implements BaseHandler {
    @Override
    public void a(Object message) {
        IFeedbackApiService feedbackService = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
        if (feedbackService != null) {
            feedbackService.sendFeedback(String.valueOf(message));
        }
    }
}
