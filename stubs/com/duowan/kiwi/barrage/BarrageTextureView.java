package com.duowan.kiwi.barrage;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.duowan.kiwi.barrage.render.IBarrageRender;
import com.duowan.kiwi.barrage.render.IRenderConfig;

import java.util.Collections;
import java.util.List;

import app.core.AlphaChangedEvent;
import app.core.BarrageConfig;
import app.core.BarrageItem;
import app.core.BarrageDeepEffectChangedEvent;
import app.core.BarrageAngleChangedEvent;
import app.core.FontSizeChangedEvent;
import app.core.IntValueHolder;
import app.core.ModelChangedEvent;
import app.core.RotateConfigChangedEvent;
import app.core.SpeedChangedEvent;
import app.core.SwitchFlag;

/**
 * Stand-in for the texture-view barrage engine (its GL renderer is not rebuilt here): it keeps
 * whether the surface is ready and whether rendering is switched on, and draws nothing; offered
 * barrages are dropped, so the renderer never has an animation running.
 */
public abstract class BarrageTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public final BarrageRender mRender = new BarrageRender();
    public volatile boolean mViewReady;
    public volatile boolean mRenderOn;

    public BarrageTextureView(Context context) {
        this(context, null);
    }

    public BarrageTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    /**
     * The renderer of the stand-in: nothing to draw, so no animations.
     */
    public static class BarrageRender implements IBarrageRender, IRenderConfig {
        @Override
        public void ceaseFire(boolean immediately) {
        }

        @Override
        public List<?> getAnimations() {
            return Collections.emptyList();
        }

        @Override
        public boolean isBarrageOn() {
            return BarrageConfig.isEnabled();
        }
    }

    public abstract void onBarrageAngleChanged(BarrageAngleChangedEvent angle);

    public abstract void onBarrageEffectSwitchChanged(SwitchFlag event);

    public abstract void onBarrageDeepEffectChanged(BarrageDeepEffectChangedEvent event);

    public abstract void onBarrageRotateConfigChange(RotateConfigChangedEvent event);

    public abstract void onBarrageSpeedChanged(SpeedChangedEvent event);

    public abstract void onBarrageDirectionChanged(IntValueHolder event);

    public abstract void onBarrageAlphaChanged(AlphaChangedEvent event);

    public abstract void onBarrageModelChanged(ModelChangedEvent event);

    public abstract void onBarrageSizeChanged(FontSizeChangedEvent event);

    public abstract float getInitAlpha();

    public abstract int getInitSize();

    public void offerGunPowder(BarrageItem item, int priority) {
    }

    public int getBarrageModel() {
        return BarrageConfig.getBarrageModel();
    }

    public int getBarrageDrawDirection() {
        return 0;
    }

    public boolean isViewReady() {
        return mViewReady;
    }

    public void switchRender(boolean on) {
        mRenderOn = on;
    }

    public void ceaseFire(boolean immediately) {
        mRender.ceaseFire(immediately);
    }

    public IBarrageRender getRender() {
        return mRender;
    }

    public synchronized long drawDanmakus() {
        return 0;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mViewReady = true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mViewReady = false;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
