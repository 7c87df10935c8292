package app.core;

/**
 * A public-screen text message sent through ArkUtils; the message board, BaseLiveManager,
 * BarrageFilterManager and VoteResultCollector handle it. The MediaModel may be null.
 */
public class PubTextEvent {

    public final MediaModel mediaModel;

    public PubTextEvent(MediaModel mediaModel) {
        this.mediaModel = mediaModel;
    }
}
