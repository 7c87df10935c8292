/*
 * ViewPager that, once the adapter's last page is showing with no scroll offset, turns a mostly
 * leftward swipe into DragListener callbacks instead of paging. setDragListener registers an
 * internal page listener that keeps mIsLastItemAndIDLED current, and onTouchEvent reads that flag
 * through isLastItemIdle. It then records the first move of each gesture as its start point and
 * decides whether the gesture feeds the ViewPager or reports drag distances. While a drag runs,
 * onInterceptTouchEvent takes every event from children, and exceptions from touch handling are
 * logged and swallowed.
 */
package com.duowan.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;

public class BaseViewPager extends ViewPager {

	public static final String TAG = "BaseViewPager";

	/**
	 * Marks the start point as not yet recorded; isDownPointReset compares both coordinates
	 * against it.
	 */
	public static final float INVALID_COORDS = -1f;

	public float mDownPointX = INVALID_COORDS;
	public float mDownPointY = INVALID_COORDS;

	public boolean mIsDragging = false;
	public boolean mIsLastItemAndIDLED = false;


	public boolean mCanInterceptMoveEvent = true;

	public DragListener mDragListener;

	public BaseViewPager(Context context) {
		super(context);
	}

	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * True only with a listener that allows dragging, no drag running, and a move left of the
	 * start point whose horizontal distance beats the vertical one; e.g. start (500,300) to
	 * (460,310) gives 40 > 10, so a drag starts, while a move to (540,310) never does.
	 */
	public final boolean shouldStartDrag(MotionEvent ev) {
		if (mDragListener == null) {
			return false;
		}
		if (!mDragListener.canDrag()) {
			return false;
		}
		if (mIsDragging) {
			return false;
		}

		if ((mDownPointX > ev.getRawX()) && (Math.abs(mDownPointX - ev.getRawX()) > Math.abs(mDownPointY - ev.getRawY()))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Requires a listener as well, so without one onTouchEvent always passes events straight to
	 * the ViewPager.
	 */
	public final boolean isLastItemIdle() {
		if (mDragListener == null) {
			return false;
		}
		PagerAdapter adapter = getAdapter();
		if (mIsLastItemAndIDLED && adapter != null && getCurrentItem() == adapter.getCount() - 1) {
			return true;
		} else {
			return false;
		}
	}


	public final boolean isDownPointReset() {
		return (mDownPointX == INVALID_COORDS) && (mDownPointY == INVALID_COORDS);
	}

	/**
	 * 对事件分发过程中抛出的异常进行catch
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		try {
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			L.error(TAG, e);
			ArkUtils.crashIfDebug("got exception in ViewPager.dispatchTouchEvent", e);
		}

		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		try {
			// While dragging, the short-circuit skips the ViewPager's own intercept logic, so
			// children never see the moves.
			result = mIsDragging || super.onInterceptTouchEvent(ev);
		} catch (Exception e) {
			L.error(TAG, e);
			ArkUtils.crashIfDebug("got exception in ViewPager.onInterceptTouchEvent", e);
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		L.debug(TAG, "[onTouchEvent] ev=%s", event);

		if (!isLastItemIdle()) {
			return super.onTouchEvent(event);
		}

		switch (event.getAction()) {
		// The down is consumed here without reaching the ViewPager; the start point comes from the
		// first move instead, since mDownPointX stays at INVALID_COORDS until then.
		case MotionEvent.ACTION_DOWN: {
			L.debug(TAG, "[TestEvent] ACTION_DOWN");
            return true;
        }
		case MotionEvent.ACTION_MOVE: {
			L.debug(TAG, "[TestEvent] ACTION_MOVE");

			if (isDownPointReset()) {
				mDownPointX = event.getRawX();
				mDownPointY = event.getRawY();
				return super.onTouchEvent(event);
			}

			if (!mCanInterceptMoveEvent) {
				return super.onTouchEvent(event);
			}

			if (shouldStartDrag(event)) {
				mIsDragging = true;
				mDragListener.onDragStart();
				return true;
			}

			if (mIsDragging) {
				// Distance is start X minus current X, so it is positive while the finger stays
				// left of where it started.
				mDragListener.onDragging(mDownPointX - event.getRawX());
				return true;
			}

			// A move that neither starts nor continues a drag hands the rest of this gesture to
			// the ViewPager, until up or cancel re-enables interception.
			mCanInterceptMoveEvent = false;
			return super.onTouchEvent(event);
		}


		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			L.debug(TAG, "[TestEvent] ACTION_UP or ACTION_CANCEL");

			mCanInterceptMoveEvent = true;
			// Copied before the reset so onDragEnd still receives the total distance from the
			// start point.
			float tempDownPointX = mDownPointX;
			mDownPointX = mDownPointY = INVALID_COORDS;

			if (!mIsDragging) {
				return super.onTouchEvent(event);
			}

			mIsDragging = false;
			mDragListener.onDragEnd(tempDownPointX - event.getRawX());
            return true;
		}
		}
		return super.onTouchEvent(event);
	}

	public ViewPager.OnPageChangeListener mInternalPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			PagerAdapter adapter = getAdapter();
			if (adapter == null) {
				return;
			}

			// Only an exact zero pixel offset updates the flag, so it changes when a page settles,
			// not mid-scroll; settling on the last page sets it and any other page clears it.
			if (positionOffsetPixels == 0) {
				mIsLastItemAndIDLED = (getCurrentItem() == adapter.getCount() - 1);
			}
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};


	public void setDragListener(DragListener dragListener) {
		mDragListener = dragListener;

		// Removing before adding keeps repeated calls from registering the same listener twice.
		removeOnPageChangeListener(mInternalPageChangeListener);
		addOnPageChangeListener(mInternalPageChangeListener);
	}

}
