package app.core;

/**
 * Sent when the live has started successfully.
 */
public class StartLiveNotice {
}
