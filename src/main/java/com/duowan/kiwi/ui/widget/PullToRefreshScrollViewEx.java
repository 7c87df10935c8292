/*
 * Pull-to-refresh scroll view whose inner scrollable view, from API 9 on, is a ScrollViewEx
 * subclass. That inner view passes each overscroll, with its computed scroll range, to the
 * library's OverscrollHelper so that scrolling past an edge drives the pull gesture of the outer
 * view. Older devices get a plain ScrollView without this hook.
 */
package com.duowan.kiwi.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.duowan.biz.ui.ScrollViewEx;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class PullToRefreshScrollViewEx extends PullToRefreshScrollView {

	public PullToRefreshScrollViewEx(Context context) {
		super(context);
	}

	public PullToRefreshScrollViewEx(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}

	public PullToRefreshScrollViewEx(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
		super(context, mode, style);
	}

	public PullToRefreshScrollViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView scrollView;
		// Only API 9 and later have the overScrollBy hook used by the inner class.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			scrollView = new InternalScrollViewSDK9Ex(context, attrs);
		} else {
			scrollView = new ScrollView(context, attrs);
		}

		// Both branches receive the same id.
		scrollView.setId(2131302301);
		return scrollView;
	}

	@TargetApi(9)
	public final class InternalScrollViewSDK9Ex extends ScrollViewEx {
		public InternalScrollViewSDK9Ex(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
		        int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

			// The normal overscroll runs first and its result is returned unchanged; the helper
			// call only adds the pull behaviour.
			final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
			        maxOverScrollX, maxOverScrollY, isTouchEvent);

			// Does all of the hard work...
			OverscrollHelper.overScrollBy(PullToRefreshScrollViewEx.this, deltaX, scrollX, deltaY, scrollY, getScrollRange(),
			        isTouchEvent);

			return returnValue;
		}

		private int getScrollRange() {
			int scrollRange = 0;
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				// Range is the child's height minus the padded visible height, floored at 0: child
				// 1500, view 1000, padding 20 and 20 gives 540; a shorter child gives 0.
				scrollRange = Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
			}
			return scrollRange;
		}
	}
}
