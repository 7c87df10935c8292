package app.core;

/**
 * What a notch helper reports to its FullScreenCallback: whether the screen has a notch, the
 * notch's height in pixels and the offset the caller asked the content to move by.
 */
public class NotchProperty {
    public int notchHeight;
    public boolean notchScreen;
    public int offset;

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public void setNotchScreen(boolean notchScreen) {
        this.notchScreen = notchScreen;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
