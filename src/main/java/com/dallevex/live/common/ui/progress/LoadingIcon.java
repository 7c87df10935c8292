/*
 * Image view for a loading indicator, built from layout attributes (both constructors take them),
 * that callers drive through start and stop.
 */
package com.dallevex.live.common.ui.progress;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class LoadingIcon extends AppCompatImageView {

    public LoadingIcon(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
    }

    public void stop() {
    }
}
