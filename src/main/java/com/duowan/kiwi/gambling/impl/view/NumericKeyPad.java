/*
 * A focusable popup that hosts a numeric key view and places itself above or below an anchor view,
 * switching between an upward- and a downward-pointing background. showAsGoUp measures the pad and
 * picks the side from where the anchor sits on screen. If the pad would not fit, it asks an
 * optional scroll listener to move the content, and it keeps the pad inside the right screen edge.
 * setNumericKeyListener forwards key events and closes the pad on the confirm key.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.gambling.impl.R;
import com.duowan.kiwi.props.api.numberic.key.AbsNumericKey;
import com.duowan.kiwi.props.api.numberic.key.NumericKeyView;
import com.duowan.kiwi.props.api.numberic.pad.AbsNumericPad;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ArrayUtils2;

public class NumericKeyPad extends PopupWindow implements AbsNumericPad {
    public int mBackgroundDrawableId = R.drawable.zhibo_game_numeric_pad_up;

    /**
     * Extra gap, 15 dp converted to pixels once, between the anchor's top and a pad shown above
     * it.
     */
    public final static int Y_OFFSET = DensityUtil.dip2px(BaseApp.gContext, 15);

    public NumericKeyPad(Context context) {
        this(context,new NumericKeyView(context));
    }

    public NumericKeyPad(Context context, NumericKeyView view) {
        // The final true makes the popup focusable; with a background set and outside touches
        // allowed, a tap outside the pad dismisses it.
        super(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        setBackgroundDrawable(context.getResources().getDrawable(mBackgroundDrawableId));
        setOutsideTouchable(true);
    }

    public void setBackgroundDrawableId(Context context,int id) {
        mBackgroundDrawableId = id;
        setBackgroundDrawable(context.getResources().getDrawable(mBackgroundDrawableId));
    }

    /**
     * The listener is installed on the content view, so the content view must be a NumericKeyView,
     * as both constructors arrange.
     */
    public void setNumericKeyListener(final AbsNumericKey.NumericKeyListener listener) {
        ((NumericKeyView)getContentView()).setOnNumericKeyListener(new AbsNumericKey.NumericKeyListener() {
            @Override
            public void onKeyClicked(int id, int value) {
                listener.onKeyClicked(id, value);
                // 确认键
                if(10 == id) {
                    NumericKeyPad.this.dismiss();
                }
            }

            @Override
            public void onKeyLongClicked(int id, int value) {
                listener.onKeyLongClicked(id, value);
            }
        });

    }

    @Override
    public void setOnNumericKeyListener(AbsNumericKey.NumericKeyListener onNumericKeyListener) {

    }

    @Override
    public void setMaxInput(int maxInput) {

    }

    @Override
    public void editTextNumber(int key, int value) {

    }

    @Override
    public void clearText() {

    }

    public OnScrollListener mScrollListener;

    public void setmScrollListener(OnScrollListener listener) {
        this.mScrollListener = listener;
    }

    public void showAsGoUp(View anchor, int xOffset, int yOffset) {
        int[] pointLocation = new int[2];
        anchor.getLocationOnScreen(pointLocation);

        // Measuring with UNSPECIFIED specs gives the pad's natural size before it is shown, which
        // the placement below needs.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int kPadWidth = getContentView().getMeasuredWidth();
        int kPadHeight = getContentView().getMeasuredHeight();
        int textviewWidth = anchor.getMeasuredWidth();
        int textviewHeight = anchor.getMeasuredHeight();
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;

        // An anchor whose vertical centre is below the screen middle gets the pad above it;
        // otherwise the pad goes below.
        if (ArrayUtils2.getInt(pointLocation, 1, 0) + textviewHeight / 2> screenHeight / 2 ) {//竞猜面板位于下方
            mBackgroundDrawableId = getUpBackgroundId();
            // gap is how far the pad's height exceeds the space above the anchor: for a 600 px pad
            // and an anchor top at 450 px, the listener is asked to scroll by -150.
            int gap = kPadHeight - ArrayUtils2.getInt(pointLocation, 1, 0);
            if(gap > 0) {
                if(mScrollListener != null) {
                    mScrollListener.onScrollRequested(0, -gap);
                }
            }
        } else {//竞猜面板位于上方
            mBackgroundDrawableId = getDownBackgroundId();
            // Here gap compares the pad height with the space below the anchor's bottom edge, and
            // a positive gap is requested as a scroll of +gap.
            int gap = kPadHeight - (screenHeight - ArrayUtils2.getInt(pointLocation, 1, 0) - textviewHeight);
            if(gap > 0) {
                if(mScrollListener != null) {
                    mScrollListener.onScrollRequested(0, gap);
                }
            }
        }

         setBackgroundDrawable(anchor.getResources().getDrawable(mBackgroundDrawableId));
        int newxoffset;
        // The pad is centred on the anchor and pulled left when it would cross the right edge. On
        // a 1080 px screen with a 600 px pad, an anchor at x 900 and 100 px wide gives leftX 650,
        // which overflows, so x becomes 470.
        int leftX = ArrayUtils2.getInt(pointLocation, 0, 0) + textviewWidth / 2 - kPadWidth / 2;
        if (leftX + kPadWidth > screenWidth) {
            newxoffset = screenWidth - kPadWidth -10;
        } else {
            newxoffset = leftX;
        }
        // The chosen background id decides the side. Above the anchor, the pad's bottom sits
        // Y_OFFSET plus yOffset over the anchor's top. Below it, the pad starts yOffset under the
        // anchor's bottom.
        if(mBackgroundDrawableId == getUpBackgroundId()) {
            showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, newxoffset, ArrayUtils2.getInt(pointLocation, 1, 0) - kPadHeight - Y_OFFSET - yOffset);
        } else if(mBackgroundDrawableId == getDownBackgroundId()) {
            showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, newxoffset, ArrayUtils2.getInt(pointLocation, 1, 0) + textviewHeight + yOffset);
        } else {
            showAtLocation(anchor,Gravity.LEFT | Gravity.TOP,ArrayUtils2.getInt(pointLocation, 0, 0) - xOffset,
                    ArrayUtils2.getInt(pointLocation, 1, 0) - kPadHeight - Y_OFFSET - yOffset);
        }
    }

    public int getUpBackgroundId() {
        return R.drawable.zhibo_game_numeric_pad_up;
    }

    public int getDownBackgroundId() {
        return R.drawable.zhibo_game_numeric_pad_down;
    }

    public interface OnScrollListener {
        void onScrollRequested(int x, int y);
    }
}
