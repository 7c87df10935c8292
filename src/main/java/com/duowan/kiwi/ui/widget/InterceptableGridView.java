/*
 * GridView that a caller can switch to claim every touch itself instead of its children, and that
 * forwards window focus changes to an optional listener. In debuggable builds it logs down, move
 * and up.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class InterceptableGridView extends GridView {

	public static final String TAG = "InterceptableGridView";

	public InterceptableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InterceptableGridView(Context context) {
		super(context);
	}

	public boolean isIntercept = false;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While set, every event is claimed here, the down included. Children get no touches, and
		// a child already mid-gesture receives a cancel.
		if (isIntercept) {
			KLog.info(TAG, "intercept");
			return true;
		}
		return super.onInterceptTouchEvent(ev);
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
		return super.onTouchEvent(event);
	}

	/**
	 * Applies from the next intercept check onward.
	 */
	public void setIntercept(boolean isIntercept) {
		this.isIntercept = isIntercept;
	}

	/**
	 * Null means no one is told of focus changes.
	 */
	public IWindowFocusChangedListener windowFocusChangedListener = null;
	
	public void setWindowFocusChangedListener(IWindowFocusChangedListener windowFocusChangedListener){
		this.windowFocusChangedListener = windowFocusChangedListener;
	}
	
	/**
	 * Receives the same flag the grid gets for window focus.
	 */
	public interface IWindowFocusChangedListener{
		void onWindowFocusChanged(boolean hasWindowFocus);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.GridView#onWindowFocusChanged(boolean)
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Super runs first, so GridView's own focus handling is finished before the listener is
		// called.
		super.onWindowFocusChanged(hasWindowFocus);
		if(null!=windowFocusChangedListener){
			windowFocusChangedListener.onWindowFocusChanged(hasWindowFocus);
		}
	}
}
