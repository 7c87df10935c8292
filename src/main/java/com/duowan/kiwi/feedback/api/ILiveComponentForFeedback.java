/*
 * Answers whether live playback is in P2P mode; HYWebFeedBack copies this into direct reports.
 */
package com.duowan.kiwi.feedback.api;

public interface ILiveComponentForFeedback {
    Boolean isP2pMode();
}
