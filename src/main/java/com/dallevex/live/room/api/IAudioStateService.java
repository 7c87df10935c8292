/*
 * Declares the contract for tracking audio capture, audio focus and accessibility-service state
 * during a live session. It also exposes a MutableLiveData capture volume that observers can
 * watch, and a getter and setter for the live type string.
 */
package com.dallevex.live.room.api;

import androidx.lifecycle.MutableLiveData;

public interface IAudioStateService {
    String STATE_LOSS = "loss";
    String STATE_GAIN = "gain";
    String STATE_PREEMPTED = "preempted";


    void onAudioCaptureFail(String type);
    void onAudioCaptureSuc();
    void onAudioSourceSet(String type,boolean isEnter);
    void onAudioVolEmpty();
    void onAudioFocus();
    void onAudioFocusChange(String reason);
    void onAudioStateReset();
    void onAccessibilityService(boolean isConnected);
    void onAccessibilityGuide(boolean isOpen);
    MutableLiveData<Integer> getCaptureVolume();
    void onCaptureVolume(int volume);
    boolean isSupportAccessibility();
    String getLiveType();
    void setLiveType(String liveType);
}
