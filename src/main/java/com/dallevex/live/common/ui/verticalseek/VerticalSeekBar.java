package com.dallevex.live.common.ui.verticalseek;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar shown vertically inside a {@link VerticalSeekBarWrapper}: the wrapper turns it by
 * view rotation (90 degrees puts the start at the top, 270 at the bottom), so the bar itself draws
 * and handles touches as a plain horizontal seek bar.
 */
public class VerticalSeekBar extends SeekBar {

    public static final int ROTATION_ANGLE_CW_90 = 90;
    public static final int ROTATION_ANGLE_CW_270 = 270;

    public int mRotationAngle = ROTATION_ANGLE_CW_90;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRotationAngle() {
        return mRotationAngle;
    }

    /**
     * Only 90 and 270 are vertical angles; any other value is ignored.
     */
    public void setRotationAngle(int angle) {
        if (angle != ROTATION_ANGLE_CW_90 && angle != ROTATION_ANGLE_CW_270) {
            return;
        }
        if (mRotationAngle != angle) {
            mRotationAngle = angle;
            if (getParent() instanceof VerticalSeekBarWrapper) {
                ((VerticalSeekBarWrapper) getParent()).updateChildLayout();
            }
        }
    }

    /**
     * The wrapper always turns this bar by view rotation; touch events reach it through the view's
     * rotation matrix, so no coordinate mapping is needed here.
     */
    public boolean useViewRotation() {
        return true;
    }
}
