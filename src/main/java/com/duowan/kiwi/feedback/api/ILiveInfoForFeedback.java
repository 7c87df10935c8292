/*
 * Supplies the presenter uid and sub-sid that HYWebFeedBack attaches to feedback reports.
 */
package com.duowan.kiwi.feedback.api;

public interface ILiveInfoForFeedback {
    Long getLivePresenterUid();
    Long getLiveSubSid();
}
