/*
 * Exposes a view's layout-parameter width and height as getter and setter pairs; each setter
 * writes the value into the view's layout parameters and then requests a new layout so the change
 * is applied.
 */
package com.duowan.kiwi.floatingvideo.utils;

import android.view.View;

public class ViewWrapper {

    public View rView;

    public ViewWrapper(View rView) {
        this.rView = rView;
    }

    /**
     * Returns the requested layout value, which may be MATCH_PARENT or WRAP_CONTENT, not the
     * measured size.
     */
    public int getWidth() {
        return rView.getLayoutParams().width;
    }

    public void setWidth(int width) {
        rView.getLayoutParams().width = width;
        rView.requestLayout();
    }

    public int getHeight() {
        return rView.getLayoutParams().height;
    }

    public void setHeight(int height) {
        rView.getLayoutParams().height = height;
        rView.requestLayout();
    }
}
