/*
 * Hosts a React page in an activity: it supplies the fragment controller that mounts the React
 * fragment, builds its toolbar style from the launch Intent, draws error and loading views through
 * the shared StateViewCreator callback, and forwards the More button to the controller. Its
 * toolbar host exposes methods tagged with @Callback module and function names; each reads its
 * options from a ReadableMap with defaults, posts the visual change to the main thread and
 * resolves the Promise with null right away.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.DayNightColor;
import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

public  class OAKReactHostActivity extends CrossPlatformHostActivity {

    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback host) {
        return new OAKReactFragmentController(host);
    }

    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        return OAKReactToolbarStyle.create(getIntent());
    }

    @Override
    public void onMoreButtonClick(View view) {
        // Only an OAKReactFragmentController can show more options; any other controller leaves
        // the click unhandled.
        CrossPlatformFragmentController controller = getCrossPlatformFragmentController();
        if (controller instanceof OAKReactFragmentController) {
            ((OAKReactFragmentController) controller).showMoreOptions();
        }
    }

    @Override
    public void createErrorView(@NonNull FrameLayout container) {
        StateViewCreator.getStateViewCallback().createErrorView(container, null);
    }

    @Override
    public void createLoadingView(@NonNull FrameLayout container) {
        StateViewCreator.getStateViewCallback().createLoadingView(container, null);
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        // Each annotated method resolves its Promise before the posted UI change has run, so
        // JavaScript sees success even though the toolbar update happens later.
        return new AbsCrossPlatformToolbarHost() {

            @Callback(func = "setShareInfo", module = "RNShare")
            public final void setShareInfo(ReadableMap readableMap, Promise promise) {
                if (null != promise) {
                    promise.resolve(null);
                }
            }

            @Callback(func = "setupBackButton", module = "NavigationBar")
            public final void setupBackButton(ReadableMap params, Promise promise) {
                // The button is shown when hidden is false, its default; a missing color falls
                // back to black, used for both day and night.
                boolean hide = ReactHelper.safelyParseBoolean(params, "hidden", false);
                int color = ReactHelper.safelyParseInt(params, "color", Color.BLACK);
                // Posting to the main handler lets these methods be called off the UI thread,
                // since view changes must happen on the main thread.
                ThreadCenter.mainHandler().post(() -> setBackButtonStyle(!hide, new DayNightColor(color, color)));
                if (null != promise) {
                    promise.resolve(null);
                }
            }

            @Callback(func = "setupBar", module = "NavigationBar")
            public final void setupBar(ReadableMap params, Promise promise) {
                // A missing color gives a white bar, the same color in day and night.
                int color = ReactHelper.safelyParseInt(params, "color", Color.WHITE);
                ThreadCenter.mainHandler().post(() -> setActionBarStyle(new DayNightColor(color, color)));
                if (null != promise) {
                    promise.resolve(null);
                }
            }

            @Callback(func = "setupTitle", module = "NavigationBar")
            public final void setupTitle(ReadableMap params, Promise promise) {
                String title = ReactHelper.safelyParseString(params, "text", null);
                int color = ReactHelper.safelyParseInt(params, "color", Color.BLACK);
                ThreadCenter.mainHandler().post(() -> setTitleStyle(title, new DayNightColor(color, color)));
                if (null != promise) {
                    promise.resolve(null);
                }
            }

            @Callback(func = "setupLiteContent", module = "StatusBar")
            public final void setupLiteContent(ReadableMap params, Promise promise) {
                // liteContent is read as a string: "0", also the default, turns lite content off,
                // and any other value, such as "1", turns it on.
                String theme = ReactHelper.safelyParseString(params, "liteContent", "0");
                ThreadCenter.mainHandler().post(() -> setStatusBarStyle(!theme.equals("0")));
                if (null != promise) {
                    promise.resolve(null);
                }
            }

            @Callback(func = "setupShareButton", module = "NavigationBar")
            public final void setupShareButton(ReadableMap params, Promise promise) {
                // Same rule as the back button: shown unless hidden is true, black by default.
                boolean hide = ReactHelper.safelyParseBoolean(params, "hidden", false);
                int color = ReactHelper.safelyParseInt(params, "color", Color.BLACK);
                ThreadCenter.mainHandler().post(() -> setShareButtonStyle(!hide, new DayNightColor(color, color)));
                if (null != promise) {
                    promise.resolve(null);
                }
            }
        };
    }
}
