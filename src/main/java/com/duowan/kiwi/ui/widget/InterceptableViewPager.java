/*
 * Pager whose paging can be switched off with setScanScroll. While isCanScroll is false, it
 * neither intercepts nor handles touches; otherwise BaseViewPager handles both.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class InterceptableViewPager extends BaseViewPager {

	public static final String TAG = "InterceptableViewPager";

	public InterceptableViewPager(Context context) {
		super(context);
	}

	public InterceptableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public boolean isCanScroll = true;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {		
		if(isCanScroll)
		{
			return super.onInterceptTouchEvent(ev);
		}
		else
		{
			// Returns false, leaving every touch to the child views.
			return isCanScroll;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ArkValue.debuggable()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				KLog.info(TAG, "down");
				break;
			case MotionEvent.ACTION_MOVE:
				KLog.info(TAG, "move");
				break;
			case MotionEvent.ACTION_UP:
				KLog.info(TAG, "up");
				break;
			}
		}
		if(isCanScroll)
		{
			return super.onTouchEvent(event);
		}
		else
		{
			// Returns false, so a down is declined and the pager receives no further events of
			// that gesture.
			return isCanScroll;
		}		
	}
	
	/**
	 * Read on every event, so the change applies to the next one.
	 */
	public void setScanScroll(boolean isCanScroll)
	{
		this.isCanScroll = isCanScroll;
	}
	
	
}
