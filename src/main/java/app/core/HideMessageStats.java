package app.core;

/**
 * Counts of message board messages hidden by the push switches, per message type; reset when the
 * hidden-message tip is cleared.
 */
public class HideMessageStats {

    public static final IntCounter counter = new IntCounter();
}
