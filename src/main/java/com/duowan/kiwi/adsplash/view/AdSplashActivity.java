/*
 * Cold-start splash activity that hosts a single fragment, times its own startup and announces its
 * end. onCreate enables the display-time helper and marks the start and end of creation around
 * super.onCreate. onPause stops the helper and posts SplashExitEvent. onSplashFinished posts
 * SplashShownEvent only the first time and SplashExitEvent on every call, so both pause and finish
 * can send an exit event.
 */
package com.duowan.kiwi.adsplash.view;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.ui.widget.SingleFragmentActivity;

import ryxq.EventDispatcher;
import ryxq.Route;
import app.core.ServiceCenter2;

/**
 * 冷启动广告页
 */
@Route(path = "adsplash/adSplash")
public class AdSplashActivity extends SingleFragmentActivity {

    private static final String TAG = "AdSplashActivity";

    /**
     * Static, so it stays set across activity instances for the life of the process, and later
     * splashes send no shown event.
     */
    private static boolean sAdSplashShown = false;

    public static class SplashShownEvent {

        /**
         * Set from System.currentTimeMillis at the moment the splash first finishes.
         */
        public long timestamp;

        public SplashShownEvent(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public static class SplashExitEvent {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ServiceCenter2.getService(IReportToolModule.class).getDisplayTimeHelper().setEnabled(true);
        ServiceCenter2.getService(IReportToolModule.class).getDisplayTimeHelper().mark(new String[]{"onCreate", "start", getClass().getSimpleName()});
        super.onCreate(savedInstanceState);
        hideSystemUi();
        ServiceCenter2.getService(IReportToolModule.class).getDisplayTimeHelper().mark(new String[]{"onCreate", "end", getClass().getSimpleName()});
    }

    private void hideSystemUi() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        int apiLevel = Build.VERSION.SDK_INT;
        // The SYSTEM_UI_FLAG_LAYOUT_* flags exist only from API 16, so older devices keep the
        // default layout.
        if (apiLevel < 16) {
            return;
        }

        // These flags lay content out behind the status and navigation bars without hiding the
        // bars themselves.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flags);
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceCenter2.getService(IReportToolModule.class).getDisplayTimeHelper().stop();
        EventDispatcher.send(new SplashExitEvent());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d("startapp", "AdSplashActivity onWindowFocusChanged");
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean useImmersionMode() {
        return false;
    }

    @Override
    public void onSplashFinished(boolean force) {
        // The flag is set before sending, so a shown event goes out at most once per process.
        if (!sAdSplashShown) {
            sAdSplashShown = true;
            EventDispatcher.send(new SplashShownEvent(System.currentTimeMillis()));
        }
        EventDispatcher.send(new SplashExitEvent());
    }

}
