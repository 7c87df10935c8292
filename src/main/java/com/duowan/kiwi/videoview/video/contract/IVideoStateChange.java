/*
 * Two animated transitions, showing and hiding; each is reported as a start call, then fraction
 * updates, then an end call.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IVideoStateChange {

    void visibleStateChangeStart();
    void visibleStateChangeUpdate(float fraction);
    void visibleStateChangeEnd();

    void hideStateChangeStart();
    void hideStateChangeUpdate(float fraction);
    void hideStateChangeEnd();
}
