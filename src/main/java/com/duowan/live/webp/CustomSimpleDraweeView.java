/*
 * Subclasses View with three constructors that only forward their arguments, adding no drawing,
 * fields or behaviour.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomSimpleDraweeView extends View {

    public CustomSimpleDraweeView(Context context) {
        super(context);
    }

    public CustomSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
