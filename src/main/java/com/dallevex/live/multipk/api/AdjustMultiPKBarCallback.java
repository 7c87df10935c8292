/*
 * Hands back margins for moving the message board and the stream animator layout.
 */
package com.dallevex.live.multipk.api;

public interface AdjustMultiPKBarCallback {
    void adjustMsgBoard(boolean enable, int topMargin);

    void adjustStreamAnimatorLayout(boolean enable, int topMargin, int leftMargin);
}
