package app.core;

/**
 * Sent by the moment module once a moment was liked or unliked.
 */
public class FavorMomentEvent {
    public final long momId;
    public final int favorType;
    public final int favorState;

    public FavorMomentEvent(long momId, int favorType, int favorState) {
        this.momId = momId;
        this.favorType = favorType;
        this.favorState = favorState;
    }
}
