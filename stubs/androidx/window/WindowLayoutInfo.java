package androidx.window;

import java.util.List;

/**
 * Stand-in for androidx.window:window's alpha WindowLayoutInfo: the display features of a window.
 */
public class WindowLayoutInfo {

    private final List<DisplayFeature> mDisplayFeatures;

    public WindowLayoutInfo(List<DisplayFeature> displayFeatures) {
        mDisplayFeatures = displayFeatures;
    }

    public List<DisplayFeature> getDisplayFeatures() {
        return mDisplayFeatures;
    }
}
