package com.duowan.base.uploadlog.api;

import java.util.Map;

/**
 * The maker's log-upload library's service interface (not in the tree): posts a feedback entry and,
 * when the server asks for them, uploads the logs of the time range it names.
 */
public interface IAutoAnalyzeLogModule {

    void sendFeedback(Map<String, String> param, String extra, IProgressListener progressListener);

    /**
     * forceStartTime/forceEndTime, when both non-zero, replace the time range the server names.
     */
    void sendFeedbackWithForceSetLogTimeRange(Map<String, String> param, String extra, long forceStartTime, long forceEndTime, IProgressListener progressListener);
}
