package app.core;

/**
 * Asks the popup that hosts the given React bridge (its string form) to move, resize, fade or show/hide itself; x, y, width and height come as the page sent them.
 */
public class HYRNPopupLayoutEvent {

    public final String bridge;
    public final String x;
    public final String y;
    public final String width;
    public final String height;
    public final double alpha;
    public final boolean visible;

    public HYRNPopupLayoutEvent(String bridge, String x, String y, String width, String height, double alpha, boolean visible) {
        this.bridge = bridge;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
        this.visible = visible;
    }
}
