package app.core;

/**
 * What is being cast to the TV while it connects or reconnects.
 */
public class TVConnectingInfo {
}
