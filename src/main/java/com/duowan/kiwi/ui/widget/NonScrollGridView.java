/*
 * Grid view that consumes move touches so its content cannot be dragged. It can optionally measure
 * itself tall enough for every row. That option comes from one boolean styled attribute, read once
 * at construction into mHeightForceMatchParent.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NonScrollGridView extends GridView {
    public boolean mHeightForceMatchParent;

    public NonScrollGridView(Context context) {
        super(context);

        initAttributes(context, null);
	}

    public NonScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);

        initAttributes(context, attrs);
	}

    public NonScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

        initAttributes(context, attrs);
	}

    public final void initAttributes(Context context, AttributeSet attrs) {

        if (null != attrs) {
            // Without attrs the flag stays false and normal measuring is used. The typed array is
            // recycled once read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] { 2130969461 });
            mHeightForceMatchParent = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With the flag set, the height spec becomes AT_MOST 536870911 (Integer.MAX_VALUE >> 2),
        // so the grid measures to the total height of its rows.
        if (!mHeightForceMatchParent) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else {
            //expandSpec means AT_MOST
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
	}


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // ACTION_MOVE is consumed without reaching GridView, so dragging never scrolls. Down and
        // up events still reach super, so taps still register.
        if (MotionEvent.ACTION_MOVE == event.getAction())
            return true;

        return super.onTouchEvent(event);
    }
}
