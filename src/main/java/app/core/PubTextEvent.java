package app.core;

/**
 * Holds a single immutable MediaModel reference, which may be null.
 */
public class PubTextEvent {

    public final MediaModel mediaModel;

    public PubTextEvent(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }
}
