/*
 * A TextView that slides its text left: startScroll undoes any earlier shift, resets x and posts a
 * runnable that scrolls by speed pixels every 50 ms until the end of the longest line is visible.
 */
package com.duowan.live.common.widget.textbanner;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewScroll extends TextView {

    /**
     * x counts the pixels scrolled so far.
     */
    public int x, y;
    public int speed = 2;
    public Handler mHandler = new Handler();

    public TextViewScroll(Context context) {
        super(context);
    }

    public TextViewScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        y = getTextHeight();
    }

    private int getTextHeight() {
        return this.getLineHeight() * this.getLineCount();
    }

    private int getTextWidth() {
        Paint paint = this.getPaint();
        float width;
        if (this.getLineCount() > 1) {
            // Measures only the line with the most characters; for example, "ab\nabcd" measures
            // "abcd".
            String[] texts = this.getText().toString().split("\n");
            int index = 0;
            int maxLen = 0;
            for (int i = 0; i < texts.length; ++i) {
                if (texts[i].length() > maxLen) {
                    maxLen = texts[i].length();
                    index = i;
                }
            }
            width = paint.measureText(texts[index]);
        } else
            width = paint.measureText(this.getText().toString());
        return (int) width;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void startScroll(long delayMillis) {
        // Shifts back by x so the scroll restarts from the left edge.
        scrollBy(-x, 0);
        x = 0;
        // Cancels a pending step so two scroll loops never run at once.
        mHandler.removeCallbacks(mScrollRunnable);
        mHandler.postDelayed(mScrollRunnable, delayMillis);
    }

    // Scrolls the text left by speed pixels every 50 ms until its end is visible.
    public Runnable mScrollRunnable = new Runnable() {
        public void run() {
            // Text width 500 and view width 300 stop the scroll at x = 200, which takes 100 steps
            // at speed 2; text that fits gives a limit of zero or less, so nothing moves.
            if (x >= getTextWidth() - getWidth()) {
                return;
            }
            scrollBy(speed, 0);
            x += speed;
            mHandler.postDelayed(this, 50);
        }
    };
}
