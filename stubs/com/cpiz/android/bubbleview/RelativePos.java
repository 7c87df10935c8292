/*
 * Stand-in for the BubbleView library's com.cpiz.android.bubbleview.RelativePos (not served by a
 * registry here): where a popup stands against its anchor. The app reads it only in its override
 * of BubblePopupWindow.setContentViewBackgroundResource, which the stand-in popup never calls, so
 * no RelativePos is made here.
 */
package com.cpiz.android.bubbleview;

public class RelativePos {

    public int b() {
        return 0;
    }
}
