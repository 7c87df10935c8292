/*
 * Lets the host adjust its message board margin and its stream animator layout around the PK bar's
 * top and bottom.
 */
package com.dallevex.live.link.pk.api;

public interface AdjustPKBarCallback {
    void adjustMsgBoard(boolean isAdjustMsgBoard, int marginBottom);
    void adjustStreamAnimatorLayout(boolean isAdjustStreamAnimatorLayout, int pkBarTop, int pkBarButtom);
}
