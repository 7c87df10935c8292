/*
 * Ties looping playback to the view's own visibility. Becoming visible turns looping on and starts
 * playing, while any other visibility turns looping off and cancels the animation.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;

public class AutoLoopAnimationView extends KiwiAnimationView {
    public static final String TAG = "AutoLoopAnimationView";

    public AutoLoopAnimationView(Context context) {
        super(context);
    }

    public AutoLoopAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoopAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        try {
            // 0 is View.VISIBLE, so INVISIBLE and GONE both take the stop path.
            if (visibility == 0) {
                loop(true);
                playAnimation();
                return;
            }
            loop(false);
            cancelAnimation();
        } catch (Exception e) {
            // An exception from the playback calls is logged under TAG instead of being passed up
            // to the caller.
            KLog.error(TAG, "[onVisibilityChanged] %s", e.getMessage());
        }
    }
}
