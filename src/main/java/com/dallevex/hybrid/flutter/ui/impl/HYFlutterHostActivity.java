/*
 * Supplies what a CrossPlatformHostActivity needs to show a Flutter page: a
 * HYFlutterFragmentController, a toolbar style read from the launch intent, and a toolbar host
 * with annotated NavigationBar methods for the Flutter side. Each of those methods reads string
 * values from the argument map with a fallback. It parses colours with Color.parseColor and
 * applies the same colour for day and night.
 */
package com.dallevex.hybrid.flutter.ui.impl;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeMethod;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.DayNightColor;

import java.util.Map;

public class HYFlutterHostActivity extends CrossPlatformHostActivity {
    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback callback) {
        // should return HYFlutterFragmentController
        return new HYFlutterFragmentController(callback);
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        return new AbsCrossPlatformToolbarHost() {

            /**
             * 设置返回按钮是否显示 . hidden、color
             */
            @SuppressWarnings("unchecked")
            @PageInvokeMethod(func = "setupBackButton", module = "NavigationBar")
            public void setupBackButton(Map<String, Object> arg, FlutterResult cb) {
                // Only the string "1" hides the button. A missing hidden value defaults to "0",
                // and any other value leaves the button shown.
                String hidden = FlutterHelper.safelyParseString(arg, "hidden", "0");
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing in this method catches it.
                String color = FlutterHelper.safelyParseString(arg, "color", "#FF000000");   // #000000

                setBackButtonStyle(!TextUtils.equals("1", hidden), new DayNightColor(Color.parseColor(color), Color.parseColor(color)));
            }

            /**
             * 设置导航栏颜色 . color
             */
            @SuppressWarnings("unchecked")
            @PageInvokeMethod(func = "setupBar", module = "NavigationBar")
            public void setupBar(Map<String, Object> arg, FlutterResult cb) {
                // With no color given, the bar falls back to opaque white: "#FFFFFFFF" parses to
                // 0xFFFFFFFF.
                String color = FlutterHelper.safelyParseString(arg, "color", "#FFFFFFFF");   // #FFFFFF

                setActionBarStyle(new DayNightColor(Color.parseColor(color), Color.parseColor(color)));
            }


            /**
             * <p>
             * 设置分享按钮是否显示 . hidden、color
             */
            @SuppressWarnings("unchecked")
            @PageInvokeMethod(func = "setupShareButton", module = "NavigationBar")
            public void setupShareButton(Map<String, Object> arg, FlutterResult cb) {
                String hidden = FlutterHelper.safelyParseString(arg, "hidden", "0");
                String color = FlutterHelper.safelyParseString(arg, "color", "#FF000000");   // #000000

                // Same show rule as setupBackButton: only "1" hides the share button.
                setShareButtonStyle(!TextUtils.equals("1", hidden), new DayNightColor(Color.parseColor(color), Color.parseColor(color)));
            }

            /**
             * <p>
             * 设置标题 . text、color
             */
            @SuppressWarnings("unchecked")
            @PageInvokeMethod(func = "setupTitle", module = "NavigationBar")
            public void setupTitle(Map<String, Object> arg, FlutterResult cb) {
                // A missing text stays null and is passed to setTitleStyle unchanged.
                String text = FlutterHelper.safelyParseString(arg, "text", null);
                String color = FlutterHelper.safelyParseString(arg, "color", "#FF000000");   // #000000

                setTitleStyle(text, new DayNightColor(Color.parseColor(color), Color.parseColor(color)));
            }

        };
    }

    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        // The style is rebuilt from the current getIntent() extras each time this is called.
        return OAKFlutterToolbarStyle.create(getIntent());
    }
}
