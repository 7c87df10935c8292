/*
 * A FrameLayout that lays out its children as a plain frame. Each child added or removed is logged
 * at debug level, but only in debuggable builds.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.video.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class PlayerContainer extends FrameLayout {
    public static final String TAG = "PlayerContainer";

    public PlayerContainer(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the container is inflated from an XML layout with attributes.
     */
    public PlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Checking first means release builds make no log call for each child.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewAdded:%s", child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onViewRemoved:%s", child);
        }
    }
}
