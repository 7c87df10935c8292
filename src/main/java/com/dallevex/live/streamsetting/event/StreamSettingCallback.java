/*
 * Groups the event types used for stream setting changes. The resolution event's setter returns
 * the same instance, so calls can be chained.
 */
package com.dallevex.live.streamsetting.event;

public interface StreamSettingCallback {

    /**
     * Event when resolution change callback
     */
    class ResolutionChangeEvent {
        public ResolutionChangeEvent setResolution(int mResolution) {
            return this;
        }
    }

    class StreamStopEvent {
        public StreamStopEvent(boolean isSend) {

        }
    }

    class StreamRestartEvent {
        public StreamRestartEvent(boolean isSend) {

        }
    }
  
}
