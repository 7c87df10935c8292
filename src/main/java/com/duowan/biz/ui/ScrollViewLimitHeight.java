/*
 * ScrollView whose measured height is capped at maxHeight. The value -1 means no cap, and
 * setMaxHeight changes the cap, which onMeasure applies on each measure pass.
 */
package com.duowan.biz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.duowan.ark.util.KLog;

public class ScrollViewLimitHeight extends ScrollView{

    public static int WITHOUT_MAX_HEIGHT_VALUE = -1;

    public int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

    public ScrollViewLimitHeight(Context context) {
        this(context ,null);
    }

    public ScrollViewLimitHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {

            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && height > maxHeight) {
                height = maxHeight;
            }

            // The mode is always switched to AT_MOST. For example, with a parent size of 800 and a
            // maxHeight of 500, the view may be at most 500 tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        } catch (Exception e) {
            KLog.error(this, "onMesure", "Error forcing height", e);
        } finally {
            // Running super in finally means the measured size is always set. If an exception was
            // thrown before the reassignment, the parent's original spec is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setMaxHeight(int maxHeight){
        this.maxHeight = maxHeight;
    }
}
