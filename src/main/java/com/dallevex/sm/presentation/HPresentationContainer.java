/*
 * A TextureView subclass that logs, under the devtrace tag, when the framework asks it for an
 * input connection or checks an input-connection proxy. Input handling and clicks still get
 * TextureView's own behaviour.
 */
package com.dallevex.sm.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.core.LogApiHolder;

public class HPresentationContainer extends TextureView {

    public HLocalPresentationManager mHLocalPresentationManager;

    public HPresentationContainer(Context context) {
        super(context);
    }

    public HPresentationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HPresentationContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Logs the request, then returns the TextureView default, so input behaviour is unchanged.
        LogApiHolder.getInstance().getLogApi().error("devtrace", "onCreateInputConnection");
        return super.onCreateInputConnection(outAttrs);
    }

    @Override
    public boolean checkInputConnectionProxy(View view) {
        LogApiHolder.getInstance().getLogApi().error("devtrace", "checkInputConnectionProxy");
        return super.checkInputConnectionProxy(view);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
