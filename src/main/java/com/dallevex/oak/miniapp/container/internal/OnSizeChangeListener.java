/*
 * Receives full and rect dimensions, width then height, on resize.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface OnSizeChangeListener {
    void onSizeChanged(int wFull, int hFull, int wRect, int hRect);
}
