/*
 * Draws a gift count as digit bitmaps and counts up to a target one step every NUMBER_CHANGE_TIME
 * milliseconds. setNumbers moves mTargetNumber. scheduleNextNumber shows mCurrentNumber + 1 and
 * posts a message whose what is that number; handleMessage stores it and schedules again until the
 * target is reached. onDraw places the digits right-aligned in a fixed box, each one higher than
 * the one before. stop jumps to the target, reset returns to 1, and both, like detaching, drop
 * pending messages.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.util.KLog;

import ryxq.GiftNumberUtils;
import ryxq.NumberBitmapCache;

/**
 * 礼物计数滚动view
 *
 */
public class GiftCountSendView extends View {

    public static final String TAG = "GiftCountSendView";

    public static final int NUMBER_CHANGE_TIME = 100;
    /**
     * Digit values being drawn; while null, onDraw draws nothing.
     */
    public int[] mNumbers = null;

    /**
     * 当前显示数字，
     */
    public int mCurrentNumber = 0;
    /**
     * mCurrentNumber at 0 marks a view that has never counted, which setNumbers treats like an
     * idle one.
     */
    public int mTargetNumber = 1;

    public int mViewWidth = 0;
    public int mViewHeight = 0;
    public int mNumberGapHeight = 0;// 数字图片高度间隔

    public int mNumberWidth = 0;// 逐个数字图片宽度累加，在最右近的位置显示

    public GiftCountSendView(Context context) {
        this(context, null);
    }

    public GiftCountSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCountSendView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViewSize(context);
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A what of 0 is the message setNumbers posts while counting; it leaves mCurrentNumber
            // unchanged and only resumes scheduling.
            if (msg.what != 0) {
                mCurrentNumber = msg.what;
            }

            KLog.debug(TAG, "===handleMessage:%d, %d====", mCurrentNumber, mTargetNumber);
            scheduleNextNumber();
        }
    };

    /**
     * 准备显示下一个数字，一直延时，显示至目标数字为止
     */
    public final void scheduleNextNumber() {
        // The next value is shown at once, but mCurrentNumber catches up only when its message
        // arrives. Example: with current 3 and target 5, 4 is shown and posted; then current
        // becomes 4 and 5 is shown; then current becomes 5, and 6 exceeds the target, so counting
        // stops.
        int nextNumber = mCurrentNumber + 1;
        if (nextNumber <= mTargetNumber) {
            displayNumber(nextNumber);
            mHandler.sendEmptyMessageDelayed(nextNumber, NUMBER_CHANGE_TIME);
        } else {
            KLog.debug(TAG, "===checkNumber:%d, %d====", mCurrentNumber, mTargetNumber);
        }
    }

    public final void measureNumberWidth(int[] numbers) {
        int width = 0;
        for (int i : numbers) {
            Bitmap bitmap = NumberBitmapCache.getInstance().getNumberBitmap(getContext(), i);
            if (bitmap != null) {
                width += bitmap.getWidth();
            }
        }
        mNumberWidth = width;
    }

    public final void initViewSize(Context context) {
        mNumberGapHeight = context.getResources().getDimensionPixelOffset(R.dimen.gift_count_send_gap_height);

        Bitmap bitmap = NumberBitmapCache.getInstance().getBaseNumberBitmap(context);
        if (bitmap != null) {
            // Six digit widths, and one digit height plus five gaps of stagger, fit the staircase
            // onDraw draws for up to six digits.
            mViewWidth = bitmap.getWidth() * 6;
            mViewHeight = bitmap.getHeight() + mNumberGapHeight * 5;
        } else {
            mViewWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_count_send_image_width)
                    * 6;
            mViewHeight = context.getResources().getDimensionPixelOffset(R.dimen.gift_count_send_image_height)
                    + mNumberGapHeight * 5;
        }
    }

    /**
     * 显示某个数字
     */
    public final void displayNumber(int numberIndex) {
        KLog.debug(TAG, "===parse:%d====", numberIndex);

        int[] number = GiftNumberUtils.splitDigits(numberIndex);
        measureNumberWidth(number);
        mNumbers = number;
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued counting messages so the handler stops posting once the view leaves the
        // window.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int[] numbers = mNumbers;
        if (numbers == null) {
            return;
        }
        // The first digit starts mViewWidth - mNumberWidth from the left and sits lowest; each
        // later one is mNumberGapHeight higher. With three digits and a gap of 4, the tops are 8,
        // 4 and 0.
        int leftEdge = mViewWidth - mNumberWidth;
        int topEdge = mNumberGapHeight * (numbers.length - 1);
        for (int i : numbers) {
            Bitmap bitmap = NumberBitmapCache.getInstance().getNumberBitmap(getContext(), i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, leftEdge, topEdge, null);
                leftEdge += bitmap.getWidth();
                topEdge -= mNumberGapHeight;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    public void reset() {
        KLog.debug(TAG, "===reset:%d====", mCurrentNumber);
        // Both values are 1, so the view is idle and the next setNumbers starts counting at once
        // from 2.
        mCurrentNumber = 1;
        mTargetNumber = 1;
        displayNumber(1);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置数字
     *
     * @param curNumber 当前数字
     */
    public void setNumbers(int curNumber) {
        // When idle or never started, counting begins now. Otherwise only the target moves, and a
        // what-0 message, replacing any earlier one, resumes scheduling after 100 ms.
        if (mCurrentNumber == mTargetNumber || mCurrentNumber == 0) {
            mTargetNumber = curNumber;
            KLog.debug(TAG, "===setNumbers111:%d====", mTargetNumber);
            scheduleNextNumber();
        } else {
            mTargetNumber = curNumber;
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, NUMBER_CHANGE_TIME);
            KLog.debug(TAG, "===setNumbers222:%d====", mTargetNumber);
        }
    }

    public void stop() {
        if (mTargetNumber == mCurrentNumber) { // 已到达目标数字
            KLog.debug(TAG, "===stop:%d====", mCurrentNumber);
            return;
        }

        mCurrentNumber = mTargetNumber;
        displayNumber(mTargetNumber);
        mHandler.removeCallbacksAndMessages(null);

    }
}
