/*
 * A RelativeLayout that treats its first nonzero height as the full height and calls
 * SoftKeyListener.onHide when it grows back, as when the soft keyboard closes. onSizeChanged does
 * all the work, and the listener may be null.
 */
package com.duowan.kiwi.inputbar.impl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.core.ScreenUtil3;

/**
 * 记录首次布局高度，高度重新变大时（如软键盘收起）回调 {@link SoftKeyListener#onHide()}
 */
public class FixKeyBoardArea extends RelativeLayout {
    public int mOriHeight = 0;
    public SoftKeyListener mSoftKeyListener;
    public int mStatusBarHeight =  ScreenUtil3.getStatusBarHeight();

    public void setSoftKeyListener(SoftKeyListener softKeyListener) {
        mSoftKeyListener = softKeyListener;
    }

    public FixKeyBoardArea(Context context) {

        super(context);
    }

    public FixKeyBoardArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixKeyBoardArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOriHeight == 0) {
            mOriHeight = h;
            return;
        }
        // 新高度比原始高度减去状态栏高度还小时不处理
        if (h < mOriHeight-mStatusBarHeight) {
            return;
        }

        // 高度变大时通知软键盘已收起
        if(mOriHeight>0&&h>oldh){
            if (mSoftKeyListener != null)
                mSoftKeyListener.onHide();
        }
    }

    public interface SoftKeyListener {
        void onHide();
    }
}
