package app.core;

import com.duowan.ark.util.KLog;

/**
 * Holds whether the app runs in privacy mode: the splash screen opens it and the home page closes
 * it once the user has logged in.
 */
public class PrivacyModeController {

    public static final String TAG = "PrivacyModeController";

    public static final PrivacyModeController INSTANCE = new PrivacyModeController();

    public volatile boolean privacyMode = false;

    public static PrivacyModeController getInstance() {
        return INSTANCE;
    }

    public void openPrivacyMode(boolean enable) {
        KLog.info(TAG, "openPrivacyMode %s", enable);
        privacyMode = enable;
    }

    public void closePrivacyMode(boolean enable) {
        KLog.info(TAG, "closePrivacyMode %s", enable);
        privacyMode = enable;
    }
}
