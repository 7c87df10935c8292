package app.core;

/**
 * Danmaku types; the value is what DanmakuItem.type holds.
 */
public class DanmakuTypes {

    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
}
