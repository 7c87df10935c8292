/*
 * Resolves color resources. getThemeColor reads the color under forced light and dark copies of
 * the app configuration, getColor reads it from the current activity or else the app context, and
 * withOpaqueAlpha forces full alpha.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;

import com.duowan.ark.app.BaseApp;

public class ColorUtils3 {

    public static int getThemeColor(int colorResId, boolean isNightTheme) {
        Context application = BaseApp.gContext;
        Configuration configuration = application.getResources().getConfiguration();
        Configuration lightConfig = new Configuration(configuration);
        // -49 is the complement of 48, so this clears the Configuration night-mode bits; OR-ing 16
        // selects UI_MODE_NIGHT_NO, and the dark copy below ORs 32 for UI_MODE_NIGHT_YES.
        lightConfig.uiMode = (lightConfig.uiMode & -49) | 16;
        int lightColor = application.createConfigurationContext(lightConfig).getResources().getColor(colorResId);
        Configuration darkConfig = new Configuration(configuration);
        darkConfig.uiMode = (darkConfig.uiMode & -49) | 32;
        int darkColor = application.createConfigurationContext(darkConfig).getResources().getColor(colorResId);
        // Both variants are resolved on every call, and the flag only picks which one is returned.
        return isNightTheme ? darkColor : lightColor;
    }

    @Deprecated
    public static int getColor(int colorResId) {
        Context application = BaseApp.gStack.getCurrentActivity();
        if (application != null) {
            return application.getResources().getColor(colorResId);
        }
        return BaseApp.gContext.getResources().getColor(colorResId);
    }

    public static int withOpaqueAlpha(int color) {
        // -16777216 is 0xFF000000, so the alpha byte becomes 255 and RGB is kept; for example,
        // 0x00336699 becomes 0xFF336699.
        return color | -16777216;
    }

}
