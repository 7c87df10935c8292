/*
 * Builds a toolbar style from launch intent extras: the title from fl_title, plus three flags that
 * default to false when absent.
 */
package com.dallevex.hybrid.flutter.ui.impl;

import android.content.Intent;

import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;

public class OAKFlutterToolbarStyle {

    public static CrossPlatformToolbarStyle create(Intent intent) {
        // No intent means no style, so callers receive null.
        if (intent == null) {
            return null;
        }

        CrossPlatformToolbarStyle toolbarStyle = new CrossPlatformToolbarStyle(
                intent.getStringExtra("fl_title"),
                intent.getBooleanExtra("hideBar", false),
                intent.getBooleanExtra("barTranslucent", false),
                intent.getBooleanExtra("hideShareButton", false)
        );

        return toolbarStyle;
    }
}
