package app.core;

/**
 * The media SDK's acknowledgement of the stream push: success false means the upload was not
 * acknowledged (the living presenter then falls back from H.265 or offers to end the live).
 */
public class MediaSdkAckEvent {
    public boolean success;

    public MediaSdkAckEvent(boolean success) {
        this.success = success;
    }
}
