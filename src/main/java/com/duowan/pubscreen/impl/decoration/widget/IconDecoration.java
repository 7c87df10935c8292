/*
 * FrameLayout subclass with no added behaviour. Its constructors all chain to the three-argument
 * form, passing null attributes and a zero default style attribute where none are given.
 */
package com.duowan.pubscreen.impl.decoration.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IconDecoration extends FrameLayout {

    public IconDecoration(@NonNull Context context) {
        this(context, null);
    }

    public IconDecoration(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconDecoration(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
