/*
 * Overlay hosting a MobileNumericKeyPad. Tapping the container itself hides it. Every visibility
 * change is reported to an optional listener as a visible-or-not flag, so callers can track when
 * the pad opens and closes.
 */
package com.duowan.kiwi.props.impl.numberic.pad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 数字面板容器
 */

public class NumericBoardContainer extends FrameLayout {

    public interface VisibilityListener{
        void onVisibilityChanged(boolean visible);
    }

    public MobileNumericKeyPad mBoard;

    public VisibilityListener mVisibilityListener;

    public NumericBoardContainer(Context context) {
        super(context);
        initView(context);
    }

    public NumericBoardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumericBoardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_numeric_board_container, this);
        // The layout must contain a MobileNumericKeyPad under this id, or this cast fails.
        mBoard = (MobileNumericKeyPad) findViewById(R.id.mobile_numeric_keypad);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
            }
        });
    }

    /**
     * The listener fires on every call, even when the value does not change, and both INVISIBLE
     * and GONE report false. Calls made before a listener is set are not replayed.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(mVisibilityListener != null){
            mVisibilityListener.onVisibilityChanged(visibility == VISIBLE);
        }

    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        mVisibilityListener = visibilityListener;
    }
}
