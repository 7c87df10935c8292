package app.core;

/**
 * Sent when a DIY gift is clicked in the gift panel; carries the clicked prop's id.
 */
public class DiyGiftClickEvent {
    public final int propId;

    public DiyGiftClickEvent(int propId) {
        this.propId = propId;
    }
}
