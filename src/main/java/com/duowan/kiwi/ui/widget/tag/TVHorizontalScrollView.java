/*
 * Turns the raw scroll-change callbacks of a horizontal scroll view into start and end events for
 * an optional listener. The first change after an idle period reports a start and sets mToken.
 * Every change then reposts a delayed runnable. Only when no change arrives for mTimeInterval
 * milliseconds does the runnable report the end and clear the token.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.annotation.RequiresApi;

public class TVHorizontalScrollView extends HorizontalScrollView {

    public OnScrollStatusListener onScrollStatusListener;
    public Handler mHandler;
    /**
     * Quiet period in milliseconds; with 200, changes at 0, 100 and 250 ms give one start at 0 and
     * one end at about 450 ms.
     */
    public int mTimeInterval = 200;
    /**
     * True between a reported start and its end, which keeps starts from repeating during one
     * scroll.
     */
    public boolean mToken;
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (null != onScrollStatusListener) {
                onScrollStatusListener.onScrollEnd();
                mToken = false;
            }
        }
    };

    public interface OnScrollStatusListener {

        void onScrollStart();

        void onScrollEnd();
    }

    public TVHorizontalScrollView(Context context) {
        super(context);
        initHandler();
    }

    public TVHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public TVHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TVHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initHandler();
    }

    public final void initHandler() {
        // A Handler created with no arguments binds to the looper of the thread that constructs
        // the view.
        mHandler = new Handler();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != onScrollStatusListener) {
            if (!mToken) {
                onScrollStatusListener.onScrollStart();
                mToken = true;
            }
            // Clears every pending message on this handler, which here can only be the end
            // runnable, so the quiet period restarts from the latest change.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(runnable, mTimeInterval);
        }
    }

    public void setOnScrollStatusListener(OnScrollStatusListener onScrollStatusListener) {
        this.onScrollStatusListener = onScrollStatusListener;
    }
}
