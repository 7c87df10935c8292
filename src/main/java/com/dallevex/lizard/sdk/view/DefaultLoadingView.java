/*
 * A frame layout that fills itself with the default loading layout as soon as it is constructed.
 * Each of the three constructors hands its arguments to FrameLayout and then calls init, so a view
 * made in code and one inflated from XML end up the same.
 */
package com.dallevex.lizard.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultLoadingView extends FrameLayout {
    public DefaultLoadingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DefaultLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Passing this as the root attaches the inflated views directly to this frame.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.lizard_layout_default_loading_view,this);
    }
}
