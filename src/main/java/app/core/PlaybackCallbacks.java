package app.core;

/**
 * Bundles both listener roles so one object can receive refresh and load-more events.
 */
public interface PlaybackCallbacks extends RefreshListener2, OnLoadMoreListener {
}
