/*
 * Callback carrying a view's new and previous width and height.
 */
package com.duowan.kiwi.miniapp.api;

public interface OnSizeChangeListener {
    void onSizeChanged(int w, int h, int oldW, int oldH);
}
