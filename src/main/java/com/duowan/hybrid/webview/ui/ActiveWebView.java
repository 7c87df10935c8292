/*
 * Web view that reloads itself when an orientation event from the event bus switches it into
 * landscape. Events arrive on the main thread as an IntHolder carrying the new orientation. That
 * value is compared with the inherited mOrientation, so a repeated value is ignored, and a setter
 * can turn this reaction off.
 */
package com.duowan.hybrid.webview.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;

import de.greenrobot.event.ThreadMode;

import de.greenrobot.event.Subscribe;

public class ActiveWebView extends KiwiWeb {

    private static final String TAG = "ActiveWebView";
    /**
     * When false, onConfigurationChange ignores every event and mOrientation is not updated.
     */
    private boolean needInduceConfigurationChanged = true;

    public ActiveWebView(Context context) {
        super(context);
    }

    public ActiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActiveWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNeedInduceConfigurationChanged(boolean needInduceConfigurationChanged) {
        this.needInduceConfigurationChanged = needInduceConfigurationChanged;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConfigurationChange(IntHolder intHolder) {
        if(needInduceConfigurationChanged && intHolder != null) {
            final int orientation = intHolder.getValue();
            if(mOrientation == orientation){
                return;
            }
            mOrientation = orientation;
            // A portrait value is only recorded: portrait followed by landscape reloads once, and
            // a second landscape event does nothing.
            if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                KLog.debug(TAG, "need refresh");
                refresh();
            }

        }
    }

}
