package app.core;

/**
 * Asks the popup that hosts the given web view (its hash code as a string) to move, resize, fade or show/hide itself; x, y, width and height come as the page sent them, empty when left out.
 */
public class HYWebPopupLayoutEvent {

    public final String webViewId;
    public final String x;
    public final String y;
    public final String width;
    public final String height;
    public final double alpha;
    public final boolean visible;

    public HYWebPopupLayoutEvent(String webViewId, String x, String y, String width, String height, double alpha, boolean visible) {
        this.webViewId = webViewId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
        this.visible = visible;
    }
}
