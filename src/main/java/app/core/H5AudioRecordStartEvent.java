package app.core;

/**
 * Sent when a web page starts recording audio (HYAudioRecord), so the live audio capture pauses
 * while the page holds the microphone.
 */
public class H5AudioRecordStartEvent {
}
