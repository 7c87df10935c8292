/*
 * Contract for tracking a media stream: identifiers are set, tracking is started and stopped, and
 * playback stages, events and errors are reported.
 */
package com.dallevex.mint.common.apm;

public interface IMediaTracker {

    void setStreamId(String streamId);

    void setRoomId(String roomId);

    void setUrl(String url);

    void startTracking();

    void stopTracking();

    void reportEvent(String event);

    void reportError(String error);

    void onPrepared();

    void onBufferStart();

    void onRenderStart();

    void onComplete();

    void reset();

}
