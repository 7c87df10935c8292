package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.duowan.ark.ArkValue;

/**
 * The app's day or night theme, as the system's night mode sets it for the app.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static boolean isDarkMode() {
        int mode = ArkValue.gContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode() {
        return isDarkMode();
    }

    public static boolean isDarkTheme() {
        return isDarkMode();
    }

    public static boolean c() {
        return isDarkMode();
    }

    /**
     * Panels that follow the skin switch to their dark look with the night theme.
     */
    public static boolean isSkinThemeEnabled() {
        return isDarkMode();
    }

    /**
     * True when the system's animator scale is off: views show end states instead of playing.
     */
    public static boolean isAnimationSuppressed() {
        return Settings.Global.getFloat(ArkValue.gContext.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }

    /**
     * The color resId has in the night theme when dark, else in the day theme.
     */
    public static int getColor(int resId, boolean dark) {
        Context context = ArkValue.gContext;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (dark ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        return ContextCompat.getColor(context.createConfigurationContext(config), resId);
    }

    /**
     * A themed image's url; the server hands one url for both themes.
     */
    public static String getImageUrl(String url) {
        return url;
    }

    public static String getThemeUrl(String url) {
        return url;
    }
}
