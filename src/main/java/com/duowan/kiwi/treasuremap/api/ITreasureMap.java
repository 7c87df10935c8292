/*
 * Defines how a treasure map view is handled: create it inside a parent layout, show or hide it,
 * report its visibility and height, and tear it down.
 */
package com.duowan.kiwi.treasuremap.api;

import android.view.ViewGroup;

public interface ITreasureMap {
    void onCreate(boolean autoAttached, ViewGroup parent, ViewGroup.LayoutParams parentParam, OnVisibleChangeListener listener);

    void onDestroy();

    void dismiss();

    void setVisibleListener(OnVisibleChangeListener listener);

    void setSideMargin(int left, int right);

    boolean isShown();

    boolean isVisible();

    int getHeight();

    void setViewVisible(boolean visible);

    interface OnVisibleChangeListener{
        void onVisibleChanged(boolean visible);
    }

}
