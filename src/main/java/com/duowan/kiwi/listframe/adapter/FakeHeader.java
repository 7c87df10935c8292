/*
 * A FrameLayout subclass with no added behaviour, used as a placeholder header view. Its four
 * constructors pass straight through to FrameLayout's, so it can be created in code or inflated
 * from an XML layout, which uses the two-argument form.
 */
package com.duowan.kiwi.listframe.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 占位heard
 */
public class FakeHeader extends FrameLayout {
    public FakeHeader(@NonNull Context context) {
        super(context);
    }

    public FakeHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FakeHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
