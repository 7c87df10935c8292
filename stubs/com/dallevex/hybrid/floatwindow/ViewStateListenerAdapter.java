/*
 * Stand-in for com.dallevex.hybrid.floatwindow, the in-house copy of a floating-window library
 * used by the React Native debug menu; no registry serves it.
 * Only the members the app calls.
 */
package com.dallevex.hybrid.floatwindow;

public class ViewStateListenerAdapter implements ViewStateListener {
    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onSingleTapUp() {
    }
}
