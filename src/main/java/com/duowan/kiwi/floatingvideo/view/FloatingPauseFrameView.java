/*
 * Picks the display screen style for the floating pause frame by asking FloatingVideoMgr whether
 * the current room is a beauty live room.
 */
package com.duowan.kiwi.floatingvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.floatingvideo.widget.PauseFrameView;

public class FloatingPauseFrameView extends PauseFrameView {
    public FloatingPauseFrameView(Context context) {
        super(context);
    }

    public FloatingPauseFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingPauseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getDisplayScreenStyle() {
        // Only two values come out of this method: 2 when the beauty-live-room check passes, and 0
        // in every other case.
        if (FloatingVideoMgr.getInstance().isBeautyLiveRoom()) {
            return 2;
        }
        return 0;
    }
}
