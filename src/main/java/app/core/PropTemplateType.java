package app.core;

/**
 * Where a prop list is shown, as the prop list request's template flags: the gift panel and the
 * live room (64, the request's default); the live side's prop module asks for the normal (1) and
 * level-up (2) templates together.
 */
public enum PropTemplateType {
    GIFT_PANEL(1),
    LIVE_ROOM(64),
    NORMAL(1),
    LEVEL_UP(2);

    private final int value;

    PropTemplateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
