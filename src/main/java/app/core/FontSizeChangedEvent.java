package app.core;

/**
 * Sent when the barrage font size is changed in the settings; size is the new text size in pixels.
 */
public class FontSizeChangedEvent {
    public final float size;

    public FontSizeChangedEvent(float size) {
        this.size = size;
    }
}
