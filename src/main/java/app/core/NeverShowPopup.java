/*
 * Push dialog handler that never shows: shouldShow and show return false.
 */
package app.core;

import android.app.Activity;

public class NeverShowPopup extends AbsPushDialogHandler {

    @Override
    public boolean shouldShow() {
        return false;
    }

    @Override
    public boolean show(Activity activity) {
        return false;
    }
}
