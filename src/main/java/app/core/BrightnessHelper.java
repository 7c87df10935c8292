package app.core;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;

/**
 * Screen brightness on the system scale of 0..MAX_BRIGHTNESS.
 */
public class BrightnessHelper {

    public static final float MAX_BRIGHTNESS = 255f;

    /**
     * The brightness the activity shows: the channel brightness kept in
     * BaseActivity.sMarkChannelBrightness when useChannelBrightness is on and one is kept, else the
     * window's own brightness when it sets one, else the system setting.
     */
    public static float resolveMaxBrightness(Activity activity, boolean useChannelBrightness) {
        if (useChannelBrightness && BaseActivity.sMarkChannelBrightness != -1) {
            return BaseActivity.sMarkChannelBrightness * MAX_BRIGHTNESS;
        }
        Window window = activity == null ? null : activity.getWindow();
        if (window != null && window.getAttributes().screenBrightness >= 0) {
            return window.getAttributes().screenBrightness * MAX_BRIGHTNESS;
        }
        return Settings.System.getInt(BaseApp.gContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, (int) MAX_BRIGHTNESS);
    }
}
