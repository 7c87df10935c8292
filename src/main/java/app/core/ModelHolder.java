package app.core;

/**
 * Holds a single immutable MediaModel reference, which may be null.
 */
public class ModelHolder {

    public final MediaModel mediaModel;

    public ModelHolder(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }
}
