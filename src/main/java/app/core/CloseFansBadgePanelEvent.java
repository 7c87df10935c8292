package app.core;

/**
 * Has no members.
 */
public class CloseFansBadgePanelEvent {
}
