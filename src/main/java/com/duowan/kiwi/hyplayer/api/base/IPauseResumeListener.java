/*
 * Pause and resume callbacks, each passed the same long cpp argument.
 */
package com.duowan.kiwi.hyplayer.api.base;

public interface IPauseResumeListener {
    void onPaused(long cpp);

    void onResume(long cpp);
}
