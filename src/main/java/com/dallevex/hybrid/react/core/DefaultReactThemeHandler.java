/*
 * Treats the app as light-themed only when the night-mode bits equal UI_MODE_NIGHT_NO; night-mode
 * yes or undefined counts as dark.
 */
package com.dallevex.hybrid.react.core;

import android.content.Context;
import android.content.res.Configuration;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;

public class DefaultReactThemeHandler implements IReactThemeHandler {

    @Override
    public boolean isLightTheme() {
        try {
            Context context = HYReact.getApplication();
            // uiMode packs the UI type and the night-mode state together, so masking keeps only
            // the night bits before comparing.
            switch (context.getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {
                // Night mode is not active, we're using the light theme
                case Configuration.UI_MODE_NIGHT_NO: {
                    return true;
                }
                // Night mode is active or undefined
                default: {
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null application, is logged and falls through to the
            // light-theme default below.
            ReactLog.error("DefaultReactThemeHandler", "get uiMode failed %s", e);
        }
        return true;
    }
}
