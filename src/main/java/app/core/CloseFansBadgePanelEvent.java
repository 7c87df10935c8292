package app.core;

/**
 * Event with no fields that HYRNFansBadgeSelect sends when React Native asks to close the fans
 * badge panel.
 */
public class CloseFansBadgePanelEvent {
}
