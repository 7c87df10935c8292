/*
 * A bare custom View that draws nothing of its own; each constructor chains down to the
 * three-argument one, which then calls initAttrs, a final hook whose body is empty.
 */
package com.duowan.kiwi.teenager.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PsdView extends View {

    public PsdView(Context context) {
        this(context, null);
    }

    public PsdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PsdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
    }
}
