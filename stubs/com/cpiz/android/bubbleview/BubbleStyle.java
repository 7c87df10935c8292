/*
 * Stand-in for the BubbleView library's com.cpiz.android.bubbleview.BubbleStyle (not served by a
 * registry here): only the arrow directions the app's callers name.
 */
package com.cpiz.android.bubbleview;

public interface BubbleStyle {
    enum ArrowDirection {
        Up,
        Down
    }
}
