/*
 * Hosts a mini app page in a cross-platform activity, supplying its fragment controller, state
 * views, toolbar host and toolbar style. Error and loading views are built by the shared
 * StateViewCreator callback, tagged with this activity's name. The toolbar style is read from the
 * launch Intent's action Uri.
 */
package com.dallevex.oak.miniapp.app;

import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformHostActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.handler.StateViewCreator;
import com.dallevex.hybrid.react.utils.ReactUriHelper;

import app.core.MiniAppFragmentController;

public class MiniAppGlobalHostActivity extends CrossPlatformHostActivity {

    @NonNull
    @Override
    public CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback hostCallback) {
        return new MiniAppFragmentController(hostCallback);
    }

    @Override
    public void createErrorView(@NonNull FrameLayout errorViewContainer) {
        // The second argument identifies this activity to the shared callback; the loading view
        // below passes the same name.
        StateViewCreator.getStateViewCallback().createErrorView(errorViewContainer, "MiniAppGlobalHostActivity");
    }

    @Override
    public void createLoadingView(@NonNull FrameLayout loadingViewContainer) {
        StateViewCreator.getStateViewCallback().createLoadingView(loadingViewContainer, "MiniAppGlobalHostActivity");
    }

    @Nullable
    @Override
    public CrossPlatformToolbarHost createToolbarHost() {
        return new AbsCrossPlatformToolbarHost();
    }


    @Nullable
    @Override
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        Intent intent = getIntent();
        // These defaults stand when there is no Intent or a key is absent: the resource title, a
        // shown bar and a bar that is not translucent.
        String title = getResources().getString(R.string.mini_app_global_activity_title);
        boolean isHideBar = false;
        boolean barTranslucent = false;
        if (intent != null) {
            // Options are read by key from the Uri stored under extra_mini_app_action_uri, each
            // falling back to the default set above.
            Uri uri = intent.getParcelableExtra("extra_mini_app_action_uri");
            title = ReactUriHelper.safelyParseString(uri, "title", title);
            isHideBar = ReactUriHelper.safelyParseBoolean(uri, "hideBar", false);
            barTranslucent = ReactUriHelper.safelyParseBoolean(uri, "barTranslucent", false);
        }
        return new CrossPlatformToolbarStyle(title, isHideBar, barTranslucent, true);
    }
}
