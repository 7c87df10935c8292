/*
 * Portrait web view that reuses its parent's behaviour and changes only its normal-mode width and
 * height, read from dimension resources.
 */
package com.duowan.kiwi.livead.api.adh5activity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.app.BaseApp;

public class OakFmPortraitWebView extends OakPortraitWebView {

    public OakFmPortraitWebView(Context context) {
        super(context);
    }

    /**
     * Sizes are read through the application context BaseApp.gContext, not the view's own context.
     * getDimensionPixelOffset truncates them to whole pixels.
     */
    @Override
    public int getNormalHeight() {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.flexible_portrait_fm_banner_height);

    }

    @Override
    public int getNormalWidth() {
        return BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.flexible_portrait_fm_banner_width);
    }

    public OakFmPortraitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OakFmPortraitWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
