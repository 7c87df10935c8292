package app.core;

/**
 * Listener handed along with a presenter's guild info popup when it is shown.
 */
public interface OnGuidShowListener {
}
