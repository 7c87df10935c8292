/*
 * A React Native host activity that restyles itself each time it starts. It gives the status bar
 * dark icons and a fixed background color. Unless the launching intent asks for the bar to be
 * hidden or translucent, it also paints the React action bar's inner background view in that same
 * color.
 */
package com.dallevex.pitaya.hybrid.react;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.dallevex.mtp.utils.Reflect;
import com.facebook.react.bridge.WritableNativeMap;
import com.dallevex.hybrid.react.ui.HYReactActivity;

import com.dallevex.hybrid.react.base.ReactActivityDelegate;

import app.core.StatusBarHelper;

public class PitayaReactActivity extends HYReactActivity {

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Because this runs in onStart, the style is applied again each time the activity returns
        // to the foreground.
        StatusBarHelper.with(this).darkFont(true).statusBarColor(Color.parseColor("#FAFAFA")).fitsSystemWindows(true).applyStyle();

        WritableNativeMap color093 = new WritableNativeMap();
        color093.putInt("color", Color.parseColor("#FAFAFA"));

        try {
            boolean hideBar = getIntent().getBooleanExtra("hideBar", false);
            boolean barTranslucent = getIntent().getBooleanExtra("barTranslucent", false);
            // The action bar and its background view are fields of the base classes, read by
            // reflection. If a lookup throws, the catch below logs it and the bar keeps its
            // current color.
            View actionBar = Reflect.on(this).get("mReactActionBar");
            if (actionBar != null && !hideBar && !barTranslucent) {
                View actionBarBackground = Reflect.on(actionBar).get("mActionBarBackground");
                actionBarBackground.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
