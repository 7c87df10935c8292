/*
 * Acts as a plain FrameLayout that logs, at debug level through ReactLog, each child as it is
 * added or removed. This shows when the player's views are attached and detached.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.live.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.ReactLog;

public class PlayerContainer extends FrameLayout {

    public static final String TAG = "PlayerContainer";

    public PlayerContainer(@NonNull Context context) {
        super(context);
    }

    public PlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        // The super call comes first, so logging never changes how the child is attached.
        super.onViewAdded(child);
        ReactLog.debug(TAG, "onViewAdded:%s", child);
    }

    @Override
    public void onViewRemoved(View child) {
        // Logs after removal, so the child is already detached when the message is written.
        super.onViewRemoved(child);
        ReactLog.debug(TAG, "onViewRemoved:%s", child);
    }
}
