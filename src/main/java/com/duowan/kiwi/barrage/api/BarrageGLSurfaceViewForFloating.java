package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.ArkUtils;

/**
 * Barrage over the floating window; it follows the room's events between register and unregister.
 */
public class BarrageGLSurfaceViewForFloating extends BarrageGLSurfaceWithHuyaFace {

    public BarrageGLSurfaceViewForFloating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turns the barrage rendering on or off.
     */
    public void openOrNot(boolean open) {
        switchRender(open);
    }

    public void register() {
        ArkUtils.register(this);
    }

    /**
     * Also clears what is on screen, since no more barrages arrive.
     */
    public void unregister() {
        ArkUtils.unregister(this);
        ceaseFire(true);
    }
}
