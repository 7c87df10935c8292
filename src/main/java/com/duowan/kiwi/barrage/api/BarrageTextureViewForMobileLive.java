/*
 * A barrage texture view for the mobile live room that keeps fixed settings: every setting-change
 * handler here has an empty body, and alpha, size and model come from constants. Drawing is
 * switched on and off around bursts of work. onSurfaceTextureAvailable turns the render off.
 * fireIfNeed calls fire, which turns it on only when the model is nonzero and the view is ready.
 * drawDanmakus turns it off again once the render reports no animations left.
 */
package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.duowan.kiwi.barrage.BarrageTextureView;
import com.duowan.kiwi.barrage.render.IBarrageRender;
import com.duowan.kiwi.barrage.render.IRenderConfig;

import app.core.SpeedChangedEvent;
import app.core.BarrageConfig;
import app.core.BarrageItem;
import app.core.AlphaChangedEvent;
import app.core.BarrageAngleChangedEvent;
import app.core.BarrageDeepEffectChangedEvent;
import app.core.IntValueHolder;
import app.core.SwitchFlag;
import app.core.ModelChangedEvent;
import app.core.RotateConfigChangedEvent;
import app.core.FontSizeChangedEvent;

public class BarrageTextureViewForMobileLive extends BarrageTextureView {

    public BarrageTextureViewForMobileLive(Context context) {
        super(context);
    }

    public BarrageTextureViewForMobileLive(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * This handler and the other empty ones below drop runtime setting events, so the defaults
     * returned further down stay in effect.
     */
    @Override
    public void onBarrageAngleChanged(BarrageAngleChangedEvent angle) {

    }

    @Override
    public void onBarrageEffectSwitchChanged(SwitchFlag event) {
    }

    @Override
    public void onBarrageDeepEffectChanged(BarrageDeepEffectChangedEvent event) {

    }

    @Override
    public void onBarrageRotateConfigChange(RotateConfigChangedEvent event) {
    }

    @Override
    public void onBarrageSpeedChanged(SpeedChangedEvent event) {
    }

    @Override
    public void onBarrageDirectionChanged(IntValueHolder event) {
    }

    @Override
    public void onBarrageAlphaChanged(AlphaChangedEvent event) {
    }

    @Override
    public void onBarrageModelChanged(ModelChangedEvent event) {
    }

    @Override
    public float getInitAlpha() {
        //手游0.75f
        return 0.75f;
    }

    /**
     * Uses the size BarrageConfig gives for level 2, cast down to an int.
     */
    @Override
    public int getInitSize() {
        //手游 2
        return (int) BarrageConfig.sizeFor(2);
    }

    @Override
    public void onBarrageSizeChanged(FontSizeChangedEvent event) {
    }

    @Override
    public void offerGunPowder(BarrageItem item, int priority) {
        super.offerGunPowder(item, priority);
    }

    /**
     * Because this returns 1, the zero-model check in fire passes as written, and only isViewReady
     * decides whether drawing starts.
     */
    @Override
    public int getBarrageModel() {
        return 1;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The base setup runs first; rendering is then left off until fire turns it on.
        super.onSurfaceTextureAvailable(surface, width, height);

        //离屏渲染的时候，判断是否需要画弹幕
        switchRender(false);
    }

    private void fire() {
        //屏外显示直播间浮现文字弹幕
        if (getBarrageModel() == 0 || !isViewReady()) {
            return;
        }

        switchRender(true);
    }

    /**
     * Forwards directly to the render without calling the superclass, and does nothing when no
     * render is attached.
     */
    @Override
    public void ceaseFire(boolean immediately) {
        if (getRender() != null) {
            getRender().ceaseFire(immediately);
        }
    }

    /**
     * Casting the render to IRenderConfig assumes it implements that interface. Once a frame
     * leaves no animations, rendering is switched off until the next fire.
     */
    @Override
    public synchronized long drawDanmakus() {
        long time = super.drawDanmakus();

        if (((IRenderConfig) getRender()).getAnimations().isEmpty()) {
            // 画完弹幕处理
            switchRender(false);
        }
        return time;
    }

    /**
     * Public entry point for fire, so outside code can restart drawing after new items arrive.
     */
    public void fireIfNeed() {
        fire();
    }

    public IBarrageRender getBarrageRender() {
        return getRender();
    }
}
