/*
 * Builds the toolbar style from launch Intent extras: a title that is null when absent, and bar
 * visibility, translucency, status-bar content and share-button visibility, each false when
 * absent, plus fixed flags and a debug flag taken from MTPApi.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.content.Intent;

import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.mtp.api.MTPApi;

public class OAKReactToolbarStyle {


    public static CrossPlatformToolbarStyle create(Intent intent) {
        CrossPlatformToolbarStyle style = new CrossPlatformToolbarStyle(
                intent.getStringExtra("title"),
                intent.getBooleanExtra("hideBar", false),
                intent.getBooleanExtra("barTranslucent", false),
                intent.getBooleanExtra("statusbarLiteContent", false),
                intent.getBooleanExtra("hideShareButton", false),
                true,
                MTPApi.ENVVAR.isDebuggable(),
                false,
                false,
                false
        );
        return style;
    }
}
