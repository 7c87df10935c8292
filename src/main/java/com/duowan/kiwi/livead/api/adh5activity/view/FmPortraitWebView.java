/*
 * Uses the FM-layout dimension resources for the normal size in place of the mobile ones, while
 * keeping all of PortraitWebView's expand and collapse behaviour.
 */
package com.duowan.kiwi.livead.api.adh5activity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.livead.api.R;

/**
 * Overrides getNormalWidth and getNormalHeight for different sizes
 */
public class FmPortraitWebView extends PortraitWebView {

    public FmPortraitWebView(Context context) {
        super(context);
    }

    public FmPortraitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FmPortraitWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the superclass constructor, so it reads the application context's resources and
     * no subclass field.
     */
    @Override
    protected int getNormalHeight() {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.fm_live_web_height);
    }

    @Override
    protected int getNormalWidth() {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.fm_live_web_width);
    }
}
