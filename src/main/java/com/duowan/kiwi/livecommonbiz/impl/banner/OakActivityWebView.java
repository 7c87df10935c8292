/*
 * KiwiWebView subclass whose only change is returning false from disableAccessLocalFiles. Its
 * three constructors pass their arguments straight to the parent, so it can be created in code or
 * inflated from XML.
 */
package com.duowan.kiwi.livecommonbiz.impl.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.oakweb.KiwiWebView;

public class OakActivityWebView extends KiwiWebView {

    public OakActivityWebView(Context context) {
        super(context);
    }

    public OakActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OakActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean disableAccessLocalFiles() {
        return false;
    }
}
