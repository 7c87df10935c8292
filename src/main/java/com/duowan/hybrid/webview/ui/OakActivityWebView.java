/*
 * Web view that clears its back history after the next visited-history update when asked to, and
 * reloads when the device turns to landscape. The stored orientation starts from the application
 * configuration and is compared with each configuration event the event bus delivers on the main
 * thread.
 */
package com.duowan.hybrid.webview.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.oakweb.KiwiWebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ConfigurationChangeEvent;

public class OakActivityWebView extends KiwiWebView {

    public static final String TAG = "OakActivityWebView";

    /**
     * Set at construction from the application resources, so an event counts as a change only if
     * its orientation differs from the one at creation.
     */
    public int mOrientation = BaseApp.gContext.getResources().getConfiguration().orientation;
    public boolean needInduceConfigurationChanged = true;
    public boolean mNeedClearHistory = false;

    public OakActivityWebView(Context context) {
        super(context);
    }

    public OakActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OakActivityWebView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean isReload) {
        super.doUpdateVisitedHistory(url, isReload);
        // One-shot behaviour: the flag is cleared before clearHistory, so only the first history
        // update after setNeedClearHistory(true) clears history.
        if (mNeedClearHistory) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "doUpdateVisitedHistory, clearHistory");
            }
            mNeedClearHistory = false;
            clearHistory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConfigurationChange(ConfigurationChangeEvent param) {
        if (!needInduceConfigurationChanged) {
            return;
        }
        if (param == null) {
            return;
        }
        int orientation = param.getValue();
        if (mOrientation != orientation) {
            mOrientation = orientation;
            // 2 is Configuration.ORIENTATION_LANDSCAPE. A change back to portrait updates
            // mOrientation without reloading.
            if (orientation == 2 /*横屏*/) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "need refresh");
                }
                refresh();
            }
        }
    }

    public void setNeedClearHistory(boolean needClearHistory) {
        this.mNeedClearHistory = needClearHistory;
    }

    public void setNeedInduceConfigurationChanged(boolean induceConfigurationChanged) {
        this.needInduceConfigurationChanged = induceConfigurationChanged;
    }
}
