/*
 * FrameLayout that posts a TouchUpEvent through ArkUtils when a touch it handles ends by lift or
 * cancel. In debuggable builds it also logs each action. Touch handling itself stays with
 * FrameLayout.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class InterceptableFrameLayout extends FrameLayout {

	public static final String TAG = "InterceptableFrameLayout";

	public InterceptableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InterceptableFrameLayout(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
			KLog.info(TAG, "up");
			// Cancel counts as an end too, so receivers also hear of gestures taken over by a
			// parent.
			ArkUtils.send(new TouchUpEvent());
		}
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
			case MotionEvent.ACTION_CANCEL:
				KLog.info(TAG, "cancel");
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Carries no data; receivers act on its type alone.
	 */
	public static class TouchUpEvent {

	}
}
