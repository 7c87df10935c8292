package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Title bar above the GoTV award result list; GoTVShowResultView only looks it up.
 */
public class GoTVShowResultTitleView extends FrameLayout {

    public GoTVShowResultTitleView(Context context) {
        super(context);
    }

    public GoTVShowResultTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoTVShowResultTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
