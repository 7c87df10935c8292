/*
 * Declares timing control: start with a timeout and URL, query the remaining time or countdown, or
 * cancel.
 */
package com.duowan.kiwi.base.homepage.api.video;

public interface IVideoModule {
    void startTiming(int timeout, String url);

    void onStart();

    long getRemainingTime();

    void cancelTiming();

    boolean isCountDown();

    int getCountDown();
}
