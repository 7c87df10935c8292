/*
 * Landscape input layout that adds only the three standard view constructors to
 * GoTVInputTypeViewPortrait. Its layout, views and behaviour are all inherited from that class.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 横版输入布局
 */
public class NewGoTVInputTypeViewLandscape extends GoTVInputTypeViewPortrait {

    public NewGoTVInputTypeViewLandscape(Context context) {
        super(context);
    }

    public NewGoTVInputTypeViewLandscape(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGoTVInputTypeViewLandscape(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
