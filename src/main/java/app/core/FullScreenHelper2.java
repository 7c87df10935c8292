/*
 * NotchScreenHelper variant that always reports no notch, returning false and a height of 0, while
 * leaving the parent's full-screen handling unchanged.
 */
package app.core;

import android.app.Activity;
import android.view.Window;

public class FullScreenHelper2 extends NotchScreenHelper {

    @Override
    public boolean isNotchScreen(Window window) {
        return false;
    }

    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }

    /**
     * Plain delegation to the parent; these overrides alter no behaviour.
     */
    @Override
    public void fullScreenUseStatus(Activity activity, FullScreenCallback callback) {
        super.fullScreenUseStatus(activity, callback);
    }

    @Override
    public void fullScreenDontUseStatus(Activity activity, FullScreenCallback callback) {
        super.fullScreenDontUseStatus(activity, callback);
    }
}
