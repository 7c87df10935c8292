/*
 * Stand-in for the BubbleView library's com.cpiz.android.bubbleview.RelativePos (not served by a
 * registry here): where a popup stands against its anchor; b() is the vertical relation, 0 when
 * the popup is not shifted along the anchor.
 */
package com.cpiz.android.bubbleview;

public class RelativePos {
    private final int mVertical;

    public RelativePos(int horizontal, int vertical) {
        mVertical = vertical;
    }

    public int b() {
        return mVertical;
    }
}
