/*
 * Title bar view that inflates its own layout, shows a title and forwards taps on its left and
 * right buttons to one registered callback. The host sets that callback with
 * setICoverTitleBarCallback; until then taps are ignored. updateRightTextViewStatus shows or hides
 * the right button.
 */
package com.dallevex.live.cover.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.live.cover.R;

public class CoverTitleBar extends FrameLayout {

    public TextView mTitleText;
    public ICoverTitleBarClickCallback mCoverTitleBarClickCallback;

    public CoverTitleBar(Context context) {
        super(context);
        initView(context);

    }

    public CoverTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoverTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this; being final, no subclass can override a method that runs
     * during construction.
     */
    public final void initView(Context context) {
        setBackgroundColor(getResources().getColor(R.color.white));
        // The layout is attached with this bar as its root, so the bar's children sit directly
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_live_cover_title_bar, this, true);

        mTitleText = (TextView) this.findViewById(R.id.tv_title_text);
        findViewById(R.id.ll_title_left_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so one set after construction still gets taps;
                // a null callback drops them.
                if (getCallback(CoverTitleBar.this) != null) {
                    getCallback(CoverTitleBar.this).clickBack();
                }
            }
        });

        findViewById(R.id.ll_title_right_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback(CoverTitleBar.this) != null) {
                    getCallback(CoverTitleBar.this).clickRight();
                }
            }
        });
    }

    /**
     * The click listeners use this to read the current callback.
     */
    public static ICoverTitleBarClickCallback getCallback(CoverTitleBar tb) {
        return tb.mCoverTitleBarClickCallback;
    }

    /**
     * The view found by ll_title_right_button is cast to TextView, so the layout must give that id
     * to a TextView or the cast fails.
     */
    public TextView getTvRight() {
        return (TextView) findViewById(R.id.ll_title_right_button);
    }


    public void setTitleText(CharSequence text) {
        mTitleText.setText(text);
    }

    public void setICoverTitleBarCallback(ICoverTitleBarClickCallback callback) {
        mCoverTitleBarClickCallback = callback;
    }

    /**
     * GONE hides the button and frees its layout space; VISIBLE brings it back.
     */
    public void updateRightTextViewStatus(boolean isEnable) {
        View rightButton = findViewById(R.id.ll_title_right_button);
        if (isEnable) {
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
        }
    }


    /**
     * The host screen implements this; BaseCoverActivity finishes on clickBack and ignores
     * clickRight.
     */
    public static interface ICoverTitleBarClickCallback {
        public void clickBack();

        public void clickRight();
    }

}
