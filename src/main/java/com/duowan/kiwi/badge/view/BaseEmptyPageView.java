/*
 * Abstract FrameLayout base for empty-page views; it forwards the three standard constructors and
 * offers an empty onSendGiftFailed hook that subclasses may override.
 */
package com.duowan.kiwi.badge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseEmptyPageView extends FrameLayout {

    public BaseEmptyPageView(Context context) {
        super(context);
    }

    public BaseEmptyPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEmptyPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onSendGiftFailed(){
    }
}
