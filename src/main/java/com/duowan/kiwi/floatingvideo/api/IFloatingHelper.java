/*
 * Helper operations for voice-only mode, voice playing-time reports and device-specific tips.
 */
package com.duowan.kiwi.floatingvideo.api;

public interface IFloatingHelper {
    boolean isNeedOpenOnlyVoice();

    void reportVoicePlayingLength();

    void showOppoNoVideoTipIfNeed(boolean onlyVoice);

    void showTipCloseFloatingFirstTime();

    void showVivoNoVideoTipIfNeed(boolean onlyVoice);
}
