/*
 * RelativeLayout that inflates its content from XML attributes and finds an input bar by tag. It
 * hides that bar when the keyboard goes away, seen either as a back key caught before the IME or
 * as the view growing back to its first portrait height. Only the size path notifies the listener.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class KeyBoardContainer extends RelativeLayout {

	static public interface KeyBoardListener {
		/**
		 * 输入框状态是否发生改变
		 * <p>在Android UI线程回调
		 * 
		 * @param isInputBarShow
		 *            当前输入框是否显示
		 */
		void onKeyBoardStateChanged(boolean isInputBarShow);
	}

	public KeyBoardListener mListener = null;
	public View mInputBar = null;
	/**
	 * Baseline for "keyboard hidden"; it stays 0 until the first size change in portrait.
	 */
	public int mOriHeight = 0;

	public KeyBoardContainer(Context context) {
		super(context);
		initFromAttributes(context, null);
	}

	public KeyBoardContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFromAttributes(context, attrs);
	}

	public KeyBoardContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFromAttributes(context, attrs);
	}

	public void initFromAttributes(Context context, AttributeSet attrs) {
		// Created from code, nothing is inflated and mInputBar stays null, so the back and size
		// handling leave the bar alone.
		if (null == attrs) {
			return;
		}

		// attribute 0: layout to inflate, attribute 1: tag of the input bar view
		TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[] { 2130969668, 2130969669 });

		int resId = ta.getResourceId(0, 0);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(resId, this, true);

		String tag = ta.getString(1);
		mInputBar = this.findViewWithTag(tag);

		ta.recycle();
	}

	public void setKeyBoardListener(KeyBoardListener listener) {
		mListener = listener;
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// Back is consumed on both down and up before the IME or window sees it. The bar hides
		// only on up, and no listener is called here.
		if (null != mInputBar && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				mInputBar.setVisibility(View.INVISIBLE);
			}
			return true;
		} else {
			return super.dispatchKeyEventPreIme(event);
		}

	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int orientation = getResources().getConfiguration().orientation;
		// Example: the first portrait height is 1920. Shrinking to 1100 does nothing, and
		// returning to 1920 hides the bar. If the first sizes come in landscape, the baseline
		// stays 0, so any height triggers the hide.
		if (mOriHeight == 0 && orientation == Configuration.ORIENTATION_PORTRAIT) {
			mOriHeight = h;
		}
		// 当输入法隐藏的时候会调用这个回调
		if (h >= mOriHeight) {
			if (null != mInputBar) {
				if (mInputBar.getVisibility() == View.VISIBLE) {
					mInputBar.setVisibility(View.INVISIBLE);
				}

				// Called on every qualifying size change, whether or not visibility changed, and
				// only when an input bar exists.
				if (null != mListener) {
					mListener.onKeyBoardStateChanged(false);
				}
			}

		}
	}
}
