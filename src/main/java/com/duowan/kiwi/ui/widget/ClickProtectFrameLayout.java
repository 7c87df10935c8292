package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 防止FrameLayout点击时不期待的滑动
 */
public class ClickProtectFrameLayout extends FrameLayout {

	public float x;
	public float y;
	public float mOffset;

	public ClickProtectFrameLayout(Context context) {
		super(context);
	}

	public ClickProtectFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClickProtectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Keeps the largest Manhattan distance from the down point seen on move and on up, so the
	 * offset depends on how far the finger strayed and not on the number of events.
	 */
	@Override public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x = event.getX();
			mOffset = 0;
			y = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float currentX = event.getX();
			float currentY = event.getY();
			mOffset = Math.max(mOffset, Math.abs(currentX - x) + Math.abs(currentY - y));

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float currentX = event.getX();
			float currentY = event.getY();
			mOffset = Math.max(mOffset, Math.abs(currentX - x) + Math.abs(currentY - y));
		}
		return super.onTouchEvent(event);
	}

	@Override public boolean performClick() {
		// use the offset as way to protect
		if (mOffset < 100) {
			return super.performClick();
		} else {
			return false;
		}
	}
}
