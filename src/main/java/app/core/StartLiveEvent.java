package app.core;

/**
 * Sent right after StartLiveNotice when the live has started successfully.
 */
public class StartLiveEvent {
}
