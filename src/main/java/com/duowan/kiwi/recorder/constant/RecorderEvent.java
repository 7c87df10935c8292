/*
 * Holds event payloads for the recorder; RecordingChanged carries whether recording is now on.
 */
package com.duowan.kiwi.recorder.constant;

public interface RecorderEvent {

    public static class RecordingChanged {
        public boolean recording;

        public RecordingChanged(boolean recording) {
            this.recording = recording;
        }
    }
}
