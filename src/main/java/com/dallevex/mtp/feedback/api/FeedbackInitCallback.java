/*
 * Supplies the ids, flag and FeedbackInitInfo that IFeedbackManager.init receives through this
 * callback.
 */
package com.dallevex.mtp.feedback.api;

public interface FeedbackInitCallback {
    long getUid();
    boolean isInter();
    String getInstanceKey();
    String getDeviceId();

    FeedbackInitInfo getInitInfo();
}
