/*
 * Extends the effect texture view to remember whether its surface was last destroyed or made
 * available. When a surface becomes available right after being destroyed, it reads the parent's
 * mLoop flag by reflection and restarts playback if looping is on. A surface that appears for the
 * first time does not trigger a restart.
 */
package com.duowan.kiwi.hybrid.base.react.views.alphavideo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.dallevex.mtp.utils.Reflect;

public class ReplayEffectTextureView extends EffectTextureView {
    public static final int STATE_NON = -1;

    public static final int STATE_AVAILABLE = 1;

    public static final int STATE_DESTROYED = 2;

    public static final String TAG = "ReplayEffectTextureView";
    /**
     * Starts at STATE_NON, so the first onSurfaceTextureAvailable never restarts playback.
     */
    public int mLastState = -1;

    public ReplayEffectTextureView(Context context) {
        super(context);
    }

    public ReplayEffectTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        super.onSurfaceTextureAvailable(texture, width, height);
        // Restart a looping animation once its surface has been recreated
        if (mLastState == STATE_DESTROYED) {
            try {
                // Any failure here is logged and the restart is skipped. That includes a missing
                // field and a null value that fails to unbox to a Boolean.
                if ((Boolean) Reflect.on(this).get("mLoop")) {
                    start();
                }
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
        mLastState = STATE_AVAILABLE;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Recorded before delegating, so the next available callback knows the surface was
        // recreated.
        mLastState = STATE_DESTROYED;
        return super.onSurfaceTextureDestroyed(surface);
    }
}
