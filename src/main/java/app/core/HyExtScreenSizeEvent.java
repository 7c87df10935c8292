package app.core;

/**
 * Screen size of the live room in dp, and whether it is in landscape, sent to the mini-apps on a
 * layout change.
 */
public class HyExtScreenSizeEvent {
    public int width;
    public int height;
    public boolean landscape;

    public HyExtScreenSizeEvent(int width, int height, boolean landscape) {
        this.width = width;
        this.height = height;
        this.landscape = landscape;
    }
}
