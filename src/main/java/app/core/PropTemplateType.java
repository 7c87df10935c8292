package app.core;

/**
 * Where a prop list is shown, as the prop list request's template flags: the gift panel and the
 * live room (64, the request's default).
 */
public enum PropTemplateType {
    GIFT_PANEL(1),
    LIVE_ROOM(64);

    private final int value;

    PropTemplateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
