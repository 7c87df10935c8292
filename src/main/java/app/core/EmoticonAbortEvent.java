package app.core;

/**
 * Sent when loading or downloading the emoticon packages was given up, so waiting views stop
 * expecting an EmoticonFinishEvent.
 */
public class EmoticonAbortEvent {
}
