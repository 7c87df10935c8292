/*
 * Callback pair a listener implements to learn when audio streams arrive and stop.
 */
package com.duowan.kiwi.meeting.api;

public interface FMStreamListener {

    void onAudioStreamArrive();

    void onAudioStreamStop();
}
