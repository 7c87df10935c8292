/*
 * Adds no behavior: both constructors pass straight to MarqueeViewSwitcher, so it cycles entrance
 * texts exactly as its parent does.
 */
package com.duowan.kiwi.ranklist.api.entrance;

import android.content.Context;
import android.util.AttributeSet;

public class MobileMarqueeViewSwitcher extends MarqueeViewSwitcher {

    public MobileMarqueeViewSwitcher(Context context) {
        super(context);
    }

    public MobileMarqueeViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
