/*
 * Base NotchAdapter that puts an Activity's window into full screen through StatusBarConfig,
 * passing false in both variants, and then reports notch details to a callback. Each notify method
 * builds a NotchProperty from this adapter's getNotchHeight and isNotchScreen for the window and
 * hands it to the callback. When the callback is null, nothing is built. fullScreenUseStatus also
 * sets an offset equal to the notch height, while fullScreenDontUseStatus sets no offset.
 */
package app.core;

import android.app.Activity;

public abstract class NotchScreenHelper implements NotchAdapter {
    @Override
    public void fullScreenUseStatus(Activity activity, FullScreenCallback fullScreenCallback) {
        StatusBarConfig.applyFullScreen(activity.getWindow(), false);
        // The height is read here for the offset and read again inside notifyNotchWithHeight, so
        // getNotchHeight runs twice per call.
        this.notifyNotchWithHeight(activity, this.getNotchHeight(activity.getWindow()), fullScreenCallback);
    }

    /**
     * No offset is set, so the NotchProperty keeps its default offset.
     */
    public void notifyNotch(Activity activity, FullScreenCallback fullScreenCallback) {
        if (fullScreenCallback != null) {
            NotchProperty notchProperty = new NotchProperty();
            notchProperty.setNotchHeight(this.getNotchHeight(activity.getWindow()));
            notchProperty.setNotchScreen(this.isNotchScreen(activity.getWindow()));
            if (fullScreenCallback != null) {
                fullScreenCallback.onNotchPropertyCallback(notchProperty);
            }
        }
    }

    /**
     * n becomes only the offset; the reported notch height is still read from the window, not
     * taken from n.
     */
    public void notifyNotchWithHeight(Activity activity, int n, FullScreenCallback fullScreenCallback) {
        if (fullScreenCallback != null) {
            NotchProperty notchProperty = new NotchProperty();
            notchProperty.setNotchHeight(this.getNotchHeight(activity.getWindow()));
            notchProperty.setNotchScreen(this.isNotchScreen(activity.getWindow()));
            notchProperty.setOffset(n);
            if (fullScreenCallback != null) {
                fullScreenCallback.onNotchPropertyCallback(notchProperty);
            }
        }
    }

    public void fullScreenDontUseStatus(Activity activity, FullScreenCallback fullScreenCallback) {
        StatusBarConfig.applyFullScreen(activity.getWindow(), false);
        this.notifyNotch(activity, fullScreenCallback);
    }

    /**
     * Landscape goes through exactly the same path as fullScreenDontUseStatus.
     */
    public void fullScreenDontUseStatusForLandscape(Activity activity, FullScreenCallback fullScreenCallback) {
        this.fullScreenDontUseStatus(activity, fullScreenCallback);
    }
}
